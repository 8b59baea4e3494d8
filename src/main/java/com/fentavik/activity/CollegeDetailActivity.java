/*
 * Reads the CollegeInfo passed under the com.fentavik.content extra, uses its name as the window
 * title, and writes name, research field and a province-and-city line into tv_detail.
 */
package com.fentavik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fentavik.R;
import com.fentavik.protocol.data.mode.CollegeInfo;

/**
 * Shows the college that it is handed: name, research field and address.
 */
public class CollegeDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        CollegeInfo info = (CollegeInfo) getIntent().getSerializableExtra("com.fentavik.content");
        setTitle(info.collegeName);
        // Each null part becomes empty and the joined line is trimmed below, so a college with
        // only a city shows "Riverside", not " Riverside".
        String address = (info.province == null ? "" : info.province) + " " + (info.city == null ? "" : info.city);
        TextView content = findViewById(R.id.tv_detail);
        content.setText(info.collegeName + "\n" + info.subject + "\n" + address.trim());
    }
}
