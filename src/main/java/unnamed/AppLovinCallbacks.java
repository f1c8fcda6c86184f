/*
 * Four static methods take a listener object and sometimes one more argument. Every body is empty,
 * so calling them changes no state and has no effect.
 */
package unnamed;

/**
 * <p><b>EXOPLAYER2:</b> Empty default implementations of listener callbacks.</p>
 */
public final class AppLovinCallbacks {
    public static void onPositionAdvancing(com.applovin.exoplayer2.b.h.c listener, long playoutStartSystemTimeMs) {
    }

    public static void onOffloadBufferEmptying(com.applovin.exoplayer2.b.h.c listener) {
    }

    public static void onAudioSinkError(com.applovin.exoplayer2.b.h.c listener, Exception exception) {
    }

    public static void onOffloadBufferFull(com.applovin.exoplayer2.b.h.c listener, long bufferEmptyingDeadlineMs) {
    }
}
