/*
 * Loads UrlConfig's policy URL into the shared detail layout's web view under the policy_match
 * title; the URL is fetched at creation, so it follows the current fentavik.server setting.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fentavik.R;
import com.ky.syntask.net.UrlConfig;

/**
 * Shows the server's policy page.
 */
public class PolicyH5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        setTitle(R.string.policy_match);
        WebView webView = findViewById(R.id.wv_detail);
        webView.loadUrl(UrlConfig.getInstance().policyUrl);
    }
}
