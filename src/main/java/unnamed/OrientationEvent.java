/*
 * Keeps the last defined screen orientation in a static field. It posts an APP_ORIENTATION event
 * on the shared bus only when a new value differs. Undefined values are ignored. The field starts
 * at 0, the undefined constant, so the first defined value always posts.
 */
package unnamed;

import android.content.res.Configuration;

// Event posted to the event bus when the screen orientation changes.
public final class OrientationEvent extends BaseEvent {
  public static int currentOrientation;

  public OrientationEvent(JsonSerializable params) {
    super(params);
  }

  public static void setOrientation(int orientation) {
    if (orientation == Configuration.ORIENTATION_UNDEFINED) {
      return;
    }
    if (currentOrientation != orientation) {
      currentOrientation = orientation;
      EventBus.getInstance().post(new OrientationEvent(new OrientationParams(orientation)));
    }
  }

  @Override
  public final EventType getType() {
    return EventType.APP_ORIENTATION;
  }
}
