// Stand-in for the transport runtime's default scheduler: keeps the parts it was built from; does nothing else.
package unnamed;

public class mw0 {
    public final Object[] parts;

    public mw0(Object... parts) {
        this.parts = parts;
    }
}
