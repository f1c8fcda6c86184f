// Stand-in for ExoPlayer's Extractor interface (R8 name e.h).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
