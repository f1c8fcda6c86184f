// Stand-in for the transport runtime's event clock factory: builds its value from its providers on each get().
package unnamed;

public final class EventClockFactory {
    public static Supplier<TransportClock> create() {
        return () -> new TransportClock();
    }
}
