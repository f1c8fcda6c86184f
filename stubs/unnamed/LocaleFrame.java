// Stand-in for Flurry's locale frame: carries a LocaleData on the bus.
package unnamed;

public class LocaleFrame extends BaseEvent {
    public LocaleFrame(LocaleData data) {
        super(data);
    }

    @Override
    public EventType getType() {
        return EventType.LOCALE;
    }
}
