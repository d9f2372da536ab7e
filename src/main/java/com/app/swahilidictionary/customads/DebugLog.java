/*
 * Wraps android.util.Log at three levels: log writes debug, print writes info and logMessage
 * writes verbose, each under the caller's tag.
 */
package com.app.swahilidictionary.customads;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void print(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.v(tag, message);
    }
}
