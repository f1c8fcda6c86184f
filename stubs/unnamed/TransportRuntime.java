// Stand-in for the transport runtime's TransportRuntime: keeps the parts it was built from; does nothing else.
package unnamed;

public class TransportRuntime {
    public final Object[] parts;

    public TransportRuntime(Object... parts) {
        this.parts = parts;
    }
}
