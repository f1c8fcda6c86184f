// Stand-in for ExoPlayer's DrmSessionManager interface (R8 name d.h) with its session reference a and the empty one a.b.
package com.applovin.exoplayer2.d;

public interface h {
    interface a {
        a b = () -> {
        };

        void release();
    }
}
