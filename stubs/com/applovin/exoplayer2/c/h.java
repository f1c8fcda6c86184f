// Stand-in for ExoPlayer's DecoderReuseEvaluation (R8 name c.h).
package com.applovin.exoplayer2.c;

public class h {
}
