// Stand-in for Flurry's frame bus: keeps every posted frame in order and sends nothing anywhere.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventBus {
    public static final EventBus instance = new EventBus();

    public final List<Frame> posted = Collections.synchronizedList(new ArrayList<>());

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Frame frame) {
        posted.add(frame);
    }
}
