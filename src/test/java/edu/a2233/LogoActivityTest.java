/*
 * Robolectric tests for LogoActivity's launch flow. With consent stored in the "private"
 * preferences, it shows a splash and starts MainActivity three seconds later. Without consent, it
 * first shows an agreement dialog whose links open a web page and whose confirm button stores
 * consent. Statics are reset by reflection before each test so state from one launch cannot carry
 * into the next.
 */
package edu.a2233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gametdd.h5game.MainActivity;
import com.gametdd.h5game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import edu.AJProxy;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Before
    public void resetStatics() throws Exception {
        // These are private statics of LogoActivity; if a name no longer matches a field,
        // getDeclaredField throws.
        setStatic("me", null);
        setStatic("sp", null);
        setStatic("isNext", false);
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = LogoActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("private", Context.MODE_PRIVATE);
    }

    private static void waitMillis(long millis) {
        // Moves the main looper's clock forward, running everything posted up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent assertStartsGame(LogoActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void launchWithConsentShowsSplashThenStartsGameThreeSecondsLater() {
        prefs().edit().putString(LogoActivity.PRIVATECHECK, "true").commit();
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // With consent stored, the splash's first child shows the fixed notice and the second
        // shows the logo_txt string, and no agreement dialog appears.
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().startsWith("健康游戏忠告"));
        assertEquals(activity.getString(R.string.logo_txt), ((TextView) root.getChildAt(1)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        waitMillis(2900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing has started at 2.9 s; the extra 100 ms reaches the three-second mark.
        waitMillis(100);
        assertStartsGame(activity);
    }

    @Test
    public void launchInAnotherProcessStaysOnSplash() {
        prefs().edit().putString(LogoActivity.PRIVATECHECK, "true").commit();
        // In a process whose name has a :remote suffix, the splash starts nothing even after five
        // seconds and does not finish.
        ShadowApplication.setProcessName("com.gametdd.h5game:remote");
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        waitMillis(5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyAgreementLinksThenConsentGoesOnToGame() throws Exception {
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        // With no consent stored, the agreement dialog appears once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = agreement.findViewById(R.id.pri_alert_dialog_message);
        assertTrue(message.getText().toString().contains("《" + AJProxy.getInstance().getGameName() + "》"));

        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span covers exactly the bracketed title, and tapping it opens a
        // dialog holding a WebView.
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        Dialog page = ShadowDialog.getLatestDialog();
        WebView web = page.findViewById(R.id.priv_web);
        assertEquals(activity.getString(R.string.private_url) + "2", shadowOf(web).getLastLoadedUrl());
        page.dismiss();

        TextView yes = agreement.findViewById(R.id.pri_alert_dialog_yes);
        assertEquals("确定", yes.getText().toString());
        yes.performClick();
        // Confirming stores "true" under PRIVATECHECK and closes the dialog; the game then starts
        // after the same three seconds.
        assertEquals("true", prefs().getString(LogoActivity.PRIVATECHECK, ""));
        assertFalse(agreement.isShowing());
        waitMillis(3000);
        MainActivity game = Robolectric.buildActivity(MainActivity.class, assertStartsGame(activity)).setup().get();
        TextView name = (TextView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // The started intent is launched for real to check that the game screen's first view shows
        // the game name.
        assertEquals(AJProxy.getInstance().getGameName(), name.getText().toString());

        // This relaunch has reset statics but stored consent, and the latest dialog is still the
        // old web page, so no new agreement dialog appeared.
        resetStatics();
        Robolectric.setupActivity(LogoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page, ShadowDialog.getLatestDialog());
    }
}
