// Stand-in for ExoPlayer's TrackOutput interface (R8 name e.x): its two sample-data writes.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface x {
    int a(com.applovin.exoplayer2.k.g input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException;

    void a(com.applovin.exoplayer2.l.y data, int length, int sampleDataPart);
}
