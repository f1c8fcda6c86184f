/*
 * Shows the end-of-round result on the portrait screen. The constructor deletes the save, plays
 * the win or loss sound and logs the matching event, then builds a centred box with exit and
 * rematch buttons. A button press first disables input, so later taps are ignored. It then plays a
 * shrink-and-grow animation, after which the screen change is scheduled for 0.3 s later and the
 * dialog hides. Showing scales the root up from zero and only then turns on the result text.
 * Hiding scales it down before the base hide runs, while rateGame and showBanner are called at
 * once.
 */
package unnamed;

public class RoundEndDialog extends Screen2 {

    /**
     * A fixed 720 x 1280 portrait layout, used for the root size, for centring and for the tinted
     * overlay.
     */
    public int width = 720, height = 1280;

    public CardGameScreen game;

    public Stage root;

    public boolean showResult;
    public boolean playerWon;
    /**
     * Cleared on the first button press and never set back, so only one press per dialog takes
     * effect.
     */
    public boolean inputEnabled = true;

    public RoundEndDialog(CardGameScreen game, boolean playerWon) {
        this.game = game;
        // Hides the portrait screen's skip button and marks a modal as open while this dialog is
        // up.
        this.game.portraitScreen.showSkipButton = false;
        this.game.portraitScreen.modalOpen = true;
        this.playerWon = playerWon;
        showResult = false;
        // When playerWon is true, the game-won sound and the "WIN_COMPLETE_ROUND" event are used; the
        // game-lost sound and "LOST_COMPLETE_ROUND" when it is false.
        game.menuScreen.controller.deleteSave();

        if (playerWon) {
            game.playGameWonSound();
            game.logEvent("WIN_COMPLETE_ROUND", true);
        } else {
            game.playGameLostSound();
            game.logEvent("LOST_COMPLETE_ROUND", true);
        }

        this.root = new Stage();
        this.root.setSize(this.width,this.height);
        this.root.setOrigin(Align.center);
        // Transform is enabled so the scale actions in onShowTransition and onHideComplete scale
        // the whole group about its centre origin.
        this.root.setTransform(true);

        Actor resultDialog = new ImageActor(game.uiSkin.getDrawable("select-you-bid-box"));
        // Centres the box: for a box w wide and h high, x = 360 - w/2 and y = 640 - h/2;
        // this.width / 2 is integer division, which is exact here because both sizes are even.
        resultDialog.setPosition((this.width / 2) - (resultDialog.getWidth() / 2), (this.height / 2) - (resultDialog.getHeight() / 2));
        root.addActor(resultDialog);

        Actor resultLabel = new ImageActor(game.uiSkin.getDrawable("result"));
        resultLabel.setPosition((this.width / 2) - (resultLabel.getWidth() / 2), 740f);
        root.addActor(resultLabel);

        // The drawable name, trailing space included, must match the lookup in animateButtonPress,
        // which tells the buttons apart by the drawable they hold.
        final ImageActor exitButton = new ImageActor(game.uiSkin.getDrawable("exit button "));
        // The two buttons sit 120 to either side of centre, 40 above the bottom of the box.
        exitButton.setPosition((this.width / 2) - (exitButton.getWidth() / 2) - 120f, resultDialog.getY() + 40f);
        exitButton.setOrigin(Align.center);
        root.addActor(exitButton);

        exitButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the click from reaching actors behind the dialog.
                event.stop();

                if (!isInputEnabled()) return;
                game.logEvent("CLICKED_EXIT_BUTTON_FROM_WIN_DIALOG", true);
                // Input is turned off before the animation starts, so a second tap during it is
                // ignored.
                setInputEnabled(false);
                onButtonPressed(exitButton);
            }
        });

        final ImageActor rematchButton = new ImageActor(game.uiSkin.getDrawable("rematch-button"));
        rematchButton.setPosition((this.width / 2) - (rematchButton.getWidth() / 2) + 120f, resultDialog.getY() + 40f);
        rematchButton.setOrigin(Align.center);
        root.addActor(rematchButton);

        rematchButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();

                if (!isInputEnabled()) return;
                game.logEvent("CLICKED_REMATCH_BUTTON_FROM_WIN_DIALOG", true);
                setInputEnabled(false);
                onButtonPressed(rematchButton);
            }
        });

        addActor(root);
    }

    private boolean isInputEnabled() {
        return inputEnabled;
    }

    private void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    private void onButtonPressed(ImageActor exitButton) { animateButtonPress(exitButton); }

    @Override
    public void onHideComplete(final Action action) {
        showResult = false;
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
            public void run() {
                RoundEndDialog.super.onHideComplete(action);
            }
        })));

        // These run straight away, without waiting for the 0.3 s scale-down.
        game.rateGame(false);
        game.showBanner();
    }

    @Override
    public Screen2 onShowTransition(Event stage, Action action) {
        // The root starts at scale 0 so it grows from its centre; the result text is switched on
        // only once the growth has finished.
        root.addAction(Actions.sequence(
            Actions.scaleTo(0, 0),
            Actions.scaleTo(1, 1, 0.3f),
            Actions.run(new Runnable() {
                public void run() {
                    setShowResult(RoundEndDialog.this, true);
                }
            })));;
        return super.onShowTransition(stage, action);
    }

    public final void animateButtonPress(final ImageActor button) {
        game.playClickSound();

        // Each press plays the click sound, then shrinks the button to 0.8 over 0.15 s and back to
        // full size over 0.15 s before acting.
        button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f),
            Actions.run(new Runnable() {
                public void run() {
                    // The pressed button is told apart by its drawable reference; exit opens the
                    // menu screen and rematch opens the portrait screen, each after 0.3 s.
                    if (button.getDrawable() == getGame(RoundEndDialog.this).uiSkin.getDrawable("exit button ")) {
                        ActionSequence.createParallel().pushPause(0.3f).setCallback(new ActionCallback() {
                            @Override
                            public void onDone(int type, ActionEvent<?> source) {
                                getGame(RoundEndDialog.this).setScreen(getGame(RoundEndDialog.this).menuScreen);
                            }
                        }).start(getGame(RoundEndDialog.this).tweenManager);
                    } else if (button.getDrawable() == getGame(RoundEndDialog.this).uiSkin.getDrawable("rematch-button")) {
                        ActionSequence.createParallel().pushPause(0.3f).setCallback(new ActionCallback() {
                            @Override
                            public void onDone(int type, ActionEvent<?> source) {
                                getGame(RoundEndDialog.this).setScreen(getGame(RoundEndDialog.this).portraitScreen);
                            }
                        }).start(getGame(RoundEndDialog.this).tweenManager);
                    }
                    // hide runs for any button, even one matching neither drawable; the screen
                    // change itself fires 0.3 s later through the tween manager.
                    hide();
                }
            })
        ));
    }

    private static CardGameScreen getGame(RoundEndDialog dialog) {
        return dialog.game;
    }

    private static boolean setShowResult(RoundEndDialog dialog, boolean show) {
        return dialog.showResult = show;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // The 40% tint is drawn first so the box and the text appear over a darkened screen.
        game.drawTintedOverlay(batch, 0, 0, this.width, this.height, 0.4f);

        super.draw(batch, alpha);

        if (showResult) {
            game.calFont75.setColor(Color.WHITE);

            // Alignment 1 centres the text across the full 720 width at y 675; it is drawn only
            // after the show animation sets showResult.
            if (playerWon) game.calFont75.draw(
                batch, "You Won !", 2, 675f, this.width, 1, false);
            else game.calFont75.draw(
                    batch, "You Lost !", 2, 675f, this.width, 1, false);
        }
    }
}
