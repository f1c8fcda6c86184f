// Stand-in for ExoPlayer's Adts extractor (R8 name e.i.e): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.Extractor;

public final class e implements Extractor {
    public static Extractor[] d() {
        return new Extractor[]{new e()};
    }
}
