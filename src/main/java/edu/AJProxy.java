/*
 * The application class. On create it keeps itself for static access and hands itself to
 * ContextHolder, then serves the logo text, game name and privacy URL from string resources looked
 * up by name.
 */
package edu;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.mix.util.ContextHolder;

import edu.a2233.Comm;

public class AJProxy extends Application {
	private static final String TAG = "AJProxy";
	private static AJProxy instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ContextHolder.init(this);
	}

	public static AJProxy getInstance() {
		return instance;
	}

	public String getLogoTxt() {
		return getString(Comm.getResId("logo_txt", "string", this));
	}

	public String getGameName() {
		return getString(Comm.getResId("app_name", "string", this));
	}

	public String getPrivateUrl() {
		return getString(Comm.getResId("private_url", "string", this));
	}

	/**
	 * True only in the process named exactly after the package, so a process such as pkg:remote
	 * gives false.
	 */
	public static boolean isMain(Context context) {
		return context.getPackageName().equals(Application.getProcessName());
	}

	public static void logi(String msg) {
		Log.i(TAG, msg);
	}

	public static void loge(String msg) {
		Log.e(TAG, msg);
	}
}
