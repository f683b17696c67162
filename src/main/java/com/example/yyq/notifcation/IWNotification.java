package com.example.yyq.notifcation;

import android.app.NotificationChannel;
import android.support.v4.app.NotificationCompat;

/**
 * Posts and removes local notifications, and registers their channels.
 */
public interface IWNotification {
    /** A channel to register, or null below Android 8 (no channels there). */
    NotificationChannel createNotificationChannel(String id, String name, int importance);

    void addNotificationChannel(NotificationChannel channel);

    void showNotification(int id, NotificationCompat.Builder builder, String channelId);

    void cancelNotification(int id);
}
