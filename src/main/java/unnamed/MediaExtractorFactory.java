/*
 * Implements l with a shared DEFAULT instance. createExtractors returns the array from g.g.h(),
 * and a(uri, headers) passes this factory to ExtractorUtil.extractorsFromFactory.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class MediaExtractorFactory implements com.applovin.exoplayer2.e.l {

    public static final MediaExtractorFactory DEFAULT = new MediaExtractorFactory();

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g.h();
    }

    @Override
    public h_2[] a(Uri uri, Map responseHeaders) {
        return ExtractorUtil.extractorsFromFactory(this, uri, responseHeaders);
    }
}
