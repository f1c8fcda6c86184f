/*
 * Event built from a JsonSerializable source that always reports the LOCATION type.
 */
package unnamed;

public final class LocationTrigger extends BaseEvent {
    public LocationTrigger(JsonSerializable source) {
        super(source);
    }

    @Override
    public final EventType getType() {
        return EventType.LOCATION;
    }
}
