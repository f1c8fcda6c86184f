package unnamed;

import android.os.Bundle;

/** The launcher activity: starts the game on the engine's Android backend, with the platform bridge, and schedules the daily reminder (18:00). */
public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(new CardGameScreen(new AndroidBridge(this)));
        // Runs on every onCreate, so each recreation of the activity asks for the daily 18:00
        // alarm again.
        NotificationHelper.scheduleDailyAlarm(this, ReminderReceiver.class, null, 18, 0, null);
    }
}
