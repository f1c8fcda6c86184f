// Stand-in for Dagger's Factory under the transport runtime's R8 name: the tree's Provider, usable as an it1.
package unnamed;

public interface xv0<T> extends Provider<T>, it1<T> {
}
