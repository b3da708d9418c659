/*
 * Shows the title from the intent and lists one line per found user. Tapping a line opens
 * UserInfoActivity with that Login as the "user" extra.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.UserList;
import com.telnonor.spider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The users found for the "searchContent" extra (the "user_list" extra); tapping one opens his
 * card.
 */
public class SearchResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("searchContent"));
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserList found = (UserList) getIntent().getSerializableExtra("user_list");
        // A missing UserList or a null list gives an empty screen rather than a crash.
        final List<Login> users = found == null || found.mUserList == null ? new ArrayList<Login>() : found.mUserList;
        List<String> names = new ArrayList<String>();
        for (Login user : users) {
            // Each line is the nickname, then two spaces and the phone when there is one; nickname
            // "A" with phone "123" gives "A  123".
            names.add(user.nickname + (user.phone == null ? "" : "  " + user.phone));
        }
        ListView lvUsers = findViewById(R.id.lv_users);
        lvUsers.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names was built from users in the same order, so position picks the user whose
                // line was tapped.
                startActivity(new Intent(SearchResultActivity.this, UserInfoActivity.class)
                        .putExtra("user", users.get(position)));
            }
        });
    }
}
