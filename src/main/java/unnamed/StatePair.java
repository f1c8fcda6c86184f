package unnamed;

/** Pair of the previous and the current state. */
public final class StatePair {
    public final StateSnapshot previous;
    public final StateSnapshot current;

    /**
     * Both fields are final and may be null; toString prints a null one as "null".
     */
    public StatePair(StateSnapshot previous, StateSnapshot current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final String toString() {
        return "Previous" + previous + "Current" + current;
    }
}
