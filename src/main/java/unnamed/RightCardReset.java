/*
 * Finishes a right-card sign change: it sets the face image from the new score's sign, resets its
 * size, stacked position and origin, then animates both cards to the new score's layout.
 */
package unnamed;

public class RightCardReset implements ActionCallback {
    public final RightCardAction parent;

    public RightCardReset(RightCardAction parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, ActionEvent<?> event) {
        if (parent.toValue < 0) {
            parent.face.setDrawable(parent.game.uiSkin.getDrawable("6"));
        } else {
            parent.face.setDrawable(parent.game.uiSkin.getDrawable("6a"));
        }
        parent.face.setSize(85, 110);
        parent.face.setPosition(418, 577);
        parent.face.setOrigin(Align.center);
        parent.owner.setRightCardPositions(parent.face, parent.back, parent.toValue);
    }
}
