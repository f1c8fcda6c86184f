// Stand-in for the transport runtime's work initializer: keeps the parts it was built from; does nothing else.
package unnamed;

public class px0 {
    public final Object[] parts;

    public px0(Object... parts) {
        this.parts = parts;
    }
}
