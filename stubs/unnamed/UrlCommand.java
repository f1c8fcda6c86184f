// Stand-in for Flurry's URL frame: carries a UrlRequest on the bus.
package unnamed;

public class UrlCommand extends BaseEvent {
    public final UrlRequest request;

    public UrlCommand(UrlRequest request) {
        super(request);
        this.request = request;
    }

    @Override
    public EventType getType() {
        return EventType.URL;
    }
}
