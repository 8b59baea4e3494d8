/*
 * Takes the string in the com.fentavik.title extra and uses the same value as the window title and
 * as the whole text of tv_detail in the shared detail layout.
 */
package com.fentavik.activity.city;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fentavik.R;

/**
 * Shows the fair that it is handed by its title.
 */
public class FairDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        String title = getIntent().getStringExtra("com.fentavik.title");
        setTitle(title);
        TextView content = findViewById(R.id.tv_detail);
        content.setText(title);
    }
}
