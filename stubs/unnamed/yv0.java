// Stand-in for Dagger's InstanceFactory under the transport runtime's R8 name: gives the tree's InstanceFactory.
package unnamed;

public final class yv0 {
    public static <T> it1<T> a(T instance) {
        return InstanceFactory.of(instance)::get;
    }
}
