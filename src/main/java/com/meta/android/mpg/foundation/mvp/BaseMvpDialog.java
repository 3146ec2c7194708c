/*
 * Dialog base that creates and registers its presenter from the constructor rather than from a
 * lifecycle callback, and detaches the delegate in onDestroy. Status and toast calls go through a
 * private MvpDelegate.
 */
package com.meta.android.mpg.foundation.mvp;

import android.app.Activity;

import com.meta.android.mpg.mix.dialog.BaseDialog;

public abstract class BaseMvpDialog<T extends Presenter> extends BaseDialog implements MvpView {
    private final MvpDelegate delegate = new MvpDelegate();

    protected T presenter;

    public BaseMvpDialog(Activity activity) {
        super(activity);
        // Runs before the subclass constructor body, so createPresenter cannot rely on subclass
        // fields set there.
        initPresenter();
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        delegate.detach();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        delegate.showError(msg);
    }

    @Override
    public void showEmpty() {
        delegate.showEmpty();

    }


    @Override
    public void hideStatus() {
        delegate.hideStatus();
    }

    @Override
    public void showToast(String msg) {
        delegate.showToast(msg);

    }

    public void initPresenter() {
        presenter = createPresenter();
        delegate.registerCallback(presenter);
    }

}
