// Stand-in for Flurry's worker configuration: one shared parent worker per kind of work.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class ThreadConfig {
    public enum Type { DATA_PROCESSOR, PROVIDER }

    public static final Map<Type, Task2> parents = new EnumMap<Type, Task2>(Type.class);

    public static synchronized Task2 forType(Type type) {
        Task2 parent = parents.get(type);
        if (parent == null) {
            parent = new TaskWorker(type.name(), null);
            parents.put(type, parent);
        }
        return parent;
    }
}
