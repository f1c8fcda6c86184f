/*
 * Shows a modal result panel over the landscape screen: two card stacks laid out from two scores,
 * a resume button, a rematch button and two score labels. The constructor marks the landscape
 * screen modal and builds a 1280x720 root of actors. showWithAction grows the root and then makes
 * the labels visible, and applyTransition shrinks it and then clears the landscape screen's modal
 * flags. A single inputEnabled flag lets only one closing action through per display, whether that
 * is resume, rematch, back or a tap outside the panel.
 */
package unnamed;

public class ResultScreen extends Screen2 {
    /**
     * Shared game object that supplies the skin, fonts, click sound and the landscape and menu
     * screens.
     */
    public CardGameScreen game;
    /**
     * Starts true and is only ever set false in this class, so once an action is accepted every
     * later press, back or outside tap is ignored.
     */
    public boolean inputEnabled;
    /**
     * True only from the end of the grow animation until applyTransition starts, and it gates both
     * the score labels and closing by an outside tap.
     */
    public boolean scoreVisible;
    public Stage root;

    public ResultScreen(CardGameScreen game, int scoreA, int scoreB) {
        this.game = game;
        this.inputEnabled = true;
        this.scoreVisible = false;
        // Set here and cleared only in the applyTransition callback after the shrink finishes.
        game.landscapeScreen.modalOpen = true;
        // Both fonts keep the white tint afterwards, because nothing in this class changes it
        // back.
        game.calFont25.setTint(Color.WHITE);
        game.calFont28.setTint(Color.WHITE);

        root = new Stage();
        root.setSize(1280, 720);
        root.setAlignment(Align.center);
        root.setDebugAll(true);

        // Final because the outside-tap listener reads its bounds for hit testing, and it is
        // centred on 640,360, the middle of the 1280x720 root.
        final ImageActor settingBox = new ImageActor(game.uiSkin.getRegion("settin-&-feedback-box"));
        settingBox.setPosition(640 - settingBox.getWidth() / 2, 360 - settingBox.getHeight() / 2);
        root.addActor(settingBox);

        Actor settingStick = new ImageActor(game.uiSkin.getRegion("result"));
        settingStick.setPosition(640 - settingStick.getWidth() / 2, 510);
        root.addActor(settingStick);

        // The variable is reused for a 245-by-1 stick turned 90 degrees at x=640, which splits the
        // panel into left and right halves.
        settingStick = new ImageActor(game.uiSkin.getRegion("setting-stick"));
        settingStick.setSize(245, 1);
        settingStick.setPosition(640, 240);
        settingStick.setRotation(90);
        root.addActor(settingStick);

        Actor leftCardFront;
        // The sign of the score picks the front card image: a negative score shows "6" and zero or
        // above shows "6a".
        if (scoreA < 0) {
            leftCardFront = new ImageActor(game.uiSkin.getRegion("6"));
        } else {
            leftCardFront = new ImageActor(game.uiSkin.getRegion("6a"));
        }
        leftCardFront.setSize(85, 110);
        leftCardFront.setPosition(492, 295);
        root.addActor(leftCardFront);

        Actor rightCardFront;
        if (scoreB < 0) {
            rightCardFront = new ImageActor(game.uiSkin.getRegion("6"));
        } else {
            rightCardFront = new ImageActor(game.uiSkin.getRegion("6a"));
        }
        rightCardFront.setSize(85, 110);
        rightCardFront.setPosition(700, 295);
        root.addActor(rightCardFront);

        Actor leftCardBack = new ImageActor(game.uiSkin.getRegion("card-back"));
        leftCardBack.setSize(85, 110);
        // Only the size of the score matters here, since each positive case shares a branch with
        // its negative. For example, scoreA -3 gives front "6" moved to x=472 and the back card at
        // 515,295.5. Scores outside -5..5 match no case, so the back card's position is never set.
        switch (scoreA) {
            case 0:
                leftCardBack.setPosition(492, 295);
                break;
            case 1:
            case -1:
                leftCardBack.setPosition(491, 320);
                leftCardBack.setRotation(-30);
                break;
            case 2:
            case -2:
                leftCardFront.setY(310);
                leftCardBack.setPosition(492.6f, 275);
                break;
            case 3:
            case -3:
                leftCardFront.setX(472);
                leftCardBack.setPosition(515, 295.5f);
                break;
            case 4:
            case -4:
                leftCardFront.setY(320);
                leftCardBack.setPosition(492.6f, 255);
                break;
            case 5:
            case -5:
                leftCardFront.setPosition(472, 320);
                leftCardBack.setPosition(515, 252);
                break;
        }
        root.addActor(leftCardBack);

        Actor rightCardBack = new ImageActor(game.uiSkin.getRegion("card-back"));
        rightCardBack.setSize(85, 110);
        // Mirrors the left switch with every x shifted by 208, so 492 becomes 700 and 515 becomes
        // 723.
        switch (scoreB) {
            case 0:
                rightCardBack.setPosition(700, 295);
                break;
            case 1:
            case -1:
                rightCardBack.setPosition(699, 320);
                rightCardBack.setRotation(-30);
                break;
            case 2:
            case -2:
                rightCardFront.setY(310);
                rightCardBack.setPosition(700.6f, 275);
                break;
            case 3:
            case -3:
                rightCardFront.setX(680);
                rightCardBack.setPosition(723, 295.5f);
                break;
            case 4:
            case -4:
                rightCardFront.setY(320);
                rightCardBack.setPosition(700.6f, 255);
                break;
            case 5:
            case -5:
                rightCardFront.setPosition(680, 320);
                rightCardBack.setPosition(723, 252);
                break;
        }
        root.addActor(rightCardBack);

        ImageActor resumeButton = new ImageActor(game.uiSkin.getRegion("resume"));
        resumeButton.setSize(155, 56);
        resumeButton.setPosition(475, 149);
        resumeButton.setAlignment(Align.center);
        root.addActor(resumeButton);
        resumeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // The inputEnabled flag makes only the first press act. A later press during the press
                // animation is ignored.
                if (isInputEnabled()) {
                    setInputEnabled(false);
                    onButtonClicked(resumeButton);
                }
            }
        });

        final ImageActor rematchButton = new ImageActor(game.uiSkin.getRegion("rematch-button"));
        rematchButton.setPosition(663, 152);
        rematchButton.setAlignment(Align.center);
        root.addActor(rematchButton);
        rematchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (isInputEnabled()) {
                    setInputEnabled(false);
                    onButtonClicked(rematchButton);
                }
            }
        });

        // Closes the screen when a touch is released outside the setting box, only after the grow
        // animation has finished and only if no action was accepted yet. For example, a box 600
        // wide spans x 340 to 940, so a release at x=200 closes the screen.
        addListener(new InputListener2() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                if (x < settingBox.getX() || x > settingBox.getX() + settingBox.getWidth()
                        || y < settingBox.getY() || y > settingBox.getY() + settingBox.getHeight()) {
                    if (isInputEnabled() && isScoreVisible()) {
                        setInputEnabled(false);
                        runTransition();
                    }
                }
            }
        });

        addActor(root);
    }

    private boolean isInputEnabled() {
        return inputEnabled;
    }

    private boolean setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        return inputEnabled;
    }

    private boolean isScoreVisible() {
        return scoreVisible;
    }

    private boolean setScoreVisible(boolean scoreVisible) {
        this.scoreVisible = scoreVisible;
        return scoreVisible;
    }

    @Override
    public void applyTransition(final Action action) {
        // Score labels are hidden at once so they do not stay at full size while the root
        // shrinks.
        scoreVisible = false;
        // The landscape flags are reset only after the 0.3s shrink, and super.applyTransition then
        // receives the original action.
        root.addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0.3f),
                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        game.landscapeScreen.interactive = true;
                                                                        game.landscapeScreen.modalOpen = false;
                                                                        ResultScreen.super.applyTransition(action);
                                                                    }
                                                                }
                )));
    }

    @Override
    public void onBack() {
        // Calls super.onBack before runTransition, and does both only the first time input is
        // accepted.
        if (isInputEnabled()) {
            setInputEnabled(false);
            super.onBack();
            runTransition();
        }
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        // The root snaps to zero scale and grows over 0.3s. Score labels and the outside-tap
        // close turn on only after that.
        root.addAction(Actions.sequence(
                        Actions.scaleTo(0, 0),
                        Actions.scaleTo(1, 1, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setScoreVisible(true);
                            }
                        })
                ));
        // Returns at once while the grow animation runs on the root.
        return super.showWithAction(stage, action);
    }

    public final void onButtonClicked(final ImageActor button) {
        // The sound plays at once, and the dispatch waits until the 0.3s press-and-release
        // animation ends.
        game.playClickSound();
        button.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.15f),
                Actions.scaleTo(1, 1, 0.15f),
                Actions.run(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Dispatch compares the button's drawable by reference against the
                            // skin region. It takes effect only when the two are the same object.
                            if (button.getDrawable() == game.uiSkin.getRegion("resume")) {
                                runTransition();
                            } else if (button.getDrawable() == game.uiSkin.getRegion("rematch-button")) {
                                runTransition();
                                // The save is deleted after the closing transition starts and
                                // before the landscape screen is set.
                                game.menuScreen.controller.deleteSave();
                                // Rematch closes this screen first and then restarts the game with
                                // the landscape screen.
                                game.setScreen(game.landscapeScreen);
                            }
                        }
                    }
                )
        ));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The full-screen dim is drawn first so the panel and the labels appear above it.
        game.drawDimOverlay(batch, 0, 0, 1280, 720);
        super.draw(batch, parentAlpha);
        if (scoreVisible) {
            // The labels are drawn outside the root, so the root's scale animation does not resize
            // them.
            game.calFont28.draw(batch, "Your Score", 462, 480);
            game.calFont28.draw(batch, "Their Score", 670, 478);
        }
    }
}
