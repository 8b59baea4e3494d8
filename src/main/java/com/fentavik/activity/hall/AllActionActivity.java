/*
 * Opens the shared detail layout under the action title and loads nothing into it; the home
 * screen's activity links lead here.
 */
package com.fentavik.activity.hall;

import android.app.Activity;
import android.os.Bundle;

import com.fentavik.R;

/**
 * The screen for all activities.
 */
public class AllActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        setTitle(R.string.action);
    }
}
