/*
 * Serializable holder of two mutable long values.
 */
package unnamed;

import java.io.Serializable;

public class LongPair implements Serializable {
    public long first;
    public long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
