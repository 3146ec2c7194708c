/*
 * Opens a WebView on a URL passed in the start intent, with the window title from the same intent.
 * Callers use start, which puts both values into extras that onCreate reads back.
 */
package com.meta.android.mpg.account.internal.feature.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page under a title.
 */
public class MpgWebActivity extends Activity {

    private static final String EXTRA_URL = "extra_string_url";
    private static final String EXTRA_TITLE = "extra_string_title";

    /**
     * The caller activity is both the intent's context and the launcher, so the page opens in the
     * caller's task.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, MpgWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
