package unnamed;

public final class ExoPlayerStubs {
    /**
     * Always returns null, whatever the source.
     */
    public static com.applovin.exoplayer2.ba getDefaultTrack(com.applovin.exoplayer2.h.p source) {
        return null;
    }

    /**
     * Always reports support, whatever the source.
     */
    public static boolean isSupported(com.applovin.exoplayer2.h.p source) {
        return true;
    }
}
