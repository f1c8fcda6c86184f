/*
 * Defers a ConfigStore.update with a fixed map until get runs. Get returns null, so only the
 * update's side effect matters.
 */
package unnamed;

import java.util.Map;

public final class MapApplyCallable implements Invoker.Supplier {
    public final ConfigStore target;
    public final Map params;

    public MapApplyCallable(ConfigStore target, Map params) {
        this.target = target;
        this.params = params;
    }

    @Override
    public final Object get() {
        this.target.update(this.params);
        return null;
    }
}
