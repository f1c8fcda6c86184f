// Stand-in for the transport runtime's clock: keeps the parts it was built from; does nothing else.
package unnamed;

public class pz0 {
    public final Object[] parts;

    public pz0(Object... parts) {
        this.parts = parts;
    }
}
