/*
 * Sends a member-refresh push to each given identify on a background task. doInBackground builds a
 * JSON payload per recipient that carries the current user id, the group id and push type 3, and
 * then hands it to push, which forwards it to the shared pushGroup call.
 */
package com.telnonor.spider.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.global.AsyncTask;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

/**
 * 功能描述：发送消息
 */
public class AsyncNotifyUser extends AsyncTask<String,Void,Void> {
    private Context context;
    private String groupId;

    public AsyncNotifyUser(Context context,String groupId) {
        this.context = context;
        this.groupId=groupId;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Joining and then splitting flattens comma-packed arguments, so ("a,b", "c") becomes a,
        // b, c; with no arguments, one empty identify is left.
        String identifies[] = TextUtils.join(",", params).split(",");

        for (String identify:identifies) {
            XmppPush xmppPush = new XmppPush();
            xmppPush.setFid(ResearchCommon.getUserId(context)).setIdentify("刷新成员").setChatGroupId(groupId).setPushType(3);
            //发送的内容
            String content = JSON.toJSONString(xmppPush);
            try {
                push(identify, content);
            } catch (com.telnonor.spider.net.ResearchException e) {
                // A failed push is only printed, so the loop moves on to the next recipient.
                e.printStackTrace();
            }
        }
        return null;
    }

    private synchronized void push(String Identify, String content) throws com.telnonor.spider.net.ResearchException{
        String pushstate = ResearchCommon.getResearchInfo().pushGroup(Identify, content);
        Log.d("AsyncNotifyUser", "push" + pushstate);
    }
}
