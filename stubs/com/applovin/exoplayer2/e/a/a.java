// Stand-in for ExoPlayer's Amr extractor (R8 name e.a.a): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.Extractor;

public final class a implements Extractor {
    public static Extractor[] e() {
        return new Extractor[]{new a()};
    }
}
