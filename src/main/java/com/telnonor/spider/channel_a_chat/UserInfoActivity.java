/*
 * Resolves a Login from the intent and fills the head picture, name, sign and phone views from it.
 * When chat is tapped, it opens ChatTempActivity with that Login.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.UserTable;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

/**
 * A user's card: head picture, name, sign and phone, with a button that opens the chat with him.
 * The user is the "user" extra, or the contact kept on the phone under the "uid" extra.
 */
public class UserInfoActivity extends Activity {

    private Login user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // The "user" extra wins; the uid is consulted only when no Login was passed.
        user = (Login) getIntent().getSerializableExtra("user");
        String uid = getIntent().getStringExtra("uid");
        if (user == null && uid != null) {
            user = new UserTable(DBHelper.getInstance(this).getReadableDatabase()).query(uid);
            // A uid the local table does not know still yields a Login holding just that uid, so
            // the chat button works while the text views stay empty.
            if (user == null) {
                user = new Login();
                user.uid = uid;
            }
        }
        // With neither extra there is nothing to show, so the screen closes.
        if (user == null) {
            finish();
            return;
        }
        // The head picture is loaded with the app's head options; the name line below shows a
        // non-empty remark in place of the nickname.
        Glide.with(this).load(user.headsmall).apply(SpiderApplication.optionsHead)
                .into((ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(
                TextUtils.isEmpty(user.remark) ? user.nickname : user.remark);
        ((TextView) findViewById(R.id.tv_sign)).setText(user.sign);
        ((TextView) findViewById(R.id.tv_phone)).setText(user.phone);
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIsRoom is set on the held Login itself before it is passed on; ChatTempActivity
                // reads only its uid.
                user.mIsRoom = 100;
                startActivity(new Intent(UserInfoActivity.this, ChatTempActivity.class).putExtra("data", user));
            }
        });
    }
}
