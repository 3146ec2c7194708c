package com.meta.android.mpg.mix.util;

import android.content.Context;

/**
 * Keeps the application context that the app hands over at start.
 */
public class ContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
