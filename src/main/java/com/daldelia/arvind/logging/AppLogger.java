/*
 * Static wrappers over Android's Log, one per level. Each forwards the tag, the message and any
 * exception only when the SHOW_LOG switch is on.
 */
package com.daldelia.arvind.logging;

import android.util.Log;

import java.io.IOException;

public class AppLogger {
    /**
     * This is a compile-time constant set to false, so every method here currently does nothing.
     * Setting it to true turns on logging at all levels at once.
     */
    private static final boolean SHOW_LOG = false;

    public static void info(String tag, String msg) {
        if (SHOW_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void warning(String tag, String msg) {
        if (SHOW_LOG) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (SHOW_LOG) {
            Log.e(tag, msg);
        }
    }

    /**
     * For an IOException argument, overload resolution picks this method over the Exception one;
     * both log the same way.
     */
    public static void error(String tag, String msg, IOException ex) {
        if (SHOW_LOG) {
            Log.e(tag, msg, ex);
        }

    }

    public static void error(String tag, String msg, Exception ex) {
        if (SHOW_LOG) {
            Log.e(tag, msg, ex);
        }
    }

    public static void debug(String tag, String msg) {
        if (SHOW_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (SHOW_LOG) {
            Log.v(tag, msg);
        }
    }
}
