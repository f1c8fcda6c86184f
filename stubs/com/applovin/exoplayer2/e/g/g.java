// Stand-in for ExoPlayer's Mp4 extractor (R8 name e.g.g): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.Extractor;

public final class g implements Extractor {
    public static Extractor[] h() {
        return new Extractor[]{new g()};
    }
}
