package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator's headless host, on the 240x320 device.
 */
public final class Emulator {
    private static boolean started;

    private Emulator() {
    }

    public static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--device",
                    "org/microemu/device/large/device.xml", AdventureWithTed.class.getName()});
        }
        long end = System.currentTimeMillis() + 20000;
        while ((AppState.menu == null || AdventureWithTed.display == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    public static Displayable current() {
        return AdventureWithTed.display.getCurrent();
    }
}
