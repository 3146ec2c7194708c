/*
 * Presenter that holds its view until onDestroy nulls it. The protected helpers check for null, so
 * calls made after destroy are dropped.
 */
package com.meta.android.mpg.foundation.mvp;

public class BasePresenter<T extends MvpView> implements Presenter {

    /**
     * Null after onDestroy.
     */
    protected T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    protected void showToast(String msg) {
        if (this.view != null) {
            view.showToast(msg);
        }
    }

    protected void showEmpty() {
        if (this.view != null) {
            view.showEmpty();
        }
    }

    protected void hideStatus() {
        if (this.view != null) {
            view.hideStatus();
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        if (this.view != null) {
            this.view = null;
        }
    }
}
