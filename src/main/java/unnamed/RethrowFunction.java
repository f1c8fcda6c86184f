package unnamed;

public final class RethrowFunction implements jz0.b<Throwable, Void> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RethrowFunction INSTANCE = new RethrowFunction();

    @Override
    public final Void apply(Throwable input) {
        jz0.z0(input);
        // z0 always throws, so this is never reached
        throw null;
    }
}
