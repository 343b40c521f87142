/*
 * Started service whose only work is to post an ongoing low-importance notification and go
 * foreground, which makes the process less likely to be killed while it runs. Binding is not
 * supported.
 */
package com.lanrario.yidriver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanrario.yidriver.R;

/**
 * Foreground service that keeps the process alive while MainActivity runs; MainActivity starts
 * and stops it.
 */
public class NotKillService extends Service {
    private static final String CHANNEL_ID = "not_kill";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground within seconds.
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating a channel again with the same id does not
            // add a second one, so this can run on every start.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "后台运行",
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ico_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行，保持听单")
                .build();
        // The notification id passed to startForeground must be non-zero.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the process, the service is not restarted until something starts it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
