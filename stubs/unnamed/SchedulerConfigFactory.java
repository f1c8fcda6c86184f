// Stand-in for the transport runtime's scheduler config factory: builds its value from its providers on each get().
package unnamed;

public final class SchedulerConfigFactory {
    public static Supplier<SchedulerConfig> create(Supplier<TransportClock> clock) {
        return () -> new SchedulerConfig(clock.get());
    }
}
