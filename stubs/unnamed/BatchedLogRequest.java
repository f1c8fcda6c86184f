// Stand-in for the transport backend's BatchedLogRequest: the log requests of one upload.
package unnamed;

import java.util.List;

public abstract class BatchedLogRequest {
    public abstract List<LogRequest> getLogRequests();
}
