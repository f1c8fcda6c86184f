// Stand-in for ExoPlayer's ExtractorsFactory interface (R8 name e.l).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
