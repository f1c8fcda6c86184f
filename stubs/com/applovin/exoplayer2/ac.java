// Stand-in for ExoPlayer's MediaMetadata (R8 name ac).
package com.applovin.exoplayer2;

public class ac {
}
