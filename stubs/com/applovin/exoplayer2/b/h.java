// Stand-in for ExoPlayer's AudioSink interface (R8 name b.h) with its listener c.
package com.applovin.exoplayer2.b;

public interface h {
    interface c {
    }
}
