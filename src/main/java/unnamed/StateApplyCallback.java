package unnamed;

/**
 * Last step of the hand refresh; calls layoutHand with true.
 */
public class StateApplyCallback implements Callback {
    public final ListRefreshCallback parent;

    public StateApplyCallback(ListRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.outer.layoutHand(parent.parent.hand, true);
    }
}
