/*
 * Loads the URL carried in the com.fentavik.string extra into the wv_detail web view of the shared
 * detail layout, and sets no title.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fentavik.R;

/**
 * Shows the activity page at the URL that it is handed.
 */
public class OfflineActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        WebView webView = findViewById(R.id.wv_detail);
        webView.loadUrl(getIntent().getStringExtra("com.fentavik.string"));
    }
}
