// Stand-in for the transport runtime's obfuscated event store type: another name of DataStore.
package unnamed;

public interface bz0 extends DataStore {
}
