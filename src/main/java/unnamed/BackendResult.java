/*
 * Models a backend call's outcome as a status plus a wait before the next request. Each static
 * factory builds one status; only ok carries a real wait, and every error case stores -1.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResult {

    public abstract Status getStatus();

    public abstract long getWaitMillis();

    public enum Status {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR,
        INVALID_PAYLOAD
    }

    public static BackendResult invalidPayload() {
        return new BackendResponse(Status.INVALID_PAYLOAD, -1);
    }

    public static BackendResult transientError() {
        return new BackendResponse(Status.TRANSIENT_ERROR, -1);
    }

    public static BackendResult fatalError() {
        return new BackendResponse(Status.FATAL_ERROR, -1);
    }

    public static BackendResult ok(long nextRequestWaitMillis) {
        return new BackendResponse(Status.OK, nextRequestWaitMillis);
    }
}
