// Stand-in for the transport runtime's transport context as the event store lists it: a Frame.
package unnamed;

public class PendingEvent implements Frame {
}
