// Stand-in for ExoPlayer's Wav extractor (R8 name e.j.a): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.Extractor;

public final class a implements Extractor {
    public static Extractor[] d() {
        return new Extractor[]{new a()};
    }
}
