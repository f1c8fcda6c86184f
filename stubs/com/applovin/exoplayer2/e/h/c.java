// Stand-in for ExoPlayer's Ogg extractor (R8 name e.h.c): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.Extractor;

public final class c implements Extractor {
    public static Extractor[] d() {
        return new Extractor[]{new c()};
    }
}
