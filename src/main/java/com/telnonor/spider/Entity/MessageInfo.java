/*
 * Bare holder with public fields and only the default constructor; mLat and mLng start at 0.0 and
 * the strings at null until assigned.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * A chat message as the older screens pass it on: the kind of chat it belongs to (typechat: 100 a
 * user's chat, 300 and 500 group chats), its sender and receiver, and the place a location message
 * shows.
 */
public class MessageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int typechat;
    public String fromid;
    public String toid;
    public double mLat;
    public double mLng;
    public String mAddress;
}
