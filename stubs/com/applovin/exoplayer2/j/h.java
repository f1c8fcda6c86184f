// Stand-in for ExoPlayer's TrackSelectionArray (R8 name j.h).
package com.applovin.exoplayer2.j;

public class h {
}
