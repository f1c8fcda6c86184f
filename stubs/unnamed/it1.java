// Stand-in for Dagger's Provider under the transport runtime's R8 name: the tree's Supplier.
package unnamed;

public interface it1<T> extends Supplier<T> {
}
