// Stand-in for the transport runtime's SQLite event store: keeps the parts it was built from; does nothing else.
package unnamed;

public class jz0 implements bz0 {
    public final Object[] parts;

    public jz0(Object... parts) {
        this.parts = parts;
    }
}
