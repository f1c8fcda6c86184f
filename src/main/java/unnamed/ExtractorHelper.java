/*
 * Two static pass-throughs that hand their arguments to overloads of a on the given extractor,
 * adding a trailing 0 to each call.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorHelper {
    public static int readSampleData(com.applovin.exoplayer2.e.x extractor, com.applovin.exoplayer2.k.g input, int length, boolean allowEndOfInput) throws IOException {
        return extractor.a(input, length, allowEndOfInput, 0);
    }

    public static void appendSampleData(com.applovin.exoplayer2.e.x extractor, com.applovin.exoplayer2.l.y buffer, int length) {
        extractor.a(buffer, length, 0);
    }
}
