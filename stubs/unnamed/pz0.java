// Stand-in for the transport runtime's clock under its R8 name (a SourceProvider): keeps the parts it was built from; does nothing else.
package unnamed;

public class pz0 implements SourceProvider {
    public final Object[] parts;

    public pz0(Object... parts) {
        this.parts = parts;
    }
}
