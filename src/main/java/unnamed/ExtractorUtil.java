/*
 * Static helpers that produce h_2 or Extractor arrays: defaultExtractors gives the same empty
 * result as emptyExtractors, and the two factory overloads return whatever createExtractors yields
 * on the given factory.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorUtil {

    public static h_2[] emptyExtractors() {
        // A new zero-length array on each call.
        return new h_2[0];
    }

    public static h_2[] defaultExtractors() {
        return emptyExtractors();
    }


    public static h_2[] extractorsFromFactory(com.applovin.exoplayer2.e.l extractorFactory,
                                              Uri uri, Map responseHeaders) {

        return extractorFactory.createExtractors();
    }

    public static com.applovin.exoplayer2.e.Extractor[] createExtractors(com.applovin.exoplayer2.e.ExtractorsFactory extractorFactory,
                                                                         Uri uri, Map responseHeaders) {
        return extractorFactory.createExtractors();
    }
}
