// Stand-in for the transport runtime's creation-context factory: keeps the parts it was built from; does nothing else.
package unnamed;

public class rv0 {
    public final Object[] parts;

    public rv0(Object... parts) {
        this.parts = parts;
    }
}
