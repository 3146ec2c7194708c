/*
 * Auth-hint dialog (type 4) fills the shared layout with a content text and two buttons, each
 * reporting its position with the stored reason to the result handler. Being type 4, it gets the
 * base real-name listener and the recheck on focus change when running inside the host.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

class AuthHintDialog extends BaseMpgDialog {

    private String contentMessage;

    public AuthHintDialog(Activity activity, int reason, String content) {
        super(activity, 4, reason);
        contentMessage = content;
    }

    @Override
    protected void setupContent() {
        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
        setTexts("mpg_title_hint_auth", "mpg_btn_perfect_auth"
                , "mpg_btn_other_game"
                , View.VISIBLE, View.VISIBLE);
        // A non-empty constructor message replaces the resource text that setTexts just put in the
        // content view.
        if (!TextUtils.isEmpty(contentMessage)) {
            contentText.setText(contentMessage);
        }
        setDetail(View.GONE, "", "", Color.TRANSPARENT);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left reports position 1 and right reports position 2; neither button closes the
                // activity here.
                reportResult(1, reason, activity);
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportResult(2, reason, activity);
            }
        });
    }

    /**
     * These lifecycle overrides only delegate, so the base recheck on focus change still runs.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
