/*
 * Reads the Login from the "data" extra and starts the chat library's screen by class name,
 * passing the uid. It then finishes at once, so this screen never stays in the back stack.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telnonor.spider.Entity.Login;

/**
 * Opens the chat with the user in the "data" extra (a {@link Login}: its uid is the other side):
 * the chat screen of the chat library does it, this screen hands on to it and closes.
 */
public class ChatTempActivity extends Activity {

    /** The chat library's chat screen, which takes the other side's id as "uid". */
    static final String CHAT_ACTIVITY = "com.galvalia.chat.activity.ChatActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login user = (Login) getIntent().getSerializableExtra("data");
        // With no user or no uid, nothing is started and the screen only closes.
        if (user != null && user.uid != null) {
            startActivity(new Intent().setClassName(this, CHAT_ACTIVITY).putExtra("uid", user.uid));
        }
        finish();
    }
}
