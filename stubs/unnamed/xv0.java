// Stand-in for the transport runtime's Dagger factory type: a Provider that builds its value on get().
package unnamed;

public interface xv0<T> extends Provider<T> {
}
