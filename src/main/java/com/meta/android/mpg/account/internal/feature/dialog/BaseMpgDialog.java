/*
 * Shared base for the account dialogs drawn inside an activity's own layout. bindViews looks up
 * the views by resource name, sizes and rounds the card, lets the subclass fill texts and click
 * handlers through setupContent, and may then start a real-name listener. Button results end in
 * DialogResultHandler, keyed by dialogType. When running inside the host, onButtonClick first
 * tries to hand the click to the host as an intent. For types 4 and 12 inside the host, the
 * verified flag set by the receiver callback decides whether each focus change reruns the
 * real-name check.
 */
package com.meta.android.mpg.account.internal.feature.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meta.android.mpg.account.internal.feature.activity.MpgWebActivity;
import com.meta.android.mpg.account.internal.feature.realname.RealNameHelper;
import com.meta.android.mpg.account.internal.feature.realname.RealNameReceiver;
import com.meta.android.mpg.foundation.internal.ResUtils;
import com.meta.android.mpg.mix.app.AppInfo;
import com.meta.android.mpg.mix.host.HostBridge;
import com.meta.android.mpg.mix.host.HostEnv;
import com.meta.android.mpg.mix.util.DisplayUtils;
import com.meta.android.mpg.mix.util.LogUtils;
import com.meta.android.mpg.mix.util.ViewUtils;

abstract class BaseMpgDialog implements MpgDialog {
    private static final String logTag = "a4Dgsas";
    protected final Activity activity;
    protected LinearLayout warnLayout;
    protected ImageView promptIcon;
    protected FrameLayout rootFrame;
    protected LinearLayout contentLayout;
    protected LinearLayout hintLayout;
    protected TextView titleText;
    protected TextView contentText;
    protected View dividerLine;
    protected TextView detailText;
    protected TextView leftText;
    protected TextView rightText;

    /**
     * Each subclass constructor fixes this (4, 11 or 12 here). It tags every reported result and
     * decides whether the real-name check applies.
     */
    protected int dialogType;
    /**
     * Passed unchanged as the reason in results reported by subclass buttons.
     */
    protected int reason;

    /**
     * Only the receiver callback sets this. It stays false until a positive code arrives, so focus
     * changes keep triggering the check until then.
     */
    private boolean realNameVerified = false;

    public BaseMpgDialog(Activity activity, int type, int reason) {
        this.activity = activity;
        this.dialogType = type;
        this.reason = reason;
    }

    @Override
    public void bindViews() {
        titleText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameTitle"));
        rightText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameRight"));
        leftText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameLeft"));
        TextView hintFirstText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameHintFirst"));
        TextView hintSecondText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameHintSecond"));
        TextView hintThirdText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameHintThird"));
        TextView hintFourthText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameHintFourth"));
        contentText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameContent"));
        detailText = activity
                .findViewById(ResUtils.getId(activity, "tvRealNameDetail"));
        dividerLine = activity
                .findViewById(ResUtils.getId(activity, "viewLineVer"));
        warnLayout = activity
                .findViewById(ResUtils.getId(activity, "layoutWarn"));
        rootFrame = activity
                .findViewById(ResUtils.getId(activity, "flRealNameLayout"));
        contentLayout = activity
                .findViewById(ResUtils.getId(activity, "llRealNameContent"));
        hintLayout = activity
                .findViewById(ResUtils.getId(activity, "llRealNameHint"));
        promptIcon = activity
                .findViewById(ResUtils.getId(activity, "ivPrompt"));

        // The width is the smaller of 280dp and 80% of the screen. It is applied to the warn
        // layout, whose height wraps its content.
        int dialogWidth = getDialogWidth();
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        rootFrame.setBackground(ViewUtils.createRoundDrawable(DisplayUtils.dp2px(
                this.activity, 14), Color.WHITE));

        // Subclass setup runs only after every view field above is assigned, because setupContent
        // reads those fields directly.
        setupContent();

        queryRealName();
    }

    private void queryRealName() {
        // The receiver is registered only for types 4 and 12 inside the host. The callback records
        // whether the code is positive and forwards the code itself as the reason. For example,
        // code 1 marks the dialog verified and reports position 444 with reason 1.
        if (needsRealNameCheck()) {
            RealNameReceiver.register(activity, new RealNameReceiver.Callback() {
                @Override
                public void onResult(String role, int code) {
                    realNameVerified = code > 0;
                    // 444 reports the real-name result as a button position
                    reportResult(444, code, activity);
                }
            });
        }
    }

    abstract protected void setupContent();

    /**
     * Example: if 280dp is 840 px and the screen is 1000 px wide, 80% gives 800, so the dialog is
     * 800 px wide; on a wider screen the 840 px cap wins. The float result is truncated by the int
     * cast.
     */
    private int getDialogWidth() {
        int defaultWidth = DisplayUtils.dp2px(activity, 280);
        Resources resources = activity.getResources();
        int screenWidth = (int) (resources.getDisplayMetrics().widthPixels * 0.8f);
        return Math.min(defaultWidth, screenWidth);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The check reruns on every focus change, whether focus is gained or lost, until the
        // receiver reports a positive code.
        if (needsRealNameCheck() && !realNameVerified) {
            RealNameHelper.check();
        }
    }

    /**
     * Inside the host, the click goes out as an intent, which falls back to local reporting if the
     * host does not start it. Outside the host, the click is reported locally at once.
     */
    protected void onButtonClick(int buttonPosition, int reason) {
        if (HostEnv.getInstance().isInHost()) {
            sendButtonClick(buttonPosition, reason);
        } else {
            reportResult(buttonPosition, reason, activity);
        }
    }

    protected void reportResult(int btnPos, int reason, Activity activity) {
        DialogResultHandler.getInstance().handle(dialogType, btnPos, reason,
                activity);
    }

    /**
     * The clickable notice is built only when both string keys are non-empty. Otherwise the
     * existing text stays, and only the visibility and highlight color change. Every subclass here
     * passes empty keys with GONE.
     */
    protected void setDetail(int visibility, final String notice,
                             final String clickText, final int highlight) {
        detailText.setVisibility(visibility);
        if (!TextUtils.isEmpty(notice) && !TextUtils.isEmpty(clickText)) {
            CharSequence clickableText = ViewUtils.buildClickableText(
                    ResUtils.getString(activity, notice), ResUtils.getString(activity, clickText), new ViewUtils.OnTextClickListener() {
                        @Override
                        public void onTextClick(View widget) {
                            // Opens the notice page with a title from a string resource, then
                            // reports position 3 with reason 0 through onButtonClick, so the host
                            // path applies here too.
                            MpgWebActivity.start(activity, "http://webcdn.example/app/userAgreement/certification.html",
                                    ResUtils.getString(activity, "mpg_real_name_notice"));
                            onButtonClick(3, 0);
                        }
                    });
            detailText.setText(clickableText);
            // The clickable span only receives taps once LinkMovementMethod is set.
            detailText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        detailText.setHighlightColor(highlight);
    }

    /**
     * Each key is resolved through ResUtils only when non-empty, so an empty key keeps the view's
     * current text. The visibility of the left button and the divider is always applied.
     */
    protected void setTexts(String content, String rightName,
                            String leftName, int leftVisibility, int dividerVisibility) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(ResUtils.getString(activity, content));
        }
        if (!TextUtils.isEmpty(rightName)) {
            rightText.setText(ResUtils.getString(activity, rightName));
        }
        if (!TextUtils.isEmpty(leftName)) {
            leftText.setText(ResUtils.getString(activity, leftName));
        }
        leftText.setVisibility(leftVisibility);
        dividerLine.setVisibility(dividerVisibility);
    }

    private void sendButtonClick(int btnPos, int reason) {
        final Intent intent = new Intent("com.meta.sdk.BUTTON_CLICK");
        // The extras carry the dialog type, button position, reason, this app's package name and
        // the host's current package name.
        intent.putExtra("extra_int_type",
                dialogType);
        intent.putExtra("extra_int_btn_pos",
                btnPos);
        intent.putExtra("extra_int_reason",
                reason);
        intent.putExtra("extra_string_pkg_name"
                , AppInfo.getInstance().getPackageName());
        intent.putExtra("extra_string_current_pkg"
                , HostEnv.getInstance().getCurrentPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogUtils.d(logTag,
                "sendBtnClickBroadcast:" + dialogType,
                btnPos, reason,
                AppInfo.getInstance().getPackageName(),
                HostEnv.getInstance().getCurrentPackageName());
        // Handle locally when the host does not take the intent
        if (!HostBridge.getInstance().startIntent(intent)) {
            reportResult(btnPos, reason, activity);
        }
    }

    protected void finishActivity() {
        // Does nothing when activity is null. On API 21 and later, finishAndRemoveTask also
        // removes the task; older versions only finish the activity.
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.finishAndRemoveTask();
            } else {
                activity.finish();
            }
        }
    }

    private boolean needsRealNameCheck() {
        // True only inside the host for type 4 (auth hint) and type 12 (youth tip); type 11 never
        // qualifies.
        return HostEnv.getInstance().isInHost()
                && (dialogType == 4
                || dialogType == 12);
    }

}
