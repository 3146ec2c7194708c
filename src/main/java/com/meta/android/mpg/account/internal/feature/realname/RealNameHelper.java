package com.meta.android.mpg.account.internal.feature.realname;

import android.content.Intent;

import com.meta.android.mpg.mix.app.AppInfo;
import com.meta.android.mpg.mix.util.ContextHolder;

/**
 * Asks the host for the player's real-name state; the host answers with REAL_NAME_RESULT.
 */
public class RealNameHelper {

    public static void check() {
        Intent intent = new Intent("com.meta.sdk.REAL_NAME_CHECK");
        intent.putExtra("extra_string_pkg_name", AppInfo.getInstance().getPackageName());
        ContextHolder.getContext().sendBroadcast(intent);
    }
}
