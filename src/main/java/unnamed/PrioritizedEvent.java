/*
 * Value type with a nullable integer code, a required payload and a required priority, with
 * equality and hashing over all three. equals compares against any PrioritizedEventBase through
 * its accessors, and two null codes count as equal.
 */
package unnamed;

public final class PrioritizedEvent<T> extends PrioritizedEventBase<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    /**
     * A null payload or priority throws NullPointerException. Payload is checked first, so when
     * both are null the error names the payload.
     */
    public PrioritizedEvent(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public T payload() {
        return this.payload;
    }

    @Override
    public Priority priority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PrioritizedEventBase) {
            PrioritizedEventBase other = (PrioritizedEventBase) o;

            // Any break out of this labelled block is a mismatch and falls through to return
            // false; only a matching code, payload and priority reach return true.
            compare:
            {
                Integer code = this.code;
                if (code == null) {
                    if (other.code() != null) {
                        break compare;
                    }
                } else if (!code.equals(other.code())) {
                    break compare;
                }

                if (this.payload.equals(other.payload())) {
                    if (this.priority.equals(other.priority())) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int codeHash;
        if (this.code == null) {
            codeHash = 0;
        } else {
            codeHash = this.code.hashCode();
        }

        // Starts from codeHash ^ 1000003, with 0 for a null code; then for payload and then
        // priority it multiplies by 1000003 and xors in that field's hash, letting int overflow
        // wrap.
        return ((codeHash ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }
}
