// Stand-in for the transport runtime's default scheduler: keeps the parts it was built from; does nothing else.
package unnamed;

public class DefaultScheduler {
    public final Object[] parts;

    public DefaultScheduler(Object... parts) {
        this.parts = parts;
    }
}
