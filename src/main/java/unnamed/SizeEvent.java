/*
 * Wraps a JSON-serialisable payload as an event whose type is always APP_STATE.
 */
package unnamed;

public final class SizeEvent extends BaseEvent {
    public SizeEvent(JsonSerializable jsonSerializable) {
        super(jsonSerializable);
    }

    @Override
    public final EventType getType() {
        return EventType.APP_STATE;
    }
}
