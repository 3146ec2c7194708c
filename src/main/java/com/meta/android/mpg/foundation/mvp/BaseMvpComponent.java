/*
 * Fragment base built on BaseFragment with the same presenter wiring as the activity base.
 * onCreate creates the delegate's lifecycle manager, then creates and registers the presenter, and
 * onDestroy detaches it. It reports no page name to PageTracker.
 */
package com.meta.android.mpg.foundation.mvp;

import android.os.Bundle;

import com.meta.android.mpg.mix.fragment.BaseFragment;

public abstract class BaseMvpComponent<T extends Presenter> extends BaseFragment implements MvpView {
    private final MvpDelegate delegate = new MvpDelegate();

    protected T presenter;

    protected abstract T createPresenter();

    @Override
    public void showError(String msg) {
        delegate.showError(msg);
    }

    @Override
    public void showEmpty() {
        delegate.showEmpty();
    }

    @Override
    public void showToast(String msg) {
        delegate.showToast(msg);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.create();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // Detaches the delegate's lifecycle manager first, then lets BaseFragment finish its own
        // teardown.
        delegate.detach();
        super.onDestroy();
    }

    public void initPresenter() {
        presenter = createPresenter();
        delegate.registerCallback(presenter);
    }

    @Override
    public void hideStatus() {
        delegate.hideStatus();

    }

}
