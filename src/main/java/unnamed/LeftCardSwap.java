package unnamed;

// Flips the left card over when its sign changes, otherwise just rearranges the pair.
public class LeftCardSwap implements ActionCallback {
    /**
     * Callback run after the one-second delay to animate the left pair from its start layout to
     * its end one.
     */
    public final RoundResultDialog owner;
    public final int startLeft;
    public final int endLeft;
    public final ImageActor leftCard;
    public final int drop;
    public final ImageActor leftCardBack;
    public final CardGameScreen game;

    public LeftCardSwap(RoundResultDialog owner, int startLeft, int endLeft, ImageActor leftCard, int drop, ImageActor leftCardBack, CardGameScreen game) {
        this.owner = owner;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.leftCard = leftCard;
        this.drop = drop;
        this.leftCardBack = leftCardBack;
        this.game = game;
    }

    @Override
    public void onDone(int type, ActionEvent<?> source) {
        // A sign change means the face must change: both actors drop to 492, 175, and the face is
        // swapped half a second later.
        if (startLeft < 0 && endLeft >= 0 || startLeft >= 0 && endLeft < 0) {
            owner.moveCard(leftCard, 492f, 295 - drop, 0);
            owner.moveCard(leftCardBack, 492f, 295 - drop, 0);
            ActionSequence.createParallel().pushPause(0.5f).setCallback(new LeftCardSwapFollowUp(this)).start(game.tweenManager);
        } else {
            owner.layoutLeftPair(leftCard, leftCardBack, endLeft);
        }
    }
}
