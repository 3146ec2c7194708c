/*
 * Shared helper behind the MVP base classes. It owns one LifecycleManager that presenters register
 * with, and an optional LoadStatusView for showing state. Each status method makes the view
 * VISIBLE before switching its state, or sets it to GONE to hide it, and does nothing when no view
 * is bound. Toasts bypass the view entirely.
 */
package com.meta.android.mpg.foundation.mvp;

import android.view.View;

import com.meta.android.mpg.foundation.view.LoadStatusView;
import com.meta.android.mpg.mix.lifecycle.LifecycleCallback;
import com.meta.android.mpg.mix.lifecycle.LifecycleManager;
import com.meta.android.mpg.mix.util.ContextHolder;
import com.meta.android.mpg.mix.util.ToastUtil;

public class MvpDelegate implements MvpView {

    /**
     * One manager per delegate, with its create and destroy driven by create() and detach().
     */
    private LifecycleManager lifecycleManager = new LifecycleManager();

    private LoadStatusView statusView;

    public void create() {
        lifecycleManager.create();
    }

    public void setStatusView(LoadStatusView statusView, LoadStatusView.OnActionCallBack listener) {
        this.statusView = statusView;
        if (this.statusView != null) {
            this.statusView.setOnActionCallBack(listener);
        }
    }

    public void detach() {
        lifecycleManager.destroy();
    }

    /**
     * 为任务注册回调接口
     */
    public void registerCallback(LifecycleCallback callback) {
        lifecycleManager.register(callback);
    }

    /**
     * 显示加载中状态
     */
    public void showLoading() {
        if (this.statusView != null) {
            // Made visible first in case an earlier hide set it to GONE.
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.showLoading();
        }
    }

    /**
     * The message is ignored, and only the view's error state is shown.
     */
    @Override
    public void showError(String msg) {
        if (this.statusView != null) {
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (this.statusView != null) {
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.showEmpty();
        }
    }

    public void showEmpty(String msg) {
        if (this.statusView != null) {
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.showEmpty(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        // Uses the context from ContextHolder, so it works even when no status view is bound.
        ToastUtil.show(ContextHolder.getContext(), msg);
    }

    @Override
    public void hideStatus() {
        if (this.statusView != null) {
            this.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 清除全部状态
     */
    public void clearStatus() {
        // Behaves exactly like hideStatus.
        if (this.statusView != null) {
            this.statusView.setVisibility(View.GONE);
        }
    }
}
