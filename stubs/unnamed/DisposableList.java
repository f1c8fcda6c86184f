// Stand-in for the engine's AssetManager: queues assets, loads them through the loader of their class on update(), hands them out by name.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DisposableList {
    private final EntrySource source;
    private final Map<Class<?>, ResourceLoader> loaders = new HashMap<>();
    private final LinkedHashMap<String, Class<?>> queued = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public DisposableList() {
        this(null);
    }

    public DisposableList(EntrySource source) {
        this.source = source;
        // Fonts have no loader registered by the game: they are read from the same source.
        loaders.put(Backdrop.class, new ResourceLoader() {
            @Override
            public Object load(EntrySource src, String name) {
                return new Backdrop(src.resolve(name));
            }
        });
    }

    public <T> void setLoader(Class<T> type, ResourceLoader loader) {
        loaders.put(type, loader);
    }

    public <T> void load(String name, Class<T> type) {
        if (!loaded.containsKey(name)) queued.put(name, type);
    }

    /** Loads one queued asset per call; true once nothing is left in the queue. */
    public boolean update() {
        if (queued.isEmpty()) return true;
        Map.Entry<String, Class<?>> next = queued.entrySet().iterator().next();
        queued.remove(next.getKey());
        ResourceLoader loader = loaders.get(next.getValue());
        if (loader == null) throw new IllegalStateException("No loader for " + next.getValue().getSimpleName());
        loaded.put(next.getKey(), loader.load(source, next.getKey()));
        return queued.isEmpty();
    }

    public float getProgress() {
        int total = loaded.size() + queued.size();
        return total == 0 ? 1f : (float) loaded.size() / total;
    }

    public <T> T get(String name, Class<T> type) {
        Object asset = loaded.get(name);
        // Throws IllegalStateException here; libGDX throws GdxRuntimeException.
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + name);
        return type.cast(asset);
    }

    /**
     * Forgets the assets without disposing them; libGDX's AssetManager disposes each loaded asset.
     */
    public void dispose() {
        queued.clear();
        loaded.clear();
    }
}
