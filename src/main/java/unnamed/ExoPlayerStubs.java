package unnamed;

public final class ExoPlayerStubs {
    /**
     * Always returns null, whatever the source.
     */
    public static com.applovin.exoplayer2.ba getInitialTimeline(com.applovin.exoplayer2.h.p source) {
        return null;
    }

    /**
     * Always reports a single window, whatever the source.
     */
    public static boolean isSingleWindow(com.applovin.exoplayer2.h.p source) {
        return true;
    }
}
