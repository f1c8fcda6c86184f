// Stand-in for the transport API's Transformer.
package unnamed;

public interface Transformer<T, R> {
}
