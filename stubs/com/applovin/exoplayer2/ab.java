// Stand-in for ExoPlayer's MediaItem (R8 name ab).
package com.applovin.exoplayer2;

public class ab {
}
