/*
 * Forwards the value to the source and returns its Collection result.
 */
package unnamed;

import java.util.Collection;

public final class CollectionHelper {

    public static Collection toCollection(com.applovin.exoplayer2.common.a.z source, Object value) {
        return source.a(value);
    }
}
