/*
 * Base activity that builds its presenter in onCreate and forwards view calls to a private
 * MvpDelegate. onCreate creates the delegate's lifecycle manager before registering the presenter,
 * and onDestroy detaches it before the platform teardown runs. Pause and resume report getPageName
 * to PageTracker.
 */
package com.meta.android.mpg.foundation.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.meta.android.mpg.mix.track.PageTracker;

public abstract class BaseMvpActivity<T extends Presenter> extends Activity implements MvpView {

    private final MvpDelegate delegate = new MvpDelegate();

    protected T presenter;

    /**
     * Called once from initPresenter, and the result is registered with the delegate.
     */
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
    public void hideStatus() {
        delegate.hideStatus();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initPresenter so the manager is created before the presenter is registered
        // on it.
        delegate.create();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        delegate.detach();
        super.onDestroy();
    }

    public void initPresenter() {
        presenter = createPresenter();
        delegate.registerCallback(presenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.getInstance().onPagePause(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.getInstance().onPageResume(getPageName());
    }

    public abstract String getPageName();
}
