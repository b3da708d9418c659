/*
 * Sets the title of the shared entry layout and makes the back icon close the screen; nothing else
 * is loaded.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;

/**
 * The meetings (the discover page's meeting entry): a titled screen with a back button; the sources give it no content.
 */
public class MettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as FriensLoopActivity; only the title text differs.
        setContentView(R.layout.activity_a_chat_entry);
        ((TextView) findViewById(R.id.title)).setText("会议");
        // Finishing returns to the screen that opened this one.
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
