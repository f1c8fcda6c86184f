package unnamed;

public final class LinkHandler implements ResultCallback {
    public String lastUrl;

    @Override
    public final void onResult(Object o) {
        var overrideHandler = (UrlEvent) o;
        var url = overrideHandler.url;
        var isTop = overrideHandler.isTop;
        // Only non-null, top-level URLs that differ from the last posted one go out, so repeats
        // are dropped.
        if (url != null && !url.equals(lastUrl) && isTop) {
            DebugLogger.log();
            lastUrl = url;
            var urlRequest = new UrlRequest(url, isTop);
            var shouldOverride = new UrlCommand(urlRequest);
            EventBus.getInstance().post(shouldOverride);
        }
    }

}
