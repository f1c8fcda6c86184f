// Stand-in for ExoPlayer's DecoderCounters (R8 name c.e).
package com.applovin.exoplayer2.c;

public class e {
}
