/*
 * Contract for these dialogs: view binding, plus lifecycle and focus callbacks.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

public interface MpgDialog {
    void bindViews();

    void onResume();

    void onDestroy();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);
}
