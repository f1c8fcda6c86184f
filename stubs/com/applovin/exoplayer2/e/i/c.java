// Stand-in for ExoPlayer's Ac4 extractor (R8 name e.i.c): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.Extractor;

public final class c implements Extractor {
    public static Extractor[] b() {
        return new Extractor[]{new c()};
    }
}
