// Stand-in for the transport runtime's EventStore interface.
package unnamed;

public interface bz0 {
}
