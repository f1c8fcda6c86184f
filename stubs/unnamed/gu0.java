// Stand-in for the transport backend's BatchedLogRequest: the log requests of one upload.
package unnamed;

import java.util.List;

public abstract class gu0 {
    public abstract List<ju0> c();
}
