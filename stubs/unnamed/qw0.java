// Stand-in for the transport runtime's scheduler config factory: builds its value from its providers on each get().
package unnamed;

public final class qw0 {
    public static Supplier<mx0> b(Supplier<pz0> clock) {
        return () -> new mx0(clock.get());
    }
}
