/*
 * After spreadHand, waits 0.05 seconds before StateApplyCallback applies the final hand layout.
 */
package unnamed;

public class ListRefreshCallback implements Callback {
    public final ItemListUpdater parent;

    public ListRefreshCallback(ItemListUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.outer.game.runDelayed(0.05f, new StateApplyCallback(this));
    }
}
