// Stand-in for the transport runtime's scheduler config under its R8 name (a MeasureConfig): keeps the parts it was built from; does nothing else.
package unnamed;

public class mx0 implements MeasureConfig {
    public final Object[] parts;

    public mx0(Object... parts) {
        this.parts = parts;
    }
}
