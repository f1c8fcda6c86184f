/*
 * Supplies media extractors to the player library through ExtractorsFactory, shared as a single
 * stateless DEFAULT instance.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

public final class ExtractorProvider implements ExtractorsFactory {

    public static final ExtractorProvider DEFAULT = new ExtractorProvider();

    @Override
    public final Extractor[] createExtractors() {
        // Delegates to a static library factory for the full extractor list.
        return com.applovin.exoplayer2.e.i.e.d();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Hands itself, the URI and the response headers to ExtractorUtil, which builds the
        // result.
        return ExtractorUtil.createExtractors(this, uri, responseHeaders);
    }
}
