/*
 * Shows a modal panel with the trump suit's text and icon, plus an image chosen by seat, scaled in
 * from nothing over 0.4 seconds. The active layout screen's modalOpen flag is set while the panel
 * is up. A 1.8-second tween then calls runTransition. applyTransition shrinks the panel away,
 * clears modalOpen and only then hands off to the base transition.
 */
package unnamed;

public class TrumpSelectionScene extends Screen2 {
    public CardGameScreen game;
    public final Stage root;

    public TrumpSelectionScene(CardGameScreen game, Suit trump, String seat) {
        this.game = game;
        // The layout picked by CardGameScreen.landscape gets two flags: modalOpen, which
        // applyTransition clears later, and trumpRevealed, which stays set.
        if (CardGameScreen.landscape) { game.landscapeScreen.modalOpen = true; game.landscapeScreen.trumpRevealed = true; }
        else { game.portraitScreen.modalOpen = true; game.portraitScreen.trumpRevealed = true; }
        // Any suit other than spade, heart or club, null included, gets the diamond sound, text
        // and icon, here and in the two choices below.
        if (trump == Suit.SPADE) {
            game.playSuitSound("spade");
        } else if (trump == Suit.HEART) {
            game.playSuitSound("heart");
        } else if (trump == Suit.CLUB) {
            game.playSuitSound("club");
        } else {
            game.playSuitSound("diamond");
        }
        root = new Stage();
        // The panel is laid out for 1280x720; on the portrait table its centre moves to (360, 640).
        if (!CardGameScreen.landscape) root.setPosition(-280, 280);
        root.setSize(1280, 720);
        root.setZIndex(1);
        root.setDebugAll(false);
        // The box is centred on the 1280x720 stage: x = 640 - 225 = 415 and y = 360 - 196.5 =
        // 163.5.
        Actor box = new ImageActor(game.uiSkin.findRegion("settin-&-feedback-box"));
        box.setSize(450, 393);
        box.setPosition(1280 / 2f - box.getWidth() / 2, 720 / 2f - box.getHeight() / 2);
        root.addActor(box);

        Actor msg;
        if (trump == Suit.SPADE) {

            msg = new ImageActor(game.uiSkin.findRegion("trump-is-spade"));
        } else if (trump == Suit.HEART) {
            msg = new ImageActor(game.uiSkin.findRegion("trump-is-hearts"));
        } else if (trump == Suit.CLUB) {
            msg = new ImageActor(game.uiSkin.findRegion("trump-is-club"));
        } else {
            msg = new ImageActor(game.uiSkin.findRegion("trump-is-Diamonds"));
        }
        msg.setPosition(1280 / 2f - msg.getWidth() / 2, 450f);
        root.addActor(msg);
        Actor trumpImg;
        if (trump == Suit.SPADE) {

            trumpImg = new ImageActor(game.uiSkin.findRegion("3"));
        } else if (trump == Suit.HEART) {
            trumpImg = new ImageActor(game.uiSkin.findRegion("4"));
        } else if (trump == Suit.CLUB) {
            trumpImg = new ImageActor(game.uiSkin.findRegion("1"));
        } else {
            trumpImg = new ImageActor(game.uiSkin.findRegion("2"));
        }
        trumpImg.setZIndex(1);
        trumpImg.setSize(120, 120);
        // The size is set before the position because centring reads getWidth: at width 120, x =
        // 640 - 60 = 580.
        trumpImg.setPosition(1280 / 2f - trumpImg.getWidth() / 2, 305);
        root.addActor(trumpImg);

        Actor seatImage;
        // seat must not be null; any other value, bottom for instance, gets the you-unlock image.
        if (seat.equals("left")) {
            seatImage = new ImageActor(game.uiSkin.findRegion("left-unlock"));
        } else if (seat.equals("right")) {
            seatImage = new ImageActor(game.uiSkin.findRegion("right-unlock"));
        } else if (seat.equals("top")) {
            seatImage = new ImageActor(game.uiSkin.findRegion("partner-unlock"));
        } else {
            seatImage = new ImageActor(game.uiSkin.findRegion("you-unlock"));
        }
        // Centred like the other images, then moved 3 units right.
        seatImage.setPosition(1280 / 2f - seatImage.getWidth() / 2 + 3f, 226f);
        root.addActor(seatImage);

        // root is the one child added here, so opening and closing scale the whole panel as a
        // unit.
        addActor(root);


        // Waits 1.8 seconds on the game's tweenManager, then calls runTransition.
        ActionSequence seq = ActionSequence.obtain();

        seq.duration(1.8f);
        seq.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int type, ActionEvent<?> source) {
                runTransition();
            }
        });
        seq.start(game.tweenManager);
    }

    @Override
    public void applyTransition(Action action) {
        // root shrinks to zero scale over 0.4 seconds before modalOpen is cleared and the base
        // transition runs, so the layout counts as modal until the panel is gone.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.4f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (CardGameScreen.landscape) game.landscapeScreen.modalOpen = false; else game.portraitScreen.modalOpen = false;
                TrumpSelectionScene.super.applyTransition(action);
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        // root is snapped to zero scale at once, then grown to full size over 0.4 seconds while
        // the base class shows the screen.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.4f)));
        return super.showWithAction(stage, action);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Dims a 1280x1280 square from the origin, which covers both the 1280x720 landscape table
        // and the 720x1280 portrait table, before the panel is drawn on top.
        game.drawDimOverlay(batch, 0, 0, 1280, 1280);
        super.draw(batch, alpha);
    }
}
