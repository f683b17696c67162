/*
 * Wraps the system notification service: channels are built and registered only on API 26 and
 * later, and notifications are posted and removed by id.
 */
package com.example.yyq.notifcation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * IWNotification on the system NotificationManager.
 */
public class WNotification implements IWNotification {
    public static final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
    private final NotificationManager manager;

    public WNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public NotificationChannel createNotificationChannel(String id, String name, int importance) {
        // NotificationChannel exists only from API 26, so older systems get null, which
        // addNotificationChannel then skips.
        return Build.VERSION.SDK_INT >= 26 ? new NotificationChannel(id, name, importance) : null;
    }

    @Override
    public void addNotificationChannel(NotificationChannel channel) {
        if (channel != null && Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(channel);
    }

    @Override
    public void showNotification(int id, NotificationCompat.Builder builder, String channelId) {
        // A null channelId leaves the builder's channel as it was; on API 26 and later the channel
        // must be registered first for the notification to show.
        if (channelId != null) builder.setChannelId(channelId);
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, builder.build());
    }

    @Override
    public void cancelNotification(int id) {
        manager.cancel(id);
    }
}
