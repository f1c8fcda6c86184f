package unnamed;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.mggames.card29.R;

import java.util.Calendar;

public class NotificationHelper {
    static final int TAG = 100;

    /**
     * Disables the receiver component and cancels its alarm; request code 100 and the component
     * match what scheduleDailyAlarm registers.
     */
    public static void cancelAlarm(Context context, Class<?> cls) {
        ComponentName ret = new ComponentName(context, cls);
        context.getPackageManager().setComponentEnabledSetting(ret, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, cls);
        PendingIntent sender;
        // FLAG_IMMUTABLE is only used from API 23; older releases get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            sender = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        // Also cancels the PendingIntent itself so it cannot be sent later.
        sender.cancel();
    }

    /**
     * Channels exist only from API 26; below that nothing is created and the builder keeps its
     * channel id.
     */
    public static void createNotificationChannel(Context context, NotificationManager notificationManager, NotificationSupport.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence str = context.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), str, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-256);
            // Android reads this as wait 100 ms, then vibrate 250 ms.
            notificationChannel.setVibrationPattern(new long[]{100, 250});
            builder.setChannelId(notificationChannel.getId());
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Schedules a daily broadcast at hour i (0-23) and minute i2. At 18:30 with i=9 and i2=0, the
     * first fire is tomorrow at 09:00:00.
     */
    public static void scheduleDailyAlarm(Context context, Class<?> cls, String str, int i, int i2, Bundle bundle) {
        Calendar currentDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, i);
        calendar.set(Calendar.MINUTE, i2);
        calendar.set(Calendar.SECOND, 0);
        // Must run before enabling below, because cancelAlarm disables the component and would
        // undo it.
        cancelAlarm(context, cls);
        if (calendar.before(currentDate)) {
            calendar.add(Calendar.DATE, 1);
        }
        ComponentName ret = new ComponentName(context, cls);
        context.getPackageManager().setComponentEnabledSetting(ret, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1);
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtra("data", bundle);
        if (str != null)
            intent.setAction(str);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 24*60*60*1000 = 86,400,000 ms, one day; inexact, so the system may shift each delivery.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
    }

    /**
     * TAG serves as both the request code and the notification id, so each call replaces the
     * previous notification.
     */
    public static void showNotification(Context context, Class<?> cls, String title, String message, int color) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(context, cls);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ParentStackBuilder stackBuilder = ParentStackBuilder.create(context);
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = stackBuilder.getPendingIntent(TAG, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(TAG, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationSupport.Builder mBuilder = new NotificationSupport.Builder(context, context.getString(R.string.default_notification_channel_id));
        mBuilder.setTitle(title)
                .setText(message)
                .setSmallIcon(R.drawable.white_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_icon))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setColor(color)
                .setContentIntent(resultPendingIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify on API 26 and later, or the notification is not
        // shown.
        createNotificationChannel(context, notificationManager, mBuilder);
        notificationManager.notify(TAG, mBuilder.build());
    }
}
