// Stand-in for the transport runtime's uploader under its R8 name: h records a batch of events for a context.
package unnamed;

public interface nx0 {
    void h(Iterable events, cv0 encoding, long timestampMs);
}
