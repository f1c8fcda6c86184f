// Stand-in for Flurry's frame bus: keeps every posted frame in order.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    public static final EventBus instance = new EventBus();
    public final List<Object> posted = new CopyOnWriteArrayList<Object>();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object frame) {
        posted.add(frame);
    }
}
