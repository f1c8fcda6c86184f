/*
 * Schedules, cancels and shows app notifications through Android's alarm and notification
 * services. scheduleDailyAlarm first calls cancelAlarm, then re-enables the receiver component and
 * registers a daily repeating broadcast. cancelAlarm disables that component, cancels the alarm
 * and cancels its PendingIntent. showNotification builds a notification that opens cls on top of
 * its parent stack. It registers the channel on Android O and above, then posts the notification.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.mggames.card29.R;

import java.util.Calendar;

public class NotificationHelper {
    /**
     * This is the request code of every PendingIntent built here and also the id of the posted
     * notification.
     */
    static final int REQUEST_CODE = 100;

    public static void cancelAlarm(Context context, Class<?> cls) {
        ComponentName component = new ComponentName(context, cls);
        // A disabled component no longer receives broadcasts. DONT_KILL_APP keeps the running
        // process alive while the state changes.
        context.getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, cls);
        PendingIntent sender;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            sender = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            sender = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        // Besides removing the alarm, this also cancels the PendingIntent token itself.
        sender.cancel();
    }

    public static void createNotificationChannel(Context context, NotificationManager notificationManager, Notification.Builder builder) {
        // NotificationChannel exists only from API 26, so older versions skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = context.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setVibrationPattern(new long[]{100, 250});
            // Gives the builder this channel's id so the posted notification lands in the channel
            // configured here.
            builder.setChannelId(notificationChannel.getId());
            // Calling this again with the same id does not create a second channel.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Schedules a daily broadcast at the given hour (0-23) and minute. At 18:30 with hour 9 and
     * minute 0, the first fire is tomorrow at 09:00:00.
     */
    public static void scheduleDailyAlarm(Context context, Class<?> cls, String action, int hour, int minute, Bundle bundle) {
        Calendar currentDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Milliseconds keep their current value, so the trigger can fall up to a second past the
        // whole minute.
        calendar.set(Calendar.SECOND, 0);
        // This runs before the component is re-enabled below, because cancelAlarm disables it.
        cancelAlarm(context, cls);
        // A time still ahead today stays today: at 08:00, hour 9 and minute 0 fire one hour later.
        if (calendar.before(currentDate)) {
            calendar.add(Calendar.DATE, 1);
        }
        ComponentName component = new ComponentName(context, cls);
        context.getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, cls);
        // Extras travel under the "data" key. A null bundle or null action is simply left unset.
        if (bundle != null)
            intent.putExtra("data", bundle);
        if (action != null)
            intent.setAction(action);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at wall-clock time. Inexact repeating lets the system shift
        // delivery to batch alarms. The interval is 86,400,000 ms, one day.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
    }

    /**
     * REQUEST_CODE serves as both the pending intent's request code and the notification id, so
     * each call replaces the previous notification.
     */
    public static void showNotification(Context context, Class<?> cls, String title, String message, int color) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(context, cls);
        // CLEAR_TOP closes activities above an existing cls instance instead of stacking a new one
        // on top.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parents declared for cls, so Back from the opened screen leads through them.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification.Builder builder = new Notification.Builder(context, context.getString(R.string.default_notification_channel_id));
        builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.white_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_icon))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setColor(color)
                .setContentIntent(resultPendingIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered before notify, because from API 26 a notification posted to an
        // unknown channel is not shown.
        createNotificationChannel(context, notificationManager, builder);
        notificationManager.notify(REQUEST_CODE, builder.build());
    }
}
