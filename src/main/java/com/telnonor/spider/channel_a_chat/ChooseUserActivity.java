/*
 * Builds two parallel lists from every group stored in the local database: the Login objects and
 * their nicknames. The nicknames are shown in a list. A tap takes the Login at the same position,
 * turns the forwarded message's latitude, longitude and address into location content, and sends
 * it on a worker thread. The outcome comes back to the UI thread, which shows a toast and closes
 * the screen only when the send succeeded.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.GroupTable;
import com.telnonor.spider.Entity.Group;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MessageInfo;
import com.telnonor.spider.Entity.MovingLoaction;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the location message of the "forward_msg" extra: the contacts kept on the phone are
 * listed, and the one tapped is sent the message's place (ResearchInfo.pushSingle).
 */
public class ChooseUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.title)).setText("选择联系人");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no message in the intent the list still shows, but taps do nothing.
        final MessageInfo message = (MessageInfo) getIntent().getSerializableExtra("forward_msg");
        final List<Login> users = new ArrayList<Login>();
        List<String> names = new ArrayList<String>();
        // A user who belongs to several groups is added once per group, so he can appear more than
        // once.
        for (Group group : new GroupTable(DBHelper.getInstance(this).getReadableDatabase()).query()) {
            for (Login user : group.mUserList) {
                users.add(user);
                names.add(user.nickname);
            }
        }
        ListView lvUsers = findViewById(R.id.lv_users);
        lvUsers.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (message != null) {
                    // Latitude and longitude become strings by concatenation with "".
                    forward(users.get(position).uid, MovingLoaction.getInfo(new MovingLoaction(
                            message.mLat + "", message.mLng + "", message.mAddress, "4")));
                }
            }
        });
    }

    private void forward(final String uid, final String content) {
        new Thread() {
            @Override
            public void run() {
                String result;
                try {
                    result = ResearchCommon.getResearchInfo().pushSingle(uid, content);
                } catch (ResearchException e) {
                    result = null;
                }
                // Only the result "0" counts as sent. A null result, which is what a
                // ResearchException leaves, or any other text is a failure and keeps the screen
                // open.
                final boolean sent = "0".equals(result);
                // The toast and finish() touch the UI, so they run on the UI thread rather than on
                // the worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChooseUserActivity.this, sent ? "已转发" : "转发失败", Toast.LENGTH_SHORT).show();
                        if (sent) {
                            finish();
                        }
                    }
                });
            }
        }.start();
    }
}
