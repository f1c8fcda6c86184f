// Stand-in for the transport runtime's scheduler config factory: builds its value from its providers on each get().
package unnamed;

public final class qw0 {
    public static it1<mx0> b(it1<pz0> clock) {
        return () -> new mx0(clock.get());
    }
}
