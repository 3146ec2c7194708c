package com.meta.android.mpg.mix.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes its owner's create and destroy on to the callbacks registered with it.
 */
public class LifecycleManager {

    private final List<LifecycleCallback> callbacks = new ArrayList<>();

    private boolean created;

    /**
     * One registered after create() gets onCreate() at once.
     */
    public void register(LifecycleCallback callback) {
        callbacks.add(callback);
        if (created) {
            callback.onCreate();
        }
    }

    public void create() {
        created = true;
        for (LifecycleCallback callback : callbacks) {
            callback.onCreate();
        }
    }

    public void destroy() {
        for (LifecycleCallback callback : callbacks) {
            callback.onDestroy();
        }
        callbacks.clear();
    }
}
