// Stand-in for ExoPlayer's Timeline (R8 name ba).
package com.applovin.exoplayer2;

public class ba {
}
