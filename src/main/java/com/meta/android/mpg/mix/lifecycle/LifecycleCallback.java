/*
 * Receives the create and destroy events that LifecycleManager passes on.
 */
package com.meta.android.mpg.mix.lifecycle;

public interface LifecycleCallback {
    void onCreate();

    void onDestroy();
}
