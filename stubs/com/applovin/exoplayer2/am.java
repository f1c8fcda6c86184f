// Stand-in for ExoPlayer's PlaybackParameters (R8 name am).
package com.applovin.exoplayer2;

public class am {
}
