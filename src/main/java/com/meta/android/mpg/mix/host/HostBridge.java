package com.meta.android.mpg.mix.host;

import android.content.Context;
import android.content.Intent;

import com.meta.android.mpg.mix.app.AppInfo;
import com.meta.android.mpg.mix.util.ContextHolder;

/**
 * Hands requests to the host through intents that its activities take.
 */
public class HostBridge {

    private static final HostBridge INSTANCE = new HostBridge();

    public static HostBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the intent when an activity takes it; false when none does.
     */
    public boolean startIntent(Intent intent) {
        Context context = ContextHolder.getContext();
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public void quit() {
        Intent intent = new Intent("com.meta.sdk.QUIT_GAME");
        intent.putExtra("extra_string_pkg_name", AppInfo.getInstance().getPackageName());
        startIntent(intent);
    }
}
