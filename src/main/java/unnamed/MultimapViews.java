/*
 * Static helpers that both return multimap.c(key), typed once as a Set and once as a Collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class MultimapViews {

    public static Set getSetFor(com.applovin.exoplayer2.common.a.av multimap, Object key) {
        return multimap.c(key);
    }

    public static Collection getCollectionFor(com.applovin.exoplayer2.common.a.av multimap, Object key) {
        return multimap.c(key);
    }
}
