/*
 * Reads the AchievementInfo from the com.fentavik.content extra, titles the window with it, and
 * writes title, patent type and city as three lines into tv_detail.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fentavik.R;
import com.fentavik.protocol.data.mode.AchievementInfo;

/**
 * Shows the achievement that it is handed: title, type and city.
 */
public class ResultsAndDemandsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        AchievementInfo info = (AchievementInfo) getIntent().getSerializableExtra("com.fentavik.content");
        setTitle(info.title);
        TextView content = findViewById(R.id.tv_detail);
        // A null city gives an empty third line rather than the text null.
        content.setText(info.title + "\n" + info.patentTypeDesc + "\n" + (info.city == null ? "" : info.city));
    }
}
