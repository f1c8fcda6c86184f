// Stand-in for ExoPlayer's Extractor interface under its readable name.
package com.applovin.exoplayer2.e;

public interface Extractor extends h_2 {
}
