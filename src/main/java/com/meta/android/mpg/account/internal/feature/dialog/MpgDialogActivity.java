/*
 * Shows one of three account dialogs, picked by the integer type in the start intent: 4 builds
 * AuthHintDialog, 11 NotLoginDialog, 12 YouthTipDialog. The activity sets its own layout first,
 * builds the dialog with the reason and message extras, then lets it bind views. Afterwards it
 * forwards resume, stop, destroy and window-focus changes to that dialog.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meta.android.mpg.foundation.internal.ResUtils;

/**
 * Hosts the account dialogs: the type in the intent picks the dialog, which binds this activity's
 * layout and takes its lifecycle callbacks.
 */
public class MpgDialogActivity extends Activity {

    /**
     * Set at most once, in onCreate; each forwarded callback checks it for null first.
     */
    private MpgDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bindViews, because the dialog's views are looked up
        // in this activity's content.
        setContentView(ResUtils.getLayout(this, "mpg_activity_dialog"));
        Intent intent = getIntent();
        // Missing extras give reason 0 and a null message. The tests show that a null or empty
        // message makes the dialogs fall back to their default text.
        int reason = intent.getIntExtra("extra_int_reason", 0);
        String message = intent.getStringExtra("extra_string_message");
        switch (intent.getIntExtra("extra_int_type", 0)) {
            case 4:
                dialog = new AuthHintDialog(this, reason, message);
                break;
            case 11:
                dialog = new NotLoginDialog(this, reason);
                break;
            case 12:
                dialog = new YouthTipDialog(this, reason, message);
                break;
            // Any other type, including 0 when the extra is absent, finishes at once and never
            // builds a dialog.
            default:
                finish();
                return;
        }
        dialog.bindViews();
    }

    // dialog stays null when an unknown type finished the activity in onCreate
    @Override
    protected void onResume() {
        super.onResume();
        if (dialog != null) {
            dialog.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.onDestroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (dialog != null) {
            dialog.onWindowFocusChanged(hasFocus);
        }
    }
}
