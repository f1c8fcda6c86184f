/*
 * Shared extractor factory whose two lookups both go to ExtractorUtil. The URI-and-map variant
 * passes this factory along, while createExtractors takes the default extractor set.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory4 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory4 INSTANCE = new DefaultExtractorsFactory4();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorUtil.extractorsFromFactory(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return ExtractorUtil.defaultExtractors();
    }
}
