/*
 * Stores one resume time per page name on the elapsed-realtime clock and logs the difference on
 * pause under the PageTracker tag. A pause with no matching resume logs nothing.
 */
package com.meta.android.mpg.mix.track;

import android.os.SystemClock;

import com.meta.android.mpg.mix.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs how long each page was shown, from its resume to its pause.
 */
public class PageTracker {

    private static final String TAG = "PageTracker";
    private static final PageTracker INSTANCE = new PageTracker();

    private final Map<String, Long> resumedAt = new HashMap<>();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onPageResume(String name) {
        // A second resume without a pause in between replaces the earlier start time.
        resumedAt.put(name, SystemClock.elapsedRealtime());
    }

    public void onPagePause(String name) {
        Long start = resumedAt.remove(name);
        if (start != null) {
            LogUtils.d(TAG, name, "shown ms:", SystemClock.elapsedRealtime() - start);
        }
    }
}
