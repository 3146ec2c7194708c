package com.meta.android.mpg.mix.host;

import android.app.Application;

import com.meta.android.mpg.mix.app.AppInfo;

/**
 * Tells whether the game runs inside the host: then the current process is the host's.
 */
public class HostEnv {

    private static final HostEnv INSTANCE = new HostEnv();

    public static HostEnv getInstance() {
        return INSTANCE;
    }

    /**
     * The package part of the current process's name, before any ":".
     */
    public String getCurrentPackageName() {
        return Application.getProcessName().split(":")[0];
    }

    public boolean isInHost() {
        return !AppInfo.getInstance().getPackageName().equals(getCurrentPackageName());
    }
}
