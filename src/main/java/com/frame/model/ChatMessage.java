/*
 * The fields match the CHAT_MESSAGE columns that ChatMessageDao reads and writes, except count,
 * which is kept only in memory. The session key is built from sender and receiversUid in a fixed
 * order, so a conversation gets one key whichever user sent each message. getItemType asks
 * LoginManager on every call which side of the chat a row belongs to.
 */
package com.frame.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.frame.user.LoginManager;
import com.frame.util.StringUtils;

/**
 * One chat message, as the chat server hands it on and as the CHAT_MESSAGE table keeps it. The
 * messages between two users share one session, whichever of them sent each; code tells chat
 * (100) from system (104) and activity (112) messages. In lists, the logged-in user's own
 * messages are rows of type 0, the others' of type 1.
 */
public class ChatMessage implements MultiItemEntity {
    /**
     * Null until the message is inserted; greenDAO then fills it with the row id.
     */
    private Long _id;
    private String session;
    private String sender;
    private String receiversUid;
    private int code;
    private int type;
    private String title;
    private String icon;
    private String content;
    private String msg;
    private long timestamp;
    /** 1 once read (column IS_READ). */
    private int isRed;
    private int success = 1;
    /** Unread messages of the session, counted by the session list; not stored. */
    private int count;

    /** The session of the two users, the same whichever of them is named first. */
    public static String createSession(String uid, String otherUid) {
        String a = String.valueOf(uid);
        String b = String.valueOf(otherUid);
        // Ordered as text, not as numbers: ids "42" and "7" give "42_7" in either order, since '4'
        // sorts before '7'. A null id becomes the text "null".
        return a.compareTo(b) <= 0 ? a + "_" + b : b + "_" + a;
    }

    /** Sets the session from the sender and the receiver. */
    public ChatMessage createSession() {
        // Overwrites any session already set, and returns this so the call can be chained after
        // the setters.
        session = createSession(sender, receiversUid);
        return this;
    }

    public boolean isMySession(String session) {
        // Rebuilt from this message's two users, so it matches whichever of them sent it.
        return session != null && session.equals(createSession(sender, receiversUid));
    }

    @Override
    public int getItemType() {
        // Computed on every call, so rows follow the user now logged in; with nobody logged in,
        // every row is type 1.
        return LoginManager.isLogin() && StringUtils.equal(LoginManager.getLoginUser().getUserId(), sender) ? 0 : 1;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiversUid() {
        return receiversUid;
    }

    public void setReceiversUid(String receiversUid) {
        this.receiversUid = receiversUid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
