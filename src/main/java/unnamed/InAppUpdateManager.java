/*
 * Contract for in-app updates: requestUpdateInfo yields AppUpdateInfo as a Task, which startUpdate
 * then uses to launch an update for an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

public interface InAppUpdateManager {


    boolean startUpdate(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;
    Task<AppUpdateInfo> requestUpdateInfo();
}
