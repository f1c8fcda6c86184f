// Stand-in for the transport runtime's transport context as its event store lists it: passed to a work scheduler as its Frame.
package unnamed;

public interface PendingEvent extends Frame {
}
