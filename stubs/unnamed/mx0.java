// Stand-in for the transport runtime's scheduler config: keeps the parts it was built from; does nothing else.
package unnamed;

public class mx0 {
    public final Object[] parts;

    public mx0(Object... parts) {
        this.parts = parts;
    }
}
