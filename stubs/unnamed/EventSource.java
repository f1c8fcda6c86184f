// Stand-in for the transport runtime's event source: what a log event names as its source, and the event store's list of contexts with pending events.
package unnamed;

public interface EventSource {
    Iterable<PendingEvent> pendingEvents();
}
