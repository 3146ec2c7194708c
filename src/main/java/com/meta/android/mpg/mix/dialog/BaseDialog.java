/*
 * A dialog base whose onStop also calls onDestroy, so subclasses get one cleanup hook when the
 * dialog closes.
 */
package com.meta.android.mpg.mix.dialog;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
    }

    /**
     * A dialog stops when it is dismissed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        onDestroy();
    }

    protected void onDestroy() {
    }
}
