package com.meta.android.mpg.foundation.internal;

import android.content.Context;

/**
 * Looks up resources of the app's package by name, so the SDK needs no R class of its own.
 */
public class ResUtils {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    /**
     * Returns the drawable's resource id, not the drawable.
     */
    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static String getString(Context context, String name) {
        return context.getString(getIdentifier(context, name, "string"));
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
