package unnamed;

public final class RethrowFunction implements SQLiteEventStore.Function<Throwable, Void> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RethrowFunction INSTANCE = new RethrowFunction();

    @Override
    public final Void apply(Throwable input) {
        SQLiteEventStore.throwLockTimeout(input);
        // throwLockTimeout always throws, so this is never reached
        throw null;
    }
}
