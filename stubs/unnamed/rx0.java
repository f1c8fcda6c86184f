// Stand-in for the transport runtime's work scheduler: keeps the parts it was built from; does nothing else.
package unnamed;

public class rx0 {
    public final Object[] parts;

    public rx0(Object... parts) {
        this.parts = parts;
    }
}
