// Stand-in for the transport runtime's clock (a SourceProvider): keeps the parts it was built from; does nothing else.
package unnamed;

public class TransportClock implements SourceProvider {
    public final Object[] parts;

    public TransportClock(Object... parts) {
        this.parts = parts;
    }
}
