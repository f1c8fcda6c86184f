package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.mggames.card29.R;

/** The daily reminder's alarm receiver (NotificationHelper enables it when it schedules the alarm): posts the reminder. */
public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every alarm posts the same notice: the app's name as title, a fixed message and a yellow
        // colour.
        NotificationHelper.showNotification(context, AndroidLauncher.class, context.getString(R.string.app_name), "Time for a game of 29!", Color.YELLOW);
    }
}
