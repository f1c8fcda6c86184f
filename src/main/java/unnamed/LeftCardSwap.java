package unnamed;

// Flips the left card over when its sign changes, otherwise just rearranges the pair.
public class LeftCardSwap implements ActionCallback {
    /**
     * Callback run after the one-second delay to animate the left pair from its new layout back to
     * the old one.
     */
    public final RoundResultDialog owner;
    public final int newLeft;
    public final int oldLeft;
    public final ImageActor leftCard;
    public final int screenHeight;
    public final ImageActor leftCardBack;
    public final CardGameScreen game;

    public LeftCardSwap(RoundResultDialog owner, int newLeft, int oldLeft, ImageActor leftCard, int screenHeight, ImageActor leftCardBack, CardGameScreen game) {
        this.owner = owner;
        this.newLeft = newLeft;
        this.oldLeft = oldLeft;
        this.leftCard = leftCard;
        this.screenHeight = screenHeight;
        this.leftCardBack = leftCardBack;
        this.game = game;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // A sign change means the face must change: both actors drop to 492, 175, and the face is
        // swapped half a second later.
        if (newLeft < 0 && oldLeft >= 0 || newLeft >= 0 && oldLeft < 0) {
            owner.moveCard(leftCard, 492f, 295 - screenHeight, 0);
            owner.moveCard(leftCardBack, 492f, 295 - screenHeight, 0);
            ActionSequence.createParallel().pushPause(0.5f).setCallback(new LeftCardSwapFollowUp(this)).start(game.transformHolder);
        } else {
            owner.layoutLeftPair(leftCard, leftCardBack, oldLeft);
        }
    }
}
