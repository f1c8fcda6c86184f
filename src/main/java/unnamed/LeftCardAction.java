/*
 * Runs once the left score's pause ends and moves the left card pair to the layout for the new
 * score.
 */
package unnamed;

public class LeftCardAction implements ActionCallback {
    public final ResultScreen2 owner;
    public final int fromValue;
    public final int toValue;
    public final ImageActor face;
    public final ImageActor back;
    public final CardGameScreen game;

    public LeftCardAction(ResultScreen2 owner, int fromValue, int toValue, ImageActor face, ImageActor back, CardGameScreen game) {
        this.owner = owner;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.face = face;
        this.back = back;
        this.game = game;
    }

    @Override
    public void onEvent(int type, ActionEvent<?> event) {
        // A sign change (one value negative, the other zero or above) means the face image must
        // swap. Both cards first slide to the stacked spot, and LeftCardReset finishes after 0.5
        // s. For example, -1 to 2 takes this path, while 1 to 3 animates directly.
        if ((fromValue < 0 && toValue >= 0) || (fromValue >= 0 && toValue < 0)) {
            owner.moveCardTo(face, 210, 577, 0);
            owner.moveCardTo(back, 210, 577, 0);
            ActionSequence ac = ActionSequence.createParallel();
            ac.pushPause(0.5f);
            ac.setCallback(new LeftCardReset(this));
            ac.start(game.tweenManager);
        } else {
            owner.setLeftCardPositions(face, back, toValue);
        }
    }

}
