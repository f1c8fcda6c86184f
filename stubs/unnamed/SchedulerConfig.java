// Stand-in for the transport runtime's scheduler config (a MeasureConfig): keeps the parts it was built from; does nothing else.
package unnamed;

public class SchedulerConfig implements MeasureConfig {
    public final Object[] parts;

    public SchedulerConfig(Object... parts) {
        this.parts = parts;
    }
}
