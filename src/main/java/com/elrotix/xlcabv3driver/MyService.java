/*
 * Runs as a started service that, from API 26, creates a default-importance channel and promotes
 * itself to the foreground with a fixed "background service" notification.
 */
package com.elrotix.xlcabv3driver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public final class MyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 26, no channel or foreground notification is created, so the service runs as
        // an ordinary background service.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "background_notification_id";
            String label = "Flutter Background";

            Object systemService = this.getSystemService(NotificationManager.class);
            NotificationManager notificationManager = (NotificationManager)systemService;
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, label, NotificationManager.IMPORTANCE_DEFAULT));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setContentText("This is the background service");
            builder.setContentTitle(label);
            int icon = R.mipmap.ic_launcher;
            builder.setSmallIcon(icon);
            // The notification id passed to startForeground must be non-zero; 101 also identifies
            // this notification for later updates.
            this.startForeground(101, builder.build());
        }

    }
}
