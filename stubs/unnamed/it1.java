// Stand-in for the transport runtime's injected provider type: hands out a value on get().
package unnamed;

public interface it1<T> {
    T get();
}
