/*
 * Static helpers for Robolectric tests. waitFor alternates simulated main-looper time with real
 * sleeps. forgetSingletons resets two static fields by reflection, and silentWav writes a minimal
 * PCM WAV file.
 */
package com.ixsavel.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: waiting for work that comes back on the main looper, and a silent WAV file.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds;
     * fails after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advancing the looper runs results posted from worker threads, and the real sleep
            // gives those threads time to finish; the condition is checked after each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app keeps its preferences and database in static singletons, which outlive the
     * application that Robolectric makes anew for each test: they start over here.
     */
    public static void forgetSingletons() {
        try {
            for (String[] f : new String[][] {{"com.ixsavel.radio.data.PreferencesProvider", "preferences"},
                    {"com.ixsavel.radio.database.RadioDatabase", "instance"}}) {
                // A renamed class or field fails the test with an AssertionError instead of
                // passing unnoticed.
                java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 8 kHz, 8-bit mono silence lasting the given milliseconds.
     */
    public static File silentWav(File dir, int millis) throws IOException {
        // At 8000 one-byte samples a second, each millisecond is 8 bytes: 250 ms gives 2000 data
        // bytes and a file of 2044 bytes.
        int dataLength = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLength).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own eight bytes: 36 header bytes plus the
        // data.
        b.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        // The fmt fields are size 16, PCM format 1, one channel, 8000 Hz, 8000 bytes a second,
        // one-byte blocks and 8 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(dataLength);
        // 0x80 is the midpoint, which is silence, of unsigned 8-bit PCM.
        for (int i = 0; i < dataLength; i++) b.put((byte) 0x80);
        File file = new File(dir, "silence" + millis + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
