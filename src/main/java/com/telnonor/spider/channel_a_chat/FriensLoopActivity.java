/*
 * Shows the shared entry layout with its title set and wires the back icon to close the screen.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;

/**
 * The friends' circle (the discover page's first entry): a titled screen with a back button; the sources give it no content.
 */
public class FriensLoopActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as MettingActivity.
        setContentView(R.layout.activity_a_chat_entry);
        ((TextView) findViewById(R.id.title)).setText("好友圈");
        // The back icon only finishes, returning to whatever screen opened this one.
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
