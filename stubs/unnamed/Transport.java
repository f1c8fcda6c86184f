// Stand-in for the transport API's Transport.
package unnamed;

public interface Transport<T> {
}
