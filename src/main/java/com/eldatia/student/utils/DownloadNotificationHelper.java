/*
 * Shows download progress as a single notification. Every sendDefaultNotice call posts under the
 * same fixed ID and so replaces the previous notification, and cancelNotification removes it by
 * that ID.
 */
package com.eldatia.student.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.eldatia.student.R;

/**
 * 下载更新的通知栏进度
 */
public class DownloadNotificationHelper {

    private static final String CHANNEL_ID = "download";
    private static final String CHANNEL_NAME = "下载更新";
    private static final int NOTIFICATION_ID = 10000;

    private DownloadNotificationHelper() {
    }

    /**
     * 显示（或更新）下载进度通知，progress 为 0-100
     */
    public static void sendDefaultNotice(Context context, String title, String content, int progress) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification needs a channel. Creating a channel whose ID already
            // exists does not add a second one, so this runs on every update without duplicates.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW));
        }
        // With progress 45 the text reads the content, two spaces, then "45%". Alert-once keeps
        // updates silent. Below 100 the notification stays ongoing; at 100 it can be swiped away
        // and is cleared on tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content + "  " + progress + "%")
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < 100)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
