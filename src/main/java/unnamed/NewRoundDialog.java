/*
 * Builds a landscape-only dialog saying the deal was cancelled because no trump is held, with the
 * message chosen from the top bidder's seat. It flags the landscape screen as having a modal open
 * as soon as it is built. The layout uses 1280 by 720 coordinates centred on (640, 360), and the
 * group scales in and out. Pressing New Round animates the button, closes the dialog and restarts
 * the landscape game. The inputEnabled flag stops a second tap while that runs.
 */
package unnamed;

public class NewRoundDialog extends BaseScreen {
    public ActorGroup root;
    /**
     * Set once the opening scale finishes. Nothing in this class reads it.
     */
    public boolean entered = false;
    public boolean inputEnabled = true;
    public CardGameScreen game;

    public NewRoundDialog(final CardGameScreen game) {
        this.game = game;
        // Marks a dialog as open on the landscape screen; nothing in this class clears it.
        game.landscapeScreen.modalOpen = true;

        root = new ActorGroup();
        root.setSize(1280, 720);
        root.setOrigin(Align.center);
        root.setTransform(true);

        SceneActor dialogBg = new ImageActor(game.uiSkin.findRegion("trump-&-exit-box"));
        dialogBg.setPosition(640 - dialogBg.getWidth() / 2, 360 - dialogBg.getHeight() / 2);
        root.addActor(dialogBg);

        SceneActor dealCanceledLbl = new ImageActor(game.uiSkin.findRegion("deal_canceled"));
        // Centred horizontally, with its bottom at y 425, above the middle.
        dealCanceledLbl.setPosition(640 - dealCanceledLbl.getWidth() / 2, 425);
        root.addActor(dealCanceledLbl);

        // A left or right bidder picks the you-and-partner message. Every other value, such as
        // top, picks the plain one.
        final SceneActor dontHaveTrumpLbl;
        // Seat names are compared with equals, so topBidderSide must be non-null or this throws.
        if(game.landscapeScreen.topBidderSide.equals("left") || game.landscapeScreen.topBidderSide.equals("right"))
            dontHaveTrumpLbl = new ImageActor(game.uiSkin.findRegion("you_n_partner_dont_have_trump"));
        else
            dontHaveTrumpLbl = new ImageActor(game.uiSkin.findRegion("dont_have_trump"));

        dontHaveTrumpLbl.setPosition(640 - dontHaveTrumpLbl.getWidth() / 2, 360 - dontHaveTrumpLbl.getHeight() / 2);
        root.addActor(dontHaveTrumpLbl);

        final ImageActor newRoundBtn = new ImageActor(game.uiSkin.findRegion("new_round"));
        // Centred horizontally at y 255, below the message.
        newRoundBtn.setPosition(640 - newRoundBtn.getWidth() / 2, 255);
        newRoundBtn.setOrigin(Align.center);
        root.addActor(newRoundBtn);

        newRoundBtn.addListener(new TapListener() {
            @Override
            public void clicked(TouchEvent event, float x, float y) {
                event.stop();
                if (inputEnabled) {
                    inputEnabled = false;
                    // Input stays off until the press animation's action sets it back.
                    pressButton(newRoundBtn);
                }
            }
        });

        addActor(root);
    }

    @Override
    public void applyTransition(final Action action) {
        // Scales down over 0.3 s before the base transition. Unlike the marriage dialog, there is
        // no dismiss callback here.
        root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0f, 0f, 0.3f), ActionUtils.run(new Runnable() {
            @Override
            public void run() {
                NewRoundDialog.super.applyTransition(action);
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        // Starts at scale 0 and grows over 0.3 s, then marks the dialog as entered.
        root.addAction(ActionUtils.sequence(ActionUtils.scaleImmediately(0f, 0f), ActionUtils.scaleTo(1f, 1f, 0.3f), ActionUtils.run(new Runnable() {
            @Override
            public void run() {
                entered = true;
            }
        })));

        return super.showWithAction(stage, action);
    }

    public final void pressButton(ImageActor button) {
        // The click sound plays as the button press feedback.
        game.playClickSound();

        // Shrinks to 0.8 in 0.15 s and grows back in 0.15 s, so the action fires 0.3 s after the
        // tap.
        button.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0.8f, 0.8f, 0.15f),
                ActionUtils.scaleTo(1f, 1f, 0.15f),
                ActionUtils.run(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;
                        // Input is re-enabled before the close starts, and the game restart comes
                        // after the close has been queued.
                        runTransition();
                        game.landscapeScreen.restartGame();
                    }
                })));
    }

    @Override
    public void render(DrawBatch batch, float delta) {
        // Dims the full 1280 by 720 landscape area behind the dialog.
        game.drawDimOverlay(batch, 0f, 0f, 1280, 720);
        super.render(batch, delta);
    }
}
