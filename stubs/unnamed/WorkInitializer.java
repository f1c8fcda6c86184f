// Stand-in for the transport runtime's work initializer: keeps the parts it was built from; does nothing else.
package unnamed;

public class WorkInitializer {
    public final Object[] parts;

    public WorkInitializer(Object... parts) {
        this.parts = parts;
    }
}
