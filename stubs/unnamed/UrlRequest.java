// Stand-in for Flurry's URL frame payload that LinkHandler posts: the URL and its top-frame flag; its JSON is the base frame JSON only.
package unnamed;

public class UrlRequest extends VersionedJsonBase {
    public final String url;
    public final boolean isTop;

    public UrlRequest(String url, boolean isTop) {
        this.url = url;
        this.isTop = isTop;
    }
}
