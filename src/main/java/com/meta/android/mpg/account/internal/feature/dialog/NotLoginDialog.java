/*
 * Not-logged-in dialog (type 11) with login and quit buttons; each reports its position to the
 * result handler and then finishes the activity's task. Type 11 is outside the base real-name
 * check, so no receiver is registered and focus changes do nothing.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.meta.android.mpg.mix.host.HostBridge;

class NotLoginDialog extends BaseMpgDialog {
    public NotLoginDialog(Activity activity, int reason) {
        super(activity, 11, reason);
    }

    @Override
    protected void setupContent() {
        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
        setTexts("mpg_title_not_login_meta", "mpg_btn_login",
                "mpg_btn_quit", View.VISIBLE, View.VISIBLE);
        setDetail(View.GONE, "", "", Color.TRANSPARENT);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quit button asks the host bridge to quit before it reports position 1 and
                // finishes.
                HostBridge.getInstance().quit();
                reportResult(1, reason, activity);
                finishActivity();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportResult(2, reason, activity);
                finishActivity();
            }
        });
    }
}
