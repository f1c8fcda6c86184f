// Stand-in for ExoPlayer's MediaSource interface (R8 name h.p).
package com.applovin.exoplayer2.h;

public interface p {
}
