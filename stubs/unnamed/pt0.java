// Stand-in for the transport API's Transport.
package unnamed;

public interface pt0<T> {
}
