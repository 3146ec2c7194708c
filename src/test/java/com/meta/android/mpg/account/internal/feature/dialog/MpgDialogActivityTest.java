/*
 * Robolectric tests for the account dialog activity. Each test starts it with a type, reason 7 and
 * a message, then checks the texts shown, what button taps report to DialogResultHandler's
 * callback, and whether the activity finishes. The last test names the process after another
 * package so the dialog counts as running in the host, and it answers the real-name checks with
 * result broadcasts.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gametdd.h5game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MpgDialogActivityTest {

    /**
     * Holds each result as "type,button,reason" in arrival order, so one list comparison checks
     * both the values and their order.
     */
    private final List<String> results = new ArrayList<>();
    private Application app;

    @Before
    public void recordResults() {
        app = RuntimeEnvironment.getApplication();
        // The handler is a process-wide singleton, so before every test its callback is replaced
        // with one that records into this test's list.
        DialogResultHandler.getInstance().setCallback(
                (dialogType, btnPos, reason) -> results.add(dialogType + "," + btnPos + "," + reason));
    }

    private MpgDialogActivity start(int type, String message) {
        Intent intent = new Intent(app, MpgDialogActivity.class)
                .putExtra("extra_int_type", type)
                .putExtra("extra_int_reason", 7)
                .putExtra("extra_string_message", message);
        // setup runs create, start and resume, so views are bound and onResume has run before the
        // test touches anything.
        return Robolectric.buildActivity(MpgDialogActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int realNameChecks() {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.meta.sdk.REAL_NAME_CHECK".equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    private void hostAnswers(int code) {
        app.sendBroadcast(new Intent("com.meta.sdk.REAL_NAME_RESULT")
                .putExtra("extra_string_role", "adult").putExtra("extra_int_code", code));
        // The broadcast is delivered on the main looper, which is idled before the outcome is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notLoginQuitsOrLogsInAndFinishesEitherWay() {
        MpgDialogActivity quit = start(11, null);
        assertEquals(app.getString(R.string.mpg_title_not_login_meta), text(quit, R.id.tvRealNameContent));
        assertEquals("退出", text(quit, R.id.tvRealNameLeft));
        assertEquals("登录", text(quit, R.id.tvRealNameRight));
        quit.findViewById(R.id.tvRealNameLeft).performClick();
        assertTrue(quit.isFinishing());

        MpgDialogActivity login = start(11, null);
        login.findViewById(R.id.tvRealNameRight).performClick();
        assertTrue(login.isFinishing());
        // Both taps reach the callback with reason 7: button 1 for the left view, then button 2
        // for the right.
        assertEquals(List.of("11,1,7", "11,2,7"), results);
    }

    @Test
    public void authHintWithoutMessageShowsDefaultAndOtherGameQuitsThroughHost() {
        Intent quitIntent = new Intent("com.meta.sdk.QUIT_GAME");
        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = "com.meta.host";
        host.activityInfo.name = "com.meta.host.QuitActivity";
        // Registers a host activity for QUIT_GAME, so HostBridge.startIntent finds a match and
        // starts it instead of returning false.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(quitIntent, host);

        MpgDialogActivity activity = start(4, "");
        assertEquals(app.getString(R.string.mpg_title_hint_auth), text(activity, R.id.tvRealNameContent));
        assertEquals("玩其他游戏", text(activity, R.id.tvRealNameLeft));
        assertEquals("完善实名", text(activity, R.id.tvRealNameRight));
        activity.onWindowFocusChanged(true);
        // By default the process name equals the package, which means not in the host, so a focus
        // change sends no check.
        assertEquals(0, realNameChecks());

        activity.findViewById(R.id.tvRealNameRight).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tvRealNameLeft).performClick();
        assertTrue(activity.isFinishing());
        // The quit request is the next started activity, and it carries this app's package name.
        Intent quit = shadowOf(app).getNextStartedActivity();
        assertEquals("com.meta.sdk.QUIT_GAME", quit.getAction());
        assertEquals(app.getPackageName(), quit.getStringExtra("extra_string_pkg_name"));
        assertEquals(List.of("4,2,7", "4,1,7"), results);
    }

    @Test
    public void youthTipShowsIconAndMessageWithoutTitle() {
        MpgDialogActivity activity = start(12, "今日游戏时间已用完");
        // A youth tip hides the title and shows the prompt icon; button 2 only reports and leaves
        // the activity open.
        assertEquals(View.GONE, activity.findViewById(R.id.tvRealNameTitle).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPrompt).getVisibility());
        assertEquals("今日游戏时间已用完", text(activity, R.id.tvRealNameContent));
        assertEquals("退出游戏", text(activity, R.id.tvRealNameLeft));
        assertEquals("查看实名信息", text(activity, R.id.tvRealNameRight));
        activity.findViewById(R.id.tvRealNameRight).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(List.of("12,2,7"), results);
    }

    @Test
    public void unknownTypeFinishes() {
        assertTrue(start(5, null).isFinishing());
    }

    @Test
    public void insideHostChecksRealNameUntilTheHostReportsVerified() {
        // A process named after a different package makes HostEnv report that the game runs in the
        // host.
        ShadowApplication.setProcessName("com.meta.host");
        MpgDialogActivity activity = start(12, null);
        assertEquals(app.getString(R.string.mpg_youth_tip_content), text(activity, R.id.tvRealNameContent));
        activity.onWindowFocusChanged(true);
        // In the host, each focus change, gained or lost, sends one real-name check while the
        // player is unverified.
        assertEquals(1, realNameChecks());

        hostAnswers(0);
        // Code 0 arrives as button 444 with reason 0 and keeps the activity open, so the next
        // focus change sends another check.
        assertFalse(activity.isFinishing());
        activity.onWindowFocusChanged(false);
        assertEquals(2, realNameChecks());

        hostAnswers(2);
        // Code 2 finishes the activity, and later focus changes send no further checks.
        assertTrue(activity.isFinishing());
        activity.onWindowFocusChanged(true);
        assertEquals(2, realNameChecks());
        assertEquals(List.of("12,444,0", "12,444,2"), results);
    }
}
