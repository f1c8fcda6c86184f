package unnamed;

/**
 * Last step of the hand refresh; calls runLayoutHand with true.
 */
public class StateApplyCallback implements Callback {
    public final ListRefreshCallback parent;

    public StateApplyCallback(ListRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        CardGameScreen2.runLayoutHand(parent.parent.outer, parent.parent.hand, true);
    }
}
