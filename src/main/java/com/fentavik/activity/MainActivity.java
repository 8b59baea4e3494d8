/*
 * Initialises saved settings, adds the home fragment to the content area on first creation, and
 * titles the window through the channel callbacks: an empty channel restores the app name, and any
 * other channel is shown as is.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentavik.R;
import com.fentavik.fragment.HomeFragment;
import com.ky.syntask.utils.PreferenceUtils;

/**
 * The start: hosts the home screen and shows its channel string as the title.
 */
public class MainActivity extends Activity implements HomeFragment.ChannelCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads saved settings, because PreferenceUtils holds no storage
        // until init.
        PreferenceUtils.init(getApplicationContext());
        // After a recreation the fragment manager restores the fragment itself, so adding one
        // again would stack a second home screen.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }

    @Override
    public void onChannelReset() {
        setTitle(R.string.app_name);
    }

    @Override
    public void onChannelChanged(String channel) {
        if (TextUtils.isEmpty(channel)) {
            onChannelReset();
        } else {
            setTitle(channel);
        }
    }
}
