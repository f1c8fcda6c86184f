/*
 * An event that wraps serialized data and whose type always reports LAUNCH_OPTIONS.
 */
package unnamed;

public final class LaunchOptionsCommand extends BaseEvent {

    public LaunchOptionsCommand(JsonSerializable data) {
        super(data);
    }

    @Override
    public final EventType getType() {
        return EventType.LAUNCH_OPTIONS;
    }

}
