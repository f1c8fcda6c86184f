package unnamed;

/**
 * Hands the events, the transport context and the timestamp to the uploader (Uploader.h records the batch).
 */
public final class WriteLogsTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long timestampMs;

    public WriteLogsTask(Uploader uploader, Iterable events, TransportContext transportContext, long timestampMs) {
        this.uploader = uploader;
        this.events = events;
        this.transportContext = transportContext;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object call() {
        this.uploader.h(this.events, this.transportContext, this.timestampMs);
        return null;
    }
}
