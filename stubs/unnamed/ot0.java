// Stand-in for the transport API's Transformer.
package unnamed;

public interface ot0<T, R> {
}
