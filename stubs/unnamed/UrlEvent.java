// Stand-in for the web view's URL-change event: the URL and whether it is the top frame.
package unnamed;

public class UrlEvent {
    public final String url;
    public final boolean isTop;

    public UrlEvent(String url, boolean isTop) {
        this.url = url;
        this.isTop = isTop;
    }
}
