/*
 * Runs once the right score's pause ends and moves the right card pair, at x 418, to the layout
 * for the new score.
 */
package unnamed;

public class RightCardAction implements ActionCallback {
    public final ResultScreen2 owner;
    public final int fromValue;
    public final int toValue;
    public final ImageActor face;
    public final ImageActor back;
    public final CardGameScreen game;

    public RightCardAction(ResultScreen2 owner, int fromValue, int toValue, ImageActor face, ImageActor back, CardGameScreen game) {
        this.owner = owner;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.face = face;
        this.back = back;
        this.game = game;
    }

    @Override
    public void onEvent(int type, ActionEvent<?> event) {
        // When the score crosses zero in either direction, for example 2 to -1, both cards
        // collapse to the stacked spot and RightCardReset swaps the face after 0.5 s. Otherwise,
        // for example 2 to 4, they animate straight to the new layout.
        if ((fromValue < 0 && toValue >= 0) || (fromValue >= 0 && toValue < 0)) {
            owner.moveCardTo(face, 418, 577, 0);
            owner.moveCardTo(back, 418, 577, 0);
            ActionSequence ac = ActionSequence.createParallel();
            ac.pushPause(0.5f);
            ac.setCallback(new RightCardReset(this));
            ac.start(game.tweenManager);
        } else {
            owner.setRightCardPositions(face, back, toValue);
        }
    }
}
