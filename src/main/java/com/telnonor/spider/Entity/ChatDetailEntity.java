/*
 * Bundles a Login with a chat-type code and a group-manager flag, all set by copying constructor
 * arguments; the no-argument form leaves type 0 and the flag false.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * 聊天信息
 */
public class ChatDetailEntity implements Serializable {
    private static final long serialVersionUID = -148538571545L;
    public Login mLogin;
    public int mType = 0; // 0是与好友聊天，1是群组聊天，2是临时聊天
    public boolean isManger; // 只限群聊（true代表群主或管理员，false代表群组一般成员）

    public ChatDetailEntity() {
    }

    public ChatDetailEntity(Login login, int type) {
        mLogin = login;
        mType = type;
    }

    public ChatDetailEntity(Login login, int type, boolean isManger) {
        mLogin = login;
        mType = type;
        this.isManger = isManger;
    }

}
