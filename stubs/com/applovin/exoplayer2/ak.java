// Stand-in for ExoPlayer's PlaybackException (R8 name ak).
package com.applovin.exoplayer2;

public class ak extends Exception {
}
