// Stand-in for the transport runtime's uploader: h records a batch of events for a context.
package unnamed;

public interface Uploader {
    void h(Iterable events, TransportContext transportContext, long timestampMs);
}
