package unnamed;

import java.util.Collection;

/**
 * Returns the collection that {@code map} holds for {@code key}.
 */
public final class CollectionHelper2 {

  /**
   * Delegates straight to map and does no checks of its own on key.
   */
  public static Collection getValues(com.applovin.exoplayer2.common.a.ap map, Object key) {
    return map.a(key);
  }
}
