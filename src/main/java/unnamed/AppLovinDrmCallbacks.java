/*
 * Static hooks over a session manager. release and prepare do nothing. preacquireSession ignores
 * all four arguments and returns the static field b of its return type.
 */
package unnamed;

import android.os.Looper;

public final class AppLovinDrmCallbacks {

    public static com.applovin.exoplayer2.d.h.a preacquireSession(
            com.applovin.exoplayer2.d.h drmSessionManager,
            Looper playbackLooper,
            com.applovin.exoplayer2.d.g.a eventDispatcher,
            com.applovin.exoplayer2.v format) {
        return com.applovin.exoplayer2.d.h.a.b;
    }

    public static void release(com.applovin.exoplayer2.d.h drmSessionManager) {

    }

    public static void prepare(com.applovin.exoplayer2.d.h drmSessionManager) {

    }
}
