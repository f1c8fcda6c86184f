package unnamed;

/**
 * <p><b>EXOPLAYER2:</b> Empty default implementations of listener callbacks.</p>
 */
public final class AppLovinCallbacks {
    /**
     * Every method here is a no-op, and its arguments are ignored.
     */
    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c mediaSourceEventListener, long value) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c mediaSourceEventListener) {
    }

    public static void onLoadError(com.applovin.exoplayer2.b.h.c mediaSourceEventListener, java.lang.Exception exc) {
    }

    public static void onUpstreamDiscarded(com.applovin.exoplayer2.b.h.c mediaSourceEventListener, long value) {
    }
}
