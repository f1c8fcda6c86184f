package unnamed;

public class ListRefreshCallback implements Callback {
    public final ItemListUpdater parent;

    public ListRefreshCallback(ItemListUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        // Delays the final layout by 0.05 through runDelayed rather than running it at once.
        CardGameScreen2.getGame(parent.outer).runDelayed(0.05f, new StateApplyCallback(this));
    }
}
