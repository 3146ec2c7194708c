/*
 * Takes the host's REAL_NAME_RESULT broadcast and passes its role and code to the callback given
 * at registration. register is the only way to create one, and it registers the new receiver on
 * the given activity.
 */
package com.meta.android.mpg.account.internal.feature.realname;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Receives the host's answer to a real-name check.
 */
public class RealNameReceiver extends BroadcastReceiver {

    public interface Callback {
        void onResult(String role, int code);
    }

    private final Callback callback;

    private RealNameReceiver(Callback callback) {
        this.callback = callback;
    }

    public static void register(Activity activity, Callback callback) {
        IntentFilter filter = new IntentFilter("com.meta.sdk.REAL_NAME_RESULT");
        RealNameReceiver receiver = new RealNameReceiver(callback);
        // The answer comes from the host, another app, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing code reads as 0 and a missing role as null. The dialog tests treat a code
        // above 0 as verified and 0 as not.
        callback.onResult(intent.getStringExtra("extra_string_role"),
                intent.getIntExtra("extra_int_code", 0));
    }
}
