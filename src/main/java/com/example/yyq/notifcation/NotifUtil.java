/*
 * Builds and posts one Android notification through a chain of setters that each store a value and
 * return this. sendNotifiction copies the stored values into a NotificationCompat.Builder and
 * hands it, with the channel id, to the IWNotification helper. setChanelld also creates and
 * registers the channel; if it is never called, the builder gets a null channel id. cancel removes
 * the notification by notificationId, so the id must not change between sending and cancelling.
 * setIntent records targetId in a static field that all instances share.
 */
package com.example.yyq.notifcation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

public class NotifUtil {
    private Context context;

    private IWNotification mIwNotification;

    private String title = "";
    private String contenttext = "";
    /**
     * Defaults to the moment the object was built, not the moment the notification is sent.
     */
    private long time = System.currentTimeMillis();
    private int smallIcon;
    private Bitmap largeIcon;
    private String chanelld;
    /**
     * Every instance uses 1023 unless setNotificationId is called.
     */
    private int notificationId = 1023;
    private int number = 1;
    private PendingIntent pendingIntent;
    /**
     * Static, so the latest setIntent call from any instance overwrites it; targetId is not put
     * into the Intent.
     */
    public static String mtargetId;

    public NotifUtil(Context context) {

        this.context = context;
        mIwNotification = new WNotification(context);

    }

    public NotifUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotifUtil setContentText(String contentText) {
        this.contenttext = contentText;
        return this;
    }

    public NotifUtil setTime(long time) {
        this.time = time;
        return this;
    }

    public NotifUtil setSmallIcon(int resId) {
        this.smallIcon = resId;
        return this;
    }

    public NotifUtil setLargeIcon(int resId) {
        // Decoded at once; if the resource cannot be decoded, BitmapFactory returns null and
        // sendNotifiction skips the large icon.
        this.largeIcon = BitmapFactory.decodeResource(context.getResources(), resId);
        return this;
    }

    public NotifUtil setIntent(Class<?> cls, String targetId) {
        Intent intent = new Intent(context, cls);
        mtargetId = targetId;
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return this;
    }

    /**
     * 设置通知信道
     *
     * @param chanelld  信道ID
     * @param chanelldp 信道名称
     */
    public NotifUtil setChanelld(String chanelld, String chanelldp) {
        this.chanelld = chanelld;
        // The channel is created with high importance and registered through the helper right
        // away.
        NotificationChannel notificationChannel = mIwNotification.createNotificationChannel(chanelld, chanelldp, WNotification.IMPORTANCE_HIGH);
        mIwNotification.addNotificationChannel(notificationChannel);
        return this;
    }

    public NotifUtil setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public NotifUtil setNumber(int number) {
        this.number = number;
        return this;
    }

    public boolean areNotificationsEnabled() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Before API 24 this check does not run, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean isOpened = mNotificationManager.areNotificationsEnabled();
            if (isOpened) {
                return true;
            } else {
                // When notifications are off, a short toast asks the user to turn them on and mark
                // them important, and the method returns false.
                Toast.makeText(context, "请将打开手机通知，并设为重要通知", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void sendNotifiction() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, chanelld);
        builder.setContentTitle(title);
        builder.setContentText(contenttext);
        builder.setWhen(time);
        builder.setSmallIcon(smallIcon);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        builder.setNumber(number);
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        // With no intent set, tapping the notification only dismisses it.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        mIwNotification.showNotification(notificationId, builder, chanelld);
    }

    public void cancel() {
        // Uses the current notificationId, so it cancels whatever was last posted under that id.
        mIwNotification.cancelNotification(notificationId);
    }
}
