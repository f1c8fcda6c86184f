package unnamed;

/**
 * Writes the events to logStore with the given encoder and timestamp.
 */
public final class WriteLogsTask implements SynchronizationGuard.CriticalSection {
    public final Uploader logStore;
    public final Iterable events;
    public final cv0 encoder;
    public final long timestampMs;

    public WriteLogsTask(Uploader logStore, Iterable events, cv0 encoder, long timestampMs) {
        this.logStore = logStore;
        this.events = events;
        this.encoder = encoder;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object call() {
        this.logStore.h(this.events, this.encoder, this.timestampMs);
        return null;
    }
}
