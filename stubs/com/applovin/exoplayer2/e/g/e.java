// Stand-in for ExoPlayer's FragmentedMp4 extractor (R8 name e.g.e): its factory method gives one new extractor; it parses nothing.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.Extractor;

public final class e implements Extractor {
    public static Extractor[] f() {
        return new Extractor[]{new e()};
    }
}
