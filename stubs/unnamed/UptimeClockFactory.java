// Stand-in for the transport runtime's uptime clock factory: builds its value from its providers on each get().
package unnamed;

public final class UptimeClockFactory {
    public static Supplier<TransportClock> create() {
        return () -> new TransportClock();
    }
}
