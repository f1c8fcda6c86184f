// Stand-in for the transport runtime's event store type, as the work schedulers take it; holds nothing.
package unnamed;

public interface DataStore {
}
