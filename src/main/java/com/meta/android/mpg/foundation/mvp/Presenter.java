/*
 * Marker that lets presenters be registered as lifecycle callbacks with MvpDelegate.
 */
package com.meta.android.mpg.foundation.mvp;

import com.meta.android.mpg.mix.lifecycle.LifecycleCallback;

public interface Presenter extends LifecycleCallback {
}
