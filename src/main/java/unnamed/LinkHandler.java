/*
 * Forwards URL events onto the EventBus as UrlCommands.
 */
package unnamed;

public final class LinkHandler implements ResultCallback {
    public String lastUrl;

    @Override
    public final void onResult(Object o) {
        var urlEvent = (UrlEvent) o;
        var url = urlEvent.url;
        var isTop = urlEvent.isTop;
        // Only a non-null top-level URL that differs from the last forwarded one passes, so the
        // same URL arriving twice in a row posts once.
        if (url != null && !url.equals(lastUrl) && isTop) {
            DebugLogger.log();
            lastUrl = url;
            EventBus.getInstance().post(new UrlCommand(new UrlRequest(url, isTop)));
        }
    }

}
