// Stand-in for the frame that carries a UrlRequest on the bus.
package unnamed;

public class UrlCommand {
    public final UrlRequest request;

    public UrlCommand(UrlRequest request) {
        this.request = request;
    }
}
