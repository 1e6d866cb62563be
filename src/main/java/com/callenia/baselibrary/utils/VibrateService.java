/*
 * Service that vibrates briefly each time it is started and cancels vibration when destroyed. On
 * Android O and later, onCreate first registers a default-importance notification channel and runs
 * the service in the foreground with a fixed notification. Every onStartCommand then triggers a
 * single 300 ms vibration.
 */
package com.callenia.baselibrary.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

/**
 * 震动服务
 */
public class VibrateService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "channel_id";
            String CHANNEL_ONE_NAME = "channel_name";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            Notification notification = new NotificationCompat.Builder(this, "channel_id")
                    .setContentTitle("通知")
                    .setContentText("震动")
                    .build();
            // The notification id is fixed at 1, so the service always shows the same single
            // notification.
            startForeground(1, notification);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // O and later use a one-shot VibrationEffect at default amplitude; older versions use the
        // millisecond overload with the same 300 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建时间和振动大小
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(300);
        }

        // If the process is killed, the system does not recreate the service, so no extra
        // vibration is replayed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service works only through start commands.
        return null;
    }
}
