/*
 * Wraps a payload as an event of type SESSION_ID; the factory builds that payload from a session
 * id, start and end times, and a state code.
 */
package unnamed;

public final class SessionIdAttribute extends BaseEvent {
    public SessionIdAttribute(JsonSerializable payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.SESSION_ID;
    }

    public static SessionIdAttribute create(long sessionId, long startTime, long endTime, int sessionState) {
        return new SessionIdAttribute(new SessionEvent(sessionId, startTime, endTime, sessionState));
    }
}
