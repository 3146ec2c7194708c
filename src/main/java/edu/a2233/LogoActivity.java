/*
 * Shows a full-screen splash with a centred health advisory and a bottom line of text from
 * AJProxy, then, when AJProxy.isMain reports true, runs a privacy-consent step before opening
 * MainActivity. Consent is stored as "true" under PRIVATECHECK in the "private" SharedPreferences,
 * and that store is shared through the static sp field. If consent is already stored, showPrivate
 * goes straight to next(). Otherwise it shows a non-cancelable dialog with two clickable links
 * that open web dialogs; confirming saves the flag and continues, and quitting ends the process.
 * next() launches MainActivity once, 3000 ms later, through the static me reference.
 */
package edu.a2233;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.gametdd.h5game.MainActivity;

import edu.AJProxy;

public class LogoActivity extends Activity {
	public static final String PRIVATECHECK="private_check";
	/**
	 * Holds the most recently created instance; next() uses it to start MainActivity and to finish
	 * the splash.
	 */
	static Activity me;
	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private static SharedPreferences sp;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        me=this;
        // Must run before getSp or the confirm handler touch sp, since both read this static
        // field.
        sp = getSharedPreferences("private", Context.MODE_PRIVATE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setContentView below, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout root = new RelativeLayout(this);
        root.setLayoutParams(new RelativeLayout.LayoutParams(  
            	RelativeLayout.LayoutParams.MATCH_PARENT,  
            	RelativeLayout.LayoutParams.MATCH_PARENT  
            	)
        );
        TextView healthTip = new TextView(this);
        healthTip.setText("健康游戏忠告\n\n抵制不良游戏 拒绝盗版游戏\n注意自我保护 谨防受骗上当\n适度游戏益脑 沉迷游戏伤身\n合理安排时间 享受健康生活\n\n");
        healthTip.setTextSize(25);
        TextView logo = new TextView(this);
        logo.setText(AJProxy.getInstance().getLogoTxt());
        LayoutParams healthTipParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT
			);  
        healthTipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        healthTipParams.addRule(RelativeLayout.CENTER_VERTICAL);
        healthTip.setLayoutParams(healthTipParams);  
        healthTip.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        healthTip.setTextColor(Color.BLACK);
        root.addView(healthTip);
        
        LayoutParams logoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT
			);  
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  
        logo.setPadding(0, 0, 0, 80);
        logo.setLayoutParams(logoParams);  
        logo.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        logo.setTextColor(Color.BLACK);
        root.addView(logo);
        setContentView(root);  
		// The consent flow runs only when AJProxy.isMain accepts this activity; otherwise the
		// splash stays up and next() is never called from here.
		if(AJProxy.isMain(this)){
        	showPrivate();
		}
    }      
	/**
	 * Returns "" both when sp has not been assigned yet and when the key is absent, so callers can
	 * call equals on the result without a null check.
	 */
	public static String getSp(String key){
		if(sp==null){
			return "";
		}
		return sp.getString(key, "");
	}
	/**
	 * Does nothing for a null activity; the layout and WebView are looked up by resource name
	 * through Comm.getResId, and the OK button only closes the dialog.
	 */
	public static final void showPrivWebContent(String url,Activity act){
		if(act==null){
			return;
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(act);
		LayoutInflater inflater = act.getLayoutInflater();
		View view = inflater.inflate(Comm.getResId("priv_alert_web", "layout", act),null); 
		WebView web = view.findViewById(Comm.getResId("priv_web", "id", act));
		WebSettings set = web.getSettings();
		set.setJavaScriptEnabled(true); 
		web.loadUrl(url);
		builder.setPositiveButton("确定", null);
		builder.setView(view); 
		builder.show();
	}
	public static final void alertPrivate(final Activity activity,final boolean isCheckPermission){
		// Posting to the UI thread lets this be called from any thread, since dialogs must be
		// built and shown there.
		activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				final AlertDialog alertPrivate = new AlertDialog.Builder(activity).create();
				String dialogTxt="欢迎您进入《"+AJProxy.getInstance().getGameName()+"》，我们非常重视您的个人信息和隐私保护。为更好地保障您的个人权益，请您仔细阅读我们的《服务协议》和《隐私政策》。通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n"+"点击\"确定\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";
				String url=AJProxy.getInstance().getPrivateUrl();
				SpannableStringBuilder builder = new SpannableStringBuilder(dialogTxt);
				String p1="《服务协议》";
				// Both phrases appear in dialogTxt, so indexOf is non-negative; the span covers
				// the six characters of p1, e.g. start1 to start1+6.
				int start1 = dialogTxt.indexOf(p1);
				builder.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View v) {
						AJProxy.logi("=====> 《服务协议》clicked!!"+url+"2");
						// The service-agreement page is the privacy URL with "2" appended, e.g.
						// "…/p" becomes "…/p2".
						showPrivWebContent(url+"2", activity);
					}
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(Color.parseColor("#2a90d7"));
					}
				}, start1, start1+p1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				String p2="《隐私政策》";
				int start2 = dialogTxt.indexOf(p2);
				builder.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View v) {
						AJProxy.logi("=====> 《隐私政策》clicked!!");
						showPrivWebContent(url, activity);
					}
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(Color.parseColor("#2a90d7"));
					}
				}, start2, start2+p2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(Comm.getResId("priv_alert", "layout", activity), null);
				TextView dialogText = root.findViewById(Comm.getResId("pri_alert_dialog_message", "id", activity));
				AJProxy.loge("=====> dialogTxt is ?"+(dialogText==null));
				TextView dialogYes = root.findViewById(Comm.getResId("pri_alert_dialog_yes", "id", activity));
				TextView dialogQuit = root.findViewById(Comm.getResId("pri_alert_dialog_pri", "id", activity));
					
					dialogText.setText(builder);
					dialogText.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可点击
					
					dialogYes.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							AJProxy.logi("=====> 隐私政策 确定");
							// commit writes synchronously, so the flag is on disk before next()
							// schedules leaving the activity.
							sp.edit().putString(PRIVATECHECK, "true").commit();
							alertPrivate.dismiss();
							// Only callers that pass true continue to MainActivity; with false,
							// the dialog just records consent.
							if(isCheckPermission){
								checkAndRequestPermissions();
							}
						}
					});
					dialogQuit.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							AJProxy.logi("=====> 退出游戏");
							// Terminates the whole process rather than finishing only this
							// activity.
							System.exit(0);
						}
					});
					alertPrivate.setCancelable(false);
					alertPrivate.show();
					// Set after show() because AlertDialog installs its own content the first time
					// it is shown, which would replace a view set earlier.
					alertPrivate.setContentView(root);
			}
		});
		
		
	}
	public final void showPrivate(){
		String check=getSp(PRIVATECHECK);
		if(check.equals("true")){
			checkAndRequestPermissions();
		}else{
			alertPrivate(this, true);
		}
	}

	private static  void checkAndRequestPermissions() {
		next();
	}
	/**
	 * The isNext guard makes repeated calls a no-op, so MainActivity is scheduled at most once per
	 * process. The Handler binds to the calling thread's Looper, so this must be called on a
	 * Looper thread such as the UI thread. NEW_TASK with CLEAR_TASK clears the existing task
	 * before MainActivity starts.
	 */
	public static void next(){
		AJProxy.logi("NEXT....");
		if(isNext){
			return;
		}
		isNext=true;
		new Handler(new Callback() {
	        @Override
	        public boolean handleMessage(Message msg) {
	        	Intent intent = new Intent();
	    		intent.setClass(me, MainActivity.class);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        	me.startActivity(intent);
	        	me.finish();
	            return false;
	        }
	    }).sendEmptyMessageDelayed(0, 3000);
	}

	/**
	 * Static and never reset in this class, so it persists for the life of the process.
	 */
	private static Boolean isNext=false;
}
