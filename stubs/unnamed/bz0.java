// Stand-in for the transport runtime's EventStore interface under its R8 name: another name of DataStore.
package unnamed;

public interface bz0 extends DataStore {
}
