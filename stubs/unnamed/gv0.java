// Stand-in for the transport runtime's TransportRuntime: keeps the parts it was built from; does nothing else.
package unnamed;

public class gv0 {
    public final Object[] parts;

    public gv0(Object... parts) {
        this.parts = parts;
    }
}
