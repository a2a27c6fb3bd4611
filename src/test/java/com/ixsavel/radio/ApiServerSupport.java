/*
 * Test helpers around RadioApiServer. start writes the default data to a temporary file and serves
 * it on a port the system chooses. setData and setVersion rewrite that same file, which they find
 * through the radio.api.data property.
 */
package com.ixsavel.radio;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import radioapi.RadioApiServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the stub radio API server once for the test JVM, on a free port, and points core/Config's
 * setting (the radio.api.port property) at it before the app reads it. The server reads its data
 * from a file that a test may change (radio.api.data).
 */
public final class ApiServerSupport {
    private ApiServerSupport() {
    }

    public static void start() {
        synchronized (System.class) {
            // The port property doubles as the started flag, and checking it inside the lock means
            // concurrent callers start only one server.
            if (System.getProperty("radio.api.port") != null) return;
            try {
                File data = File.createTempFile("radio-data", ".json");
                data.deleteOnExit();
                Files.write(data.toPath(), RadioApiServer.defaultData().toString().getBytes(StandardCharsets.UTF_8));
                RadioApiServer server = RadioApiServer.start(0, data);
                // The data path is set before the port, so any caller that sees the port also
                // finds the data file.
                System.setProperty("radio.api.data", data.getPath());
                System.setProperty("radio.api.port", String.valueOf(server.port()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The server's data with versions[key] set to version (null for none).
     */
    public static void setVersion(String key, JsonElement version) throws IOException {
        // Starts from the default data, so changes made by an earlier setData are dropped.
        JsonObject data = RadioApiServer.defaultData();
        data.getAsJsonObject("versions").add(key, version);
        setData(data);
    }

    /**
     * The server answers from data from now on.
     */
    public static void setData(JsonObject data) throws IOException {
        File file = new File(System.getProperty("radio.api.data"));
        long before = file.lastModified();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The modification time moves forward by at least a second, even for two writes within one
        // clock second.
        file.setLastModified(Math.max(System.currentTimeMillis(), before + 1000));
    }
}
