// Stand-in for Flurry's app state snapshot that StatePair pairs: holds the state code.
package unnamed;

public class StateSnapshot {
    public final int state;

    public StateSnapshot(int state) {
        this.state = state;
    }
}
