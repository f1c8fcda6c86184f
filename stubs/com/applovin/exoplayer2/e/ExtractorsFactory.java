// Stand-in for ExoPlayer's ExtractorsFactory interface under its readable name; a(uri, map) hands on to createExtractors(uri, map).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory extends l {
    @Override
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map responseHeaders);

    @Override
    default h_2[] a(Uri uri, Map map) {
        return createExtractors(uri, map);
    }
}
