/*
 * Starts WebSocketService whenever a broadcast reaches this receiver, after logging the received
 * action.
 */
package com.galvalia.chat.tools.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvalia.chat.service.WebSocketService;

/**
 * Description: 广播 接收器
 */
public class WakeReceiver extends BroadcastReceiver {
    private static final String TAG = WakeReceiver.class.getSimpleName();
    /**
     * 监听灰度窗口吊起服务
     */
    public static final String GRAY_WAKE_ACTION = "com.wake.gray";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "wake !! wake !! " + action);
        // Both branches build the same explicit Intent for WebSocketService. Whether the action
        // matches GRAY_WAKE_ACTION or is anything else, including null, the receiver ends in
        // startService.
        if (GRAY_WAKE_ACTION.equals(action)) {
            Intent intent1 = new Intent(context, WebSocketService.class);
            context.startService(intent1);
        } else {
            Intent intent1 = new Intent(context, WebSocketService.class);
            context.startService(intent1);
        }
    }
}
