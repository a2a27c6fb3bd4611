package com.ixsavel.radio;

import radioapi.RadioApiServer;

import java.io.IOException;

/**
 * Starts the stub radio API server once for the test JVM, on a free port, and points core/Config's
 * setting (the radio.api.port property) at it before the app reads it.
 */
public final class ApiServerSupport {
    private ApiServerSupport() {
    }

    public static void start() {
        synchronized (System.class) {
            if (System.getProperty("radio.api.port") != null) return;
            try {
                RadioApiServer server = RadioApiServer.start(0, RadioApiServer.defaultData());
                System.setProperty("radio.api.port", String.valueOf(server.port()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
