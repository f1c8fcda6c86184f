// Stand-in for the URL request value that LinkHandler posts: the URL and its top-frame flag.
package unnamed;

public class UrlRequest {
    public final String url;
    public final boolean isTop;

    public UrlRequest(String url, boolean isTop) {
        this.url = url;
        this.isTop = isTop;
    }
}
