// Stand-in for the Appnext SDK's entry class: init keeps the app's context.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private static Context context;
    private static boolean initialized;

    private Appnext() {
    }

    public static void init(Context appContext) {
        context = appContext;
        initialized = true;
    }
}
