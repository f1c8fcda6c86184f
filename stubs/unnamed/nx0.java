// Stand-in for the transport runtime's uploader: keeps the parts it was built from; does nothing else.
package unnamed;

public class nx0 {
    public final Object[] parts;

    public nx0(Object... parts) {
        this.parts = parts;
    }
}
