package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;

import com.meta.android.mpg.mix.host.HostBridge;

/**
 * Hands every dialog result to the caller's callback, then closes the activity where the dialogs
 * leave closing to it (types 4 and 12; NotLoginDialog finishes by itself).
 */
public class DialogResultHandler {

    public interface Callback {
        void onResult(int dialogType, int btnPos, int reason);
    }

    private static final DialogResultHandler INSTANCE = new DialogResultHandler();

    private Callback callback;

    public static DialogResultHandler getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Button 1 (other game / quit game) quits; position 444 is the real-name result, with its code
     * as reason, and closes once verified; button 2 and an unverified result leave it open.
     */
    public void handle(int dialogType, int btnPos, int reason, Activity activity) {
        if (callback != null) {
            callback.onResult(dialogType, btnPos, reason);
        }
        if (dialogType != 4 && dialogType != 12) {
            return;
        }
        if (btnPos == 1) {
            HostBridge.getInstance().quit();
            activity.finishAndRemoveTask();
        } else if (btnPos == 444 && reason > 0) {
            activity.finishAndRemoveTask();
        }
    }
}
