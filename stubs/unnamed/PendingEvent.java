// Stand-in for the transport runtime's transport context as its event store lists it: a Frame.
package unnamed;

public interface PendingEvent extends Frame {
}
