// Stand-in for ExoPlayer's ParsableByteArray (R8 name l.y): a plain holder of bytes.
package com.applovin.exoplayer2.l;

public class y {
    public byte[] data;
}
