/*
 * Screen-state and toast calls that presenters make on their view.
 */
package com.meta.android.mpg.foundation.mvp;

public interface MvpView {

    void showError(String msg);

    void showEmpty();

    void showToast(String msg);

    void hideStatus();
}
