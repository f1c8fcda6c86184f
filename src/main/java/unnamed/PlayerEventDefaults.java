/*
 * Empty static handlers, one per player event, each taking the receiving listener first and then
 * the event's values. Every body is empty, so calling any of them does nothing and returns
 * nothing. A caller that wants an event ignored can call the matching method here. Four of them
 * are marked deprecated.
 */
package unnamed;

public final class PlayerEventDefaults {
    public static void onIsPlayingChanged(com.applovin.exoplayer2.an.b listener, boolean isPlaying) {
    }

    public static void onTimelineChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ba timeline, int reason) {
    }

    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.am parameters) {
    }

    public static void onPlayWhenReadyChanged(com.applovin.exoplayer2.an.b listener, boolean playWhenReady, int reason) {
    }

    public static void onPlayerError(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ak error) {
    }

    public static void onPlaybackStateChanged(com.applovin.exoplayer2.an.b listener, int state) {
    }

    public static void onPlaybackSuppressionReasonChanged(com.applovin.exoplayer2.an.b listener, int reason) {
    }

    public static void onMediaMetadataChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ac metadata) {
    }

    /**
     * Deprecated form that gets play-when-ready and the state in one call; it ignores both, like
     * the rest.
     */
    @Deprecated
    public static void onPlayerStateChangedLegacy(com.applovin.exoplayer2.an.b listener, boolean playWhenReady, int state) {
    }

    /**
     * Gets the player and the batch of events together and ignores both.
     */
    public static void onEvents(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an player, com.applovin.exoplayer2.an.c events) {
    }

    /**
     * Takes the same parameters as onPlayerError and is just as empty.
     */
    public static void onPlayerErrorChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ak error) {
    }

    public static void onPositionDiscontinuity(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition, int reason) {
    }

    /**
     * Deprecated form that carries only the reason code, without the old and new positions that
     * onPositionDiscontinuity receives.
     */
    @Deprecated
    public static void onPositionDiscontinuityLegacy(com.applovin.exoplayer2.an.b listener, int reason) {
    }

    /**
     * Takes only the listener, so there is no event data to ignore.
     */
    @Deprecated
    public static void onSeekProcessedLegacy(com.applovin.exoplayer2.an.b listener) {
    }

    /**
     * Deprecated twin of onShuffleModeEnabledChanged with the same flag; it is empty too.
     */
    @Deprecated
    public static void onShuffleModeEnabledLegacy(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }

    public static void onTracksChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.h.ad trackGroups,
            com.applovin.exoplayer2.j.h trackSelections) {
    }

    public static void onAvailableCommandsChanged(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an.a commands) {
    }

    public static void onIsLoadingChanged(com.applovin.exoplayer2.an.b listener, boolean isLoading) {
    }

    public static void onRepeatModeChanged(com.applovin.exoplayer2.an.b listener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }

    public static void onMediaItemTransition(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ab item, int reason) {
    }
}
