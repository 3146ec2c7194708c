/*
 * Platform Fragment base that also lets subclasses bind a LoadStatusView, on which loading, empty,
 * error and hidden states are drawn. onCreate creates the delegate's lifecycle manager before
 * building and registering the presenter, and onDestroy detaches it. Pause and resume report
 * getPageName to PageTracker.
 */
package com.meta.android.mpg.foundation.mvp;

import android.app.Fragment;
import android.os.Bundle;

import com.meta.android.mpg.foundation.view.LoadStatusView;
import com.meta.android.mpg.mix.track.PageTracker;

public abstract class BaseMvpFragment<T extends Presenter> extends Fragment implements MvpView {

    private final MvpDelegate delegate = new MvpDelegate();

    protected T presenter;

    protected abstract T createPresenter();

    /**
     * Until this is called the status methods do nothing, and passing null unbinds the view.
     */
    protected void bindStatusView(LoadStatusView statusView, LoadStatusView.OnActionCallBack listener) {
        delegate.setStatusView(statusView, listener);
    }

    /**
     * Same effect as hideStatus: the bound view is set to GONE.
     */
    public void clearStatus() {
        delegate.clearStatus();
    }

    @Override
    public void showError(String msg) {
        delegate.showError(msg);
    }

    @Override
    public void showEmpty() {
        delegate.showEmpty();
    }

    /**
     * 空状态
     *
     * @param msg 空状态错误信息
     */
    public void showEmpty(String msg) {
        delegate.showEmpty(msg);
    }

    public void initPresenter() {
        presenter = createPresenter();
        delegate.registerCallback(presenter);
    }

    @Override
    public void showToast(String msg) {
        delegate.showToast(msg);
    }

    /**
     * 显示加载中状态
     */
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.create();
        initPresenter();
    }


    @Override
    public void onDestroy() {
        delegate.detach();
        super.onDestroy();
    }

    @Override
    public void hideStatus() {
        delegate.hideStatus();
    }

    /**
     * Used as the tracking key on every pause and resume.
     */
    public abstract String getPageName();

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
}
