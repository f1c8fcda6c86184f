/*
 * Exposes the result of the delegate's b() call as a Set or as a SortedSet.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.at;

import java.util.Set;
import java.util.SortedSet;

public final class CollectionCasts {
    public static Set asSet(at delegate) {
        return delegate.b();
    }

    public static SortedSet asSortedSet(at delegate) {
        return delegate.b();
    }
}
