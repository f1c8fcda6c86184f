// Stand-in for the transport runtime's event store as the work initializer reads it: lists the contexts with pending events.
package unnamed;

public interface EventSource {
    Iterable<PendingEvent> pendingEvents();
}
