package unnamed;

/**
 * Asks the player whether to double (the opponents won the bid) or to redouble (an opponent
 * doubled), on either table. Either answer, or the back key, deals the second half of the hand
 * once the dialog has closed.
 */
public class DoubleDialog extends ConfirmPlayDialog {
    public final String kind;

    public DoubleDialog(CardGameScreen game, String kind) {
        // No callback is needed because answer below never runs onYes.
        super(game, null);
        this.kind = kind;
        // With no question the base draw skips the text; the image below replaces it.
        question = null;
        Actor text = new ImageActor(game.uiSkin.getRegion(kind.equals("double") ? "double_text" : "redouble_text"));
        text.setPosition(640 - text.getWidth() / 2, 346);
        root.addActor(text);
    }

    /**
     * Records a yes on the table that is shown, then deals the second half from the dealer.
     */
    @Override
    public final void answer() {
        if (CardGameScreen.landscape) {
            GameplayScreen table = game.landscapeScreen;
            // Any kind other than "double" is treated as a redouble.
            if (accepted && kind.equals("double")) {
                table.doubled = true;
                table.southSeat.doubled = true;
            } else if (accepted) {
                table.redoubled = true;
            }
            // The deal runs whatever the answer, so both yes and no go on with the hand.
            table.dealCards(table.getDealer());
        } else {
            CardGameScreen2 table = game.portraitScreen;
            if (accepted && kind.equals("double")) {
                table.doubled = true;
                table.bottomHand.doubled = true;
            } else if (accepted) {
                table.redoubled = true;
            }
            table.dealCards(table.getActiveSeat());
        }
    }
}
