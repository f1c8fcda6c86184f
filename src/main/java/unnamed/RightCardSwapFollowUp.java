package unnamed;

public class RightCardSwapFollowUp implements ActionCallback {
    public final RightCardSwap swap;

    public RightCardSwapFollowUp(RightCardSwap swap) {
        this.swap = swap;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // Face follows the sign of the end value, matching the constructor rule that negative
        // means "6".
        if (swap.endRight < 0) {swap.rightCard.setDrawable(swap.game.uiSkin.getDrawable("6"));}
        else {swap.rightCard.setDrawable(swap.game.uiSkin.getDrawable("6a"));}
        swap.rightCard.setSize(85f, 110f);
        // Keeps the card at 700, 175 after the face swap so the following layout animation starts
        // from there.
        swap.rightCard.setPosition(700f, 295 - swap.drop);
        swap.rightCard.setOrigin(Align.center);
        swap.owner.layoutRightPair(swap.rightCard, swap.rightCardBack, swap.endRight);
    }
}
