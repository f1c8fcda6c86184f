package unnamed;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequestValue extends gu0 {
    public final List<ju0> logRequests;

    public BatchedLogRequestValue(List<ju0> logRequests) {
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    @Override
    public List<ju0> c() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any gu0 with an equal list from c() counts as equal, whatever its concrete class.
        if (o instanceof gu0) {
            gu0 other = (gu0) o;
            return this.logRequests.equals(other.c());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the list hash XOR 1000003, so it agrees with equals.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
