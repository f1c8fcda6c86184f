// Stand-in for ExoPlayer's TrackGroupArray (R8 name h.ad).
package com.applovin.exoplayer2.h;

public class ad {
}
