// Stand-in for the engine's object map: a hash map keyed by identity-equal objects.
package unnamed;

import java.util.HashMap;

public class KeyedMap<K, V> extends HashMap<K, V> {
}
