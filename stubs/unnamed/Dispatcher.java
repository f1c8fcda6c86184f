// Stand-in for Flurry's frame router: keeps every routed frame in order and sends nothing anywhere.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {
    public final List<Frame> routed = new ArrayList<>();

    public void route(Frame frame) {
        routed.add(frame);
    }
}
