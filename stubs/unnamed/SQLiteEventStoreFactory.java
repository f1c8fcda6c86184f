// Stand-in for the transport runtime's event store factory: builds its value from its providers on each get().
package unnamed;

public final class SQLiteEventStoreFactory {
    public static Supplier<SQLiteEventStore> create(Supplier<TransportClock> clock, Supplier<TransportClock> uptime, Supplier<?> config, Supplier<?> schema, Supplier<String> packageName) {
        return () -> new SQLiteEventStore(clock.get(), uptime.get(), config.get(), schema.get(), packageName.get());
    }
}
