/*
 * Holds a non-null list of log requests. Equality, hash code and string form all come from that
 * list alone.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequestValue extends BatchedLogRequest {
    public final List<LogRequest> logRequests;

    public BatchedLogRequestValue(List<LogRequest> logRequests) {
        // A null list fails here with a NullPointerException carrying "Null logRequests".
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BatchedLogRequest with an equal list from getLogRequests() counts as equal, whatever its concrete class.
        if (o instanceof BatchedLogRequest) {
            BatchedLogRequest other = (BatchedLogRequest) o;
            return this.logRequests.equals(other.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes, as equals requires.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
