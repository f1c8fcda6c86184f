/*
 * Builds arrays of extractor instances through one shared INSTANCE. The Uri-and-Map overload
 * passes this factory on to ExtractorUtil, and the no-argument overload returns the result of a
 * static call.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {

    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorUtil.extractorsFromFactory(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c.d();
    }
}
