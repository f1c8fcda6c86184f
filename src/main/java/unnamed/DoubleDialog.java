package unnamed;

/**
 * Asks the player whether to double (the opponents won the bid) or to redouble (an opponent
 * doubled), on either table. Either answer deals the second half of the hand once the dialog has
 * closed.
 */
public class DoubleDialog extends Screen2 {
    public CardGameScreen game;
    public Stage root;
    public final String kind;
    /**
     * Cleared by the first accepted tap, so only one answer is taken.
     */
    public boolean canAnswer = true;
    public boolean accepted;

    public DoubleDialog(CardGameScreen game, String kind) {
        this.game = game;
        this.kind = kind;
        setModalOpen(true);
        root = new Stage();
        // Laid out for 1280x720 like the skip dialog; on the portrait table the centre moves to
        // (360, 640).
        root.setSize(1280, 720);
        root.setOrigin(1);
        root.setTransform(true);
        if (!CardGameScreen.landscape) root.setPosition(-280, 280);
        Actor box = new ImageActor(game.uiSkin.getRegion("trump-&-exit-box"));
        box.setPosition(640 - box.getWidth() / 2, 360 - box.getHeight() / 2);
        root.addActor(box);
        Actor text = new ImageActor(game.uiSkin.getRegion(kind.equals("double") ? "double_text" : "redouble_text"));
        text.setPosition(640 - text.getWidth() / 2, 346);
        root.addActor(text);
        addButton("yes-button", 480, true);
        addButton("no-button", 655, false);
        addActor(root);
    }

    public final void addButton(String region, float x, final boolean yes) {
        final ImageActor button = new ImageActor(game.uiSkin.getRegion(region));
        button.setPosition(x, 268);
        button.setOrigin(1);
        root.addActor(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (canAnswer) {
                    canAnswer = false;
                    accepted = yes;
                    game.playLoseSound();
                    button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            runTransition();
                        }
                    })));
                }
            }
        });
    }

    public final void setModalOpen(boolean open) {
        if (CardGameScreen.landscape) game.screenListener.modalOpen = open; else game.gameBridge.modalOpen = open;
    }

    @Override
    public void applyTransition(final Action action) {
        root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                DoubleDialog.super.applyTransition(action);
                setModalOpen(false);
                answer();
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event event, Action action) {
        root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.3f)));
        return super.showWithAction(event, action);
    }

    /**
     * Records a yes on the table that is shown, then deals the second half from the dealer.
     */
    public final void answer() {
        if (CardGameScreen.landscape) {
            GameplayScreen table = game.screenListener;
            if (accepted && kind.equals("double")) {
                table.doubled = true;
                table.southSeat.doubled = true;
            } else if (accepted) {
                table.redoubled = true;
            }
            table.dealCards(table.getDealer());
        } else {
            CardGameScreen2 table = game.gameBridge;
            if (accepted && kind.equals("double")) {
                table.doubled = true;
                table.bottomHand.doubled = true;
            } else if (accepted) {
                table.redoubled = true;
            }
            table.dealCards(table.getActiveSeat());
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        game.drawDimOverlay(batch, 0, 0, 1280, 1280);
        super.draw(batch, parentAlpha);
    }
}
