package unnamed;

/**
 * Run when a card move or a hand animation has finished.
 */
public interface DoneCallback {
    /**
     * Called once the move or animation is over, not at its start.
     */
    void run();
}
