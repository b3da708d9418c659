/*
 * On Android 8.0 and above, registers a high-importance notification channel with a red light,
 * badges and public lock-screen visibility; on older versions it does nothing.
 */
package com.galvalia.chat.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class NotificationUtil {

    /**
     * 创建通知
     */
    public static void createNotificationChannel(Context context, String id, String name) {
        // 创建通知渠道, 只有API大于等于26(Android 8.0及以上)可以这样创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets notifications posted to this channel make sound and appear as
            // heads-up alerts.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true); //开启指示灯
            channel.setLightColor(Color.RED); //指示灯颜色
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);  //在管理器中创建该通知渠道
        }
    }
}
