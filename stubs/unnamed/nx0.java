// Stand-in for the transport runtime's obfuscated event store: records a batch of events.
package unnamed;

public interface nx0 {
    void h(Iterable events, cv0 encoding, long timestampMs);
}
