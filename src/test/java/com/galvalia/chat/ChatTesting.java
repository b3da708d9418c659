/*
 * Shared helpers for the chat tests. They log in a fixed user, write messages into the chat
 * database the way the app does, and read every stored message back.
 */
package com.galvalia.chat;

import com.frame.db.DBManager;
import com.frame.model.ChatMessage;
import com.frame.model.User;
import com.frame.user.LoginManager;
import com.galvalia.chat.tools.ChatDBManager;

import java.util.List;

/** The chat tests' logged-in user and stored messages. */
public class ChatTesting {

    public static void logIn(String uid) {
        // Removes any previous user first, so each test starts as exactly this uid.
        LoginManager.deleteLoginUser();
        User user = new User();
        user.setUserId(uid);
        user.setNickname("Tom");
        LoginManager.saveLoginUser(user);
    }

    /** Stores a message as the app does, its content naming sender, receiver and time. */
    public static ChatMessage store(String sender, String receiver, int code, long timestamp) {
        ChatMessage message = new ChatMessage();
        message.setSender(sender);
        message.setReceiversUid(receiver);
        message.setCode(code);
        message.setTimestamp(timestamp);
        // The content encodes sender, receiver and timestamp, such as "7>42@1", so each stored row
        // is distinct and traceable.
        message.setContent(sender + ">" + receiver + "@" + timestamp);
        // Inserts what createSession returns and blocks on the insert's first result, so the row
        // is in the database when store returns.
        ChatDBManager.insert(message.createSession()).blockingFirst();
        return message;
    }

    public static List<ChatMessage> stored() {
        // Reads every row of the message table through a new session; tests index the result in
        // the order the rows were stored.
        return DBManager.getInstance().getNewSession().getChatMessageDao().loadAll();
    }
}
