/*
 * Youth-tip dialog (type 12) swaps the title for a prompt icon. It shows a caller-supplied message
 * between two buttons that report positions 1 and 2 with the stored reason. As type 12, it also
 * gets the base real-name listener and recheck when inside the host.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.meta.android.mpg.foundation.internal.ResUtils;

public class YouthTipDialog extends BaseMpgDialog {

    private String contentMessage;

    public YouthTipDialog(Activity activity, int reason, String contentMsg) {
        super(activity, 12, reason);
        contentMessage = contentMsg;
    }

    @Override
    protected void setupContent() {
        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        promptIcon.setVisibility(View.VISIBLE);
        promptIcon.setImageResource(ResUtils.getDrawable(activity, "icon_real_name_youth_tip"));
        // The empty content key leaves the content text untouched, so only a non-empty message
        // below fills it.
        setTexts("", "mpg_check_real_name_info"
                , "mpg_quit_game"
                , View.VISIBLE, View.VISIBLE);
        if (!TextUtils.isEmpty(contentMessage)) {
            contentText.setText(contentMessage);
        }
        setDetail(View.GONE, "", "", Color.TRANSPARENT);
        // Neither button finishes the activity itself.
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

}
