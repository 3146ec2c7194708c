package com.meta.android.mpg.mix.app;

import com.meta.android.mpg.mix.util.ContextHolder;

/**
 * The game's own app, whichever process it runs in.
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return ContextHolder.getContext().getPackageName();
    }
}
