/*
 * A centred text view showing a loading, error or empty text, each looked up from string resources
 * by name, or a message the caller passes. Every show call records whether the error text is up.
 * The click listener set in the constructor calls the action callback only in that state, so taps
 * during loading or empty do nothing.
 */
package com.meta.android.mpg.foundation.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meta.android.mpg.foundation.internal.ResUtils;

/**
 * Shows a loading, error or empty state; a tap while the error shows asks for the action again.
 */
public class LoadStatusView extends TextView {

    public interface OnActionCallBack {
        void onAction();
    }

    private OnActionCallBack callBack;

    private boolean showingError;

    public LoadStatusView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showingError && callBack != null) {
                    callBack.onAction();
                }
            }
        });
    }

    public void setOnActionCallBack(OnActionCallBack callBack) {
        this.callBack = callBack;
    }

    public void showLoading() {
        show(ResUtils.getString(getContext(), "mpg_status_loading"), false);
    }

    public void showError() {
        show(ResUtils.getString(getContext(), "mpg_status_error"), true);
    }

    public void showEmpty() {
        showEmpty(ResUtils.getString(getContext(), "mpg_status_empty"));
    }

    public void showEmpty(String msg) {
        show(msg, false);
    }

    private void show(String text, boolean error) {
        setText(text);
        // Each call overwrites the flag, so moving from error to loading or empty turns
        // tap-to-retry off again.
        showingError = error;
    }
}
