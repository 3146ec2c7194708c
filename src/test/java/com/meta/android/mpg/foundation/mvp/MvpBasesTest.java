/*
 * Robolectric tests for the MVP bases. One recording presenter, which logs its create and destroy
 * calls, is hosted by an activity, a fragment and a dialog. The tests check when each host creates
 * and destroys it, that the activity's page time reaches PageTracker on pause, that the fragment's
 * show and hide calls drive a bound LoadStatusView, and that a destroyed presenter drops its view.
 */
package com.meta.android.mpg.foundation.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.gametdd.h5game.R;
import com.meta.android.mpg.foundation.view.LoadStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MvpBasesTest {

    static class RecordingPresenter extends BasePresenter<MvpView> {
        final List<String> calls = new ArrayList<>();

        RecordingPresenter(MvpView view) {
            super(view);
        }

        @Override
        public void onCreate() {
            calls.add("create");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
            // super.onDestroy runs after recording; the activity test shows it leaves the
            // presenter's view null.
            super.onDestroy();
        }
    }

    public static class ScreenActivity extends BaseMvpActivity<RecordingPresenter> {
        @Override
        protected RecordingPresenter createPresenter() {
            return new RecordingPresenter(this);
        }

        /**
         * PageTracker logs this screen under this name.
         */
        @Override
        public String getPageName() {
            return "screen_page";
        }
    }

    public static class ListFragment extends BaseMvpFragment<RecordingPresenter> {
        @Override
        protected RecordingPresenter createPresenter() {
            return new RecordingPresenter(this);
        }

        @Override
        public String getPageName() {
            return "list_page";
        }
    }

    static class PromptDialog extends BaseMvpDialog<RecordingPresenter> {
        PromptDialog(Activity activity) {
            super(activity);
        }

        @Override
        protected RecordingPresenter createPresenter() {
            return new RecordingPresenter(this);
        }
    }

    @Test
    public void activityPresenterFollowsTheScreenAndPageTimeIsLogged() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        RecordingPresenter presenter = controller.get().presenter;
        // After setup, the presenter has had exactly one onCreate.
        assertEquals(List.of("create"), presenter.calls);
        presenter.showEmpty();
        presenter.showToast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        controller.pause();
        // Pausing ends the page's shown time, so the first PageTracker line starts with the page
        // name.
        assertTrue(ShadowLog.getLogsForTag("PageTracker").get(0).msg.startsWith("screen_page"));
        controller.stop().destroy();
        assertEquals(List.of("create", "destroy"), presenter.calls);
        assertNull(presenter.view);
        presenter.showToast("太迟了");
        // With the view gone, the late toast is dropped and the count stays at the single earlier
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void fragmentShowsStatesOnItsBoundStatusView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListFragment fragment = new ListFragment();
        // commitNow attaches the fragment at once, so its presenter has already had onCreate when
        // the next line checks.
        activity.getFragmentManager().beginTransaction().add(fragment, "list").commitNow();
        assertEquals(List.of("create"), fragment.presenter.calls);

        LoadStatusView status = new LoadStatusView(activity);
        int[] retries = {0};
        fragment.bindStatusView(status, () -> retries[0]++);
        fragment.showLoading();
        assertEquals(activity.getString(R.string.mpg_status_loading), status.getText().toString());
        status.performClick();
        assertEquals(0, retries[0]);
        // The detail passed here is not displayed; the view shows its generic error string, and a
        // tap now counts one retry.
        fragment.showError("timeout");
        assertEquals(activity.getString(R.string.mpg_status_error), status.getText().toString());
        status.performClick();
        assertEquals(1, retries[0]);
        fragment.showEmpty("没有记录");
        assertEquals("没有记录", status.getText().toString());
        // Any shown state leaves the view visible until hideStatus sets it gone.
        assertEquals(View.VISIBLE, status.getVisibility());
        fragment.hideStatus();
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void dialogPresenterIsOnlyDestroyedOnDismiss() {
        PromptDialog dialog = new PromptDialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Only destroy is recorded: showing the dialog gave the presenter no onCreate, and
        // dismissing it gave one onDestroy.
        assertEquals(List.of("destroy"), dialog.presenter.calls);
    }
}
