// Stand-in for the transport runtime's work-initializer lambda: the critical section that drains a ScheduledDispatcher.
package unnamed;

public final class DrainTask implements ExecutionGuard.Supplier {
    public final ScheduledDispatcher dispatcher;

    public DrainTask(ScheduledDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Object get() {
        return dispatcher.drain();
    }
}
