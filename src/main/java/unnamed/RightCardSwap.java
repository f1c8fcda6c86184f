package unnamed;

// Flips the right card over when its sign changes, otherwise just rearranges the pair.
public class RightCardSwap implements ActionCallback {
    /**
     * Right-side twin of LeftCardSwap, using x 700 instead of 492.
     */
    public final RoundResultDialog owner;
    public final int startRight;
    public final int endRight;
    public final ImageActor rightCard;
    public final int drop;
    public final ImageActor rightCardBack;
    public final CardGameScreen game;

    public RightCardSwap(RoundResultDialog owner, int startRight, int endRight, ImageActor rightCard, int drop, ImageActor rightCardBack, CardGameScreen game) {
        this.owner = owner;
        this.startRight = startRight;
        this.endRight = endRight;
        this.rightCard = rightCard;
        this.drop = drop;
        this.rightCardBack = rightCardBack;
        this.game = game;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // A sign change replaces the face after a 0.5 s drop; the same sign only re-lays out the
        // pair for the end value.
        if (startRight < 0 && endRight >= 0 || startRight >= 0 && endRight < 0) {
            owner.moveCard(rightCard, 700f, 295 - drop, 0);
            owner.moveCard(rightCardBack, 700f, 295 - drop, 0);
            ActionSequence.createParallel().pushPause(0.5f).setCallback(new RightCardSwapFollowUp(this)).start(game.tweenManager);
        } else {
            owner.layoutRightPair(rightCard, rightCardBack, endRight);
        }
    }
}
