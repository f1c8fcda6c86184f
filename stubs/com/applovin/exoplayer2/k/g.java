// Stand-in for ExoPlayer's DataReader interface (R8 name k.g).
package com.applovin.exoplayer2.k;

public interface g {
}
