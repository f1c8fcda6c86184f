package unnamed;

public class LeftCardSwapFollowUp implements ActionCallback {
    public final LeftCardSwap swap;

    public LeftCardSwapFollowUp(LeftCardSwap swap) {
        this.swap = swap;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // The face now follows the sign of the end value, then the pair is laid out for that
        // value.
        if (swap.endLeft < 0) {swap.leftCard.setDrawable(swap.game.uiSkin.getDrawable("6"));}
        else {swap.leftCard.setDrawable(swap.game.uiSkin.getDrawable("6a"));}
        swap.leftCard.setSize(85f, 110f);
        // Resets to the same spot the flip moved it to, in case setDrawable changed its size or position.
        swap.leftCard.setPosition(492f, 295 - swap.drop);
        swap.leftCard.setOrigin(Align.center);
        swap.owner.layoutLeftPair(swap.leftCard, swap.leftCardBack, swap.endLeft);
    }
}
