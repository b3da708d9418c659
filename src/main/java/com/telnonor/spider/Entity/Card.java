/*
 * Holds a user card (uid, avatar, nickname, content) and converts it to and from JSON with
 * fastjson, stripping line breaks before parsing.
 */
package com.telnonor.spider.Entity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 卡片
 */
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uid;
    public String headsmall;
    public String nickname;
    public String content;

    public Card(String uid, String headsmall, String nickname, String content) {
        this.uid = uid;
        this.headsmall = headsmall;
        this.nickname = nickname;
        this.content = content;
    }

    public Card() {

    }

    /**
     * json转Card
     *
     * @param info
     * @return
     */
    public static Card getInfo(String info) {
        Card card = null;
        try {
            // Removes every run of carriage returns and line feeds, so "a\r\n\nb" becomes "ab".
            // This also joins line breaks inside string values.
            info = info.replaceAll("(\\r|\\n|\\r\\n)+", "");
            Log.d("Card", "json==" + info);
            // Any failure here is caught and returns null, including a null info that makes the
            // replaceAll call above throw.
            card = JSONObject.parseObject(info, Card.class);
        } catch (Exception e) {
            card = null;
            e.printStackTrace();
        }
        return card;
    }

    /**
     * Card转json
     *
     * @param card
     * @return
     */
    public static String getInfo(Card card) {
        String info = "";
        info = JSONObject.toJSON(card).toString();
        return info;
    }
}
