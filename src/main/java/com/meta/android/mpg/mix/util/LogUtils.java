package com.meta.android.mpg.mix.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    /**
     * Logs the messages joined by spaces.
     */
    public static void d(String tag, Object... msgs) {
        Log.d(tag, TextUtils.join(" ", msgs));
    }
}
