/*
 * Holds a backend result's status and the milliseconds to wait before the next request in final
 * fields, and rejects a null status when constructed. Equality checks against any BackendResult
 * through its getters, and the hash uses the same two values.
 */
package unnamed;

public final class BackendResponse extends BackendResult {
    public final BackendResult.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(BackendResult.Status status, long nextRequestWaitMillis) {
        if (status == null) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }

    @Override
    public long getWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public BackendResult.Status getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BackendResult) {
            BackendResult other = (BackendResult) o;
            return this.status.equals(other.getStatus()) && this.nextRequestWaitMillis == other.getWaitMillis();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // The long wait is xored with its own upper 32 bits shifted down, because >>> binds
        // tighter than ^, and the int cast then keeps the low 32 bits; a wait of 1 adds just 1.
        return (int) (((this.status.hashCode() ^ 1000003) * 1000003) ^ waitMillis ^ waitMillis >>> 32);
    }
}
