/*
 * Finishes a left-card sign change: it picks the face image by the new score's sign, as the
 * constructor does for the old one, restores the face's size, spot and origin, then animates both
 * cards to the new layout.
 */
package unnamed;

public class LeftCardReset implements ActionCallback {
    public final LeftCardAction parent;

    public LeftCardReset(LeftCardAction parent) {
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
        parent.face.setPosition(210, 577);
        parent.face.setOrigin(Align.center);
        parent.owner.setLeftCardPositions(parent.face, parent.back, parent.toValue);
    }
}
