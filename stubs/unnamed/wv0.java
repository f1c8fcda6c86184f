// Stand-in for Dagger's DoubleCheck under the transport runtime's R8 name: memoises through the tree's DoubleCheckProvider.
package unnamed;

public final class wv0 {
    public static <T> it1<T> a(it1<T> delegate) {
        return DoubleCheckProvider.provider(delegate)::get;
    }
}
