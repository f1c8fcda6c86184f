/*
 * Implements the end-of-round dialog, which shows a win or loss over a dimmed screen with exit and
 * rematch buttons. showWithAction scales the root in and then sets showResult, which draw checks
 * before writing the result text. A button click clears interactive, pulses the button, schedules
 * a screen switch after 0.3 s and starts the dialog's own transition. applyTransition then shrinks
 * the root and calls the parent hide only when that finishes.
 */
package unnamed;

public class ResultDialog extends BaseScreen {
    public CardGameScreen game;

    public Stage root;
    /**
     * won chooses which sound, log event and result text are used.
     */
    public boolean won;
    /**
     * showResult gates the result text. It is true only between the end of the open animation and
     * the start of the close.
     */
    public boolean showResult;
    /**
     * This one-shot guard is shared by both buttons. Only the first click acts, and nothing in
     * this class sets it back to true.
     */
    public boolean interactive = true;


    /**
     * Disables game input, marks the round over and deletes the save before any button
     * exists, so play cannot continue behind the dialog.
     */
    public ResultDialog(final CardGameScreen game, boolean won) {
        this.game = game;
        game.landscapeScreen.inputEnabled = false;
        game.landscapeScreen.roundOver = true;
        this.won = won;
        showResult = false;

        game.menuScreen.controller.deleteSave();

        // A win plays the game-won sound and logs "WIN_COMPLETE_ROUND"; a loss the game-lost sound
        // and logs "LOST_COMPLETE_ROUND".
        if(won) {
            game.playGameWonSound();
            game.logEvent("WIN_COMPLETE_ROUND", true);
        } else {
            game.playGameLostSound();
            game.logEvent("LOST_COMPLETE_ROUND", true);
        }


        root = new Stage();
        // 1280x720 matches the dim overlay area, and (640, 360) is the centre every layout below
        // uses.
        root.setSize(1280, 720);
        // Origin and transform let the whole root scale around one point for the open and close
        // animations.
        root.setOrigin(Align.center);
        root.setTransform(true);

        Actor cardBackground;
        //Select your bid box

        cardBackground = new ImageActor(game.uiSkin.getDrawable("select-you-bid-box"));
        // The box is centred on (640, 360). For example, a 400-wide box gets x = 440.
        cardBackground.setPosition(640 - cardBackground.getWidth()/2, 360 - cardBackground.getHeight()/2 );
        root.addActor(cardBackground);



        //result text
        cardBackground = new ImageActor(game.uiSkin.getDrawable("result"));
        // The result image is centred horizontally, with its bottom edge 96 above the centre.
        cardBackground.setPosition(640 - cardBackground.getWidth()/2, 360 + 96 );
        root.addActor(cardBackground);

        //buttons
        final ImageActor exitButton;
        // The key, including its trailing space, must match the key onChoiceSelected compares
        // against.
        exitButton = new ImageActor( game.uiSkin.getDrawable("exit button "));
        // The left edges are x = 475 for exit and x = 675 for rematch, both at y = 235.
        exitButton.setPosition(640  - 165  , 235);
        exitButton.setOrigin(Align.center);
        root.addActor(exitButton);
        exitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The event is handled before the guard, so repeat clicks are consumed even when
                // they are ignored.
                event.handle();
                if(interactive){
                    game.logEvent("CLICKED_EXIT_BUTTON_FROM_WIN_DIALOG", true);
                    interactive = false;
                    onChoiceSelected(exitButton);
                }
            }
        });

        final ImageActor rematchButton;
        rematchButton = new ImageActor(game.uiSkin.getDrawable("rematch-button"));
        rematchButton.setPosition(640 +  35  , 235);
        rematchButton.setOrigin(Align.center);
        root.addActor(rematchButton);
        rematchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                if(interactive) {
                    game.logEvent("CLICKED_REMATCH_BUTTON_FROM_WIN_DIALOG", true);
                    interactive = false;
                    onChoiceSelected(rematchButton);
                }
            }
        });

        addActor(root);
    }


    /**
     * Shrinks the root to nothing over 0.3 s and only then runs the real hide, so the dialog
     * stays attached while animating.
     */
    @Override
    public void applyTransition(final Action action) {
        // The text is drawn unscaled outside root, so it is hidden at once rather than left
        // hanging over the shrinking box.
        showResult = false;

        root.addAction(Actions
                .sequence(Actions.scaleTo(0, 0, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                ResultDialog.super.applyTransition(action);
                            }
                        })
                )
        );
        // These calls run immediately, not after the 0.3 s shrink.
        game.rateGame(false);
        game.showBanner();
    }

    /**
     * Snaps the root to scale 0, grows it to full size over 0.3 s, and only then lets draw show
     * the result text.
     */
    @Override
    public BaseScreen showWithAction(Event stage, Action action) {

        // The zero-duration scaleTo snaps to 0, so the grow always starts from nothing whatever
        // scale root was left at.
        root.addAction(Actions
                .sequence(
                        Actions.scaleTo(0,0),
                        Actions.scaleTo(1,1, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showResult = true;
                            }
                        })
                )
        );
        return super.showWithAction(stage, action);


    }

    public final void onChoiceSelected(final ImageActor choice) {
        game.playClickSound();

        // The pulse goes to 0.8 and back over 0.15 s each, so 0.3 s passes before the branch runs.
        choice.addAction(Actions
                .sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.15f),
                        Actions.scaleTo(1.0f, 1.0f, 0.15f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // This reference comparison only matches if the skin returns the
                                // same drawable object the button was built with. If neither
                                // branch matches, no screen switch happens.
                                if(choice.getDrawable() == game.uiSkin.getDrawable("exit button ")) {
                                    (ActionSequence.createSequence().pushPause(0.3f)
                                            .setCallback(new ActionCallback() {
                                                @Override
                                                public void onEvent(int i, ActionEvent<?> actionEvent) {
                                                    game.setScreen(game.menuScreen);
                                                  }
                                            })
                                    ).start(game.tweenManager);
                                }else if((choice.getDrawable() == game.uiSkin.getDrawable("rematch-button"))) {
                                    (ActionSequence.createSequence().pushPause(0.3f)
                                            .setCallback(new ActionCallback() {
                                                @Override
                                                public void onEvent(int i, ActionEvent<?> actionEvent) {
                                                    game.setScreen(game.landscapeScreen);
                                                    game.showBanner();
                                                }
                                            })
                                    ).start(game.tweenManager);
                                }
                                // The close transition starts straight away and runs alongside the
                                // 0.3 s pause before the screen switch.
                                ResultDialog.this.runTransition();
                            }
                        })
                )
        );

    }






    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The overlay is drawn first, so the dialog's children appear on top of the dimmed game.
        game.drawDimOverlay(batch, 0, 0, 1280, 720);

        super.draw(batch, parentAlpha);

        // The text is drawn after the children so that it lands over the box.
        if(showResult){
            if(won) {
                game.calFont75.drawText(batch, "You Won !",
                        2, 400, 1280, 1, false);
            }else {
                game.calFont75.drawText(batch, "You Lost !",
                        2, 400, 1280, 1, false);
            }
        }

    }







}
