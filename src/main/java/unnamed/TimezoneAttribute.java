/*
 * Wraps a timezone source as an event whose type is always TIMEZONE.
 */
package unnamed;

public final class TimezoneAttribute extends BaseEvent {
    public TimezoneAttribute(TimezoneSource source) {
        super(source);
    }

    @Override
    public final EventType getType() {
        return EventType.TIMEZONE;
    }
}
