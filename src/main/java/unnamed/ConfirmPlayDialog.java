package unnamed;

/**
 * Asks the player whether to reveal the trump, on either table; yes runs the callback once the
 * dialog has closed.
 */
public class ConfirmPlayDialog extends Screen2 {
    public CardGameScreen game;
    public Stage root;
    public Callback onYes;
    /**
     * Cleared by the first accepted tap, so only one answer is taken.
     */
    public boolean canAnswer = true;
    public boolean accepted;
    public boolean showingText;
    public String question = "Reveal the trump?";

    public ConfirmPlayDialog(CardGameScreen game, Callback onYes) {
        this.game = game;
        this.onYes = onYes;
        // Set at construction, so the table counts as modal before the dialog is even shown.
        setModalOpen(true);
        root = new Stage();
        // Laid out for 1280x720 like the skip dialog; on the portrait table the centre moves to
        // (360, 640).
        root.setSize(1280, 720);
        root.setOrigin(Align.center);
        root.setTransform(true);
        // Shifting by (-280, 280) moves the centre from (640, 360) to (360, 640).
        if (!CardGameScreen.landscape) root.setPosition(-280, 280);
        Actor box = new ImageActor(game.uiSkin.getRegion("trump-&-exit-box"));
        box.setPosition(640 - box.getWidth() / 2, 360 - box.getHeight() / 2);
        root.addActor(box);
        addButton("yes-button", 480, true);
        addButton("no-button", 655, false);
        addActor(root);
    }

    public final void addButton(String region, float x, final boolean yes) {
        final ImageActor button = new ImageActor(game.uiSkin.getRegion(region));
        button.setPosition(x, 268);
        button.setOrigin(Align.center);
        root.addActor(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopped so the tap does not also reach the table under the dialog.
                event.stop();
                if (canAnswer) {
                    canAnswer = false;
                    accepted = yes;
                    game.playClickSound();
                    // Shrinks to 0.8 and back over 0.3 s in all, and only then starts closing.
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
        if (CardGameScreen.landscape) game.landscapeScreen.modalOpen = open; else game.portraitScreen.modalOpen = open;
    }

    @Override
    public void onBack() {
        // Back is refused once an answer was taken, and it leaves accepted false, so it counts as
        // a no.
        if (canAnswer) {
            canAnswer = false;
            super.onBack();
            runTransition();
        }
    }

    @Override
    public void applyTransition(final Action action) {
        // Hidden while shrinking so the question is not drawn over a collapsing box.
        showingText = false;
        root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ConfirmPlayDialog.super.applyTransition(action);
                // Cleared before the callback, so the trump notice it opens keeps its own flag.
                setModalOpen(false);
                answer();
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The question appears only once the box has fully grown.
                showingText = true;
            }
        })));
        return super.showWithAction(stage, action);
    }

    /** Runs once the dialog has closed: yes runs the callback. */
    public void answer() {
        if (accepted) {
            onYes.run();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // 1280 by 1280 covers the screen in either orientation.
        game.drawDimOverlay(batch, 0, 0, 1280, 1280);
        super.draw(batch, parentAlpha);
        if (showingText && question != null) {
            // Drawn relative to root, so the text follows the portrait offset.
            game.calFont75.drawText(batch, question, root.getX() + 2, root.getY() + 400, 1280, 1, false);
        }
    }
}
