package unnamed;

// Flips the right card over when its sign changes, otherwise just rearranges the pair.
public class RightCardSwap implements ActionCallback {
    /**
     * Right-side twin of LeftCardSwap, using x 700 instead of 492.
     */
    public final RoundResultDialog owner;
    public final int newRight;
    public final int oldRight;
    public final ImageActor rightCard;
    public final int screenHeight;
    public final ImageActor rightCardBack;
    public final CardGameScreen game;

    public RightCardSwap(RoundResultDialog owner, int newRight, int oldRight, ImageActor rightCard, int screenHeight, ImageActor rightCardBack, CardGameScreen game) {
        this.owner = owner;
        this.newRight = newRight;
        this.oldRight = oldRight;
        this.rightCard = rightCard;
        this.screenHeight = screenHeight;
        this.rightCardBack = rightCardBack;
        this.game = game;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // A sign change replaces the face after a 0.5 s drop; the same sign only re-lays out the
        // pair for the old value.
        if (newRight < 0 && oldRight >= 0 || newRight >= 0 && oldRight < 0) {
            owner.moveCard(rightCard, 700f, 295 - screenHeight, 0);
            owner.moveCard(rightCardBack, 700f, 295 - screenHeight, 0);
            ActionSequence.createParallel().pushPause(0.5f).setCallback(new RightCardSwapFollowUp(this)).start(game.transformHolder);
        } else {
            owner.layoutRightPair(rightCard, rightCardBack, oldRight);
        }
    }
}
