package unnamed;

/**
 * Adds nothing to BaseEvent but the REFERRER kind returned from getType().
 */
public final class ReferrerSource
        extends BaseEvent {


    public ReferrerSource(JsonSerializable data) {
        super(data);
    }

    @Override
    public final EventType getType() {
        return EventType.REFERRER;
    }
}
