/*
 * Shows the outcome of a round on the landscape screen as a dimmed overlay with a result banner, a
 * divider and one card pair per side. Each pair is a face card plus a card back, placed according
 * to the start value. When a side's end value differs, a one-second pause hands over to
 * LeftCardSwap or RightCardSwap, which animate the pair through moveCard and layoutLeftPair or
 * layoutRightPair. Continue fires from a tap or automatically after 3 s; whichever comes first
 * disables input, and animateAndSelect then restarts the game and runs the transition. Showing and
 * hiding scale the root from and to zero, and the score labels are drawn only while the root is
 * fully shown.
 */
package unnamed;

import java.util.Iterator;

/**
 * Result overlay shown after a round, with a left and a right card pair whose layout depends on
 * the start and end values for each side.
 */
public class RoundResultDialog extends Screen2 {

    public CardGameScreen game;

    public Stage root;

    public boolean showScores;
    /**
     * Shared by the tap listener and the 3 s auto-continue, so the continue action runs only once.
     */
    public boolean inputEnabled = true;

    /**
     * which is "left" or "right" for an opponent's result, anything else for the player's;
     * startLeft/startRight pick the card face by sign and the layout by magnitude 0 to 5.
     */
    public RoundResultDialog(CardGameScreen cardGameScreen, final String which,
                             boolean won, int startLeft, int startRight, int endLeft, int endRight) {
        this.game = cardGameScreen;

        // The skip button is hidden and the table marked as having a dialog open while this overlay is up.
        cardGameScreen.landscapeScreen.showSkipButton = false;
        cardGameScreen.landscapeScreen.modalOpen = true;

        showScores = false;

        // The font colour is set once here for the score labels drawn in draw.
        cardGameScreen.calFont28.setColor(Color.WHITE);

        // See playResultMusic for how an opponent's result swaps the sounds.
        playResultMusic(which, won);

        root = new Stage();
        // A 1280 x 720 landscape layout; the box is centred horizontally and sits 120 below the
        // vertical centre.
        root.setSize(1280f, 720f);
        root.setOrigin(Align.center);
        root.setTransform(true);

        final Actor resultDialog = new ImageActor(cardGameScreen.uiSkin.getDrawable("settin-&-feedback-box"));
        // Example: a box of height h ends up with its bottom at 240 - h/2.
        resultDialog.setPosition(640 - (resultDialog.getWidth() / 2), 360 - (resultDialog.getHeight() / 2) - 120);
        root.addActor(resultDialog);

        Actor resultLabel;
        if (which.equals("left") || which.equals("right")){
            if (won) {resultLabel = new ImageActor(cardGameScreen.uiSkin.getDrawable("opponent win"));}
            else {resultLabel = new ImageActor(cardGameScreen.uiSkin.getDrawable("opponent-lose"));}
            // Opponent banners sit at y 385, the player's at y 390.
            resultLabel.setPosition(640 - (resultLabel.getWidth() / 2), 385);
        } else {
            if (won) {resultLabel = new ImageActor(cardGameScreen.uiSkin.getDrawable("you-won"));}
            else {resultLabel = new ImageActor(cardGameScreen.uiSkin.getDrawable("you-lost"));}
            resultLabel.setPosition(640 - (resultLabel.getWidth() / 2), 390);
        }


        root.addActor(resultLabel);

        Actor settingStick = new ImageActor(cardGameScreen.uiSkin.getDrawable("setting-stick"));
        // A 245 x 1 strip rotated 90 degrees becomes the vertical divider between the two sides.
        settingStick.setSize(245f, 1f);
        settingStick.setPosition(640 + 0, 120);
        settingStick.setRotation(90f);
        root.addActor(settingStick);

        ImageActor leftCard, rightCard;

        // A negative value shows face "6", zero or positive shows "6a"; the swap callbacks use the
        // same rule for the end value.
        if (startLeft < 0) {leftCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("6"));}
        else {leftCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("6a"));}
        leftCard.setSize(85f, 110f);
        // The base spot for the left face; the magnitude cases below shift the face or the back
        // away from it.
        leftCard.setPosition(492f, 175);
        leftCard.setOrigin(Align.center);
        root.addActor(leftCard);

        if (startRight < 0) {rightCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("6"));}
        else {rightCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("6a"));}
        rightCard.setSize(85f, 110f);
        rightCard.setPosition(700f, 175);
        rightCard.setOrigin(Align.center);
        root.addActor(rightCard);

        // Flat card backs
        ImageActor leftCardBack = new ImageActor(cardGameScreen.uiSkin.getDrawable("card-back"));
        leftCardBack.setSize(85f, 110f);
        leftCardBack.setPosition(492f, 175);
        leftCardBack.setOrigin(Align.center);

        // Only magnitudes 0 to 5 are laid out; any other start value leaves the back exactly under
        // the face at the base spot.
        if (startLeft == 0) {
            leftCardBack.setPosition(492f, 175);
        } else if (startLeft == 1 || startLeft == -1) {
            // Magnitude 1 tilts the back by -30 degrees and shifts it right and down, leaving the
            // face where it is.
            leftCardBack.setPosition(509f, 166);
            leftCardBack.setRotation(-30);
        } else if (startLeft == 2 || startLeft == -2) {
            // Magnitudes 2 and 4 lift the face (to 190 or 200) and lower the back (to 155 or 135),
            // so the larger magnitude spreads the pair further apart.
            leftCard.setY(190);
            leftCardBack.setPosition(492.6f, 155f);

        } else if (startLeft == 3 || startLeft == -3) {
            float offset = 120;
            leftCard.setX(472f);
            // Example: 177.5 + 118 - 120 = 175.5, so the back stays near the face's height, but
            // 515 - 472 = 43 to its right.
            leftCardBack.setPosition(486f + 29f, 177.5f + 118f - offset);

        } else if (startLeft == 4 || startLeft == -4) {
            leftCard.setY(200);
            leftCardBack.setPosition(492.6f, 135f);

        } else if (startLeft == 5 || startLeft == -5) {
            leftCard.setPosition(472f, 200);
            // Magnitude 5 combines the left shift with the lift: the face goes to 472, 200 and the
            // back to 515, 132.
            leftCardBack.setPosition(486f + 29f, 88f + 44f);
        }

        // The backs are added after the faces, so each back is drawn on top of its face.
        root.addActor(leftCardBack);

        ImageActor rightCardBack = new ImageActor(cardGameScreen.uiSkin.getDrawable("card-back"));
        rightCardBack.setSize(85f, 110f);
        rightCardBack.setPosition(700f, 175);
        rightCardBack.setOrigin(Align.center);

        // Uses the same table as the left side with every x shifted by 208, so 492 becomes 700 and
        // 472 becomes 680.
        if (startRight == 0) {
            rightCardBack.setPosition(700f, 175);
        } else if (startRight == 1 || startRight == -1) {
            rightCardBack.setPosition(717f, 166);
            rightCardBack.setRotation(-30);
        } else if (startRight == 2 || startRight == -2) {
            rightCard.setY(190);
            rightCardBack.setPosition(700.6f, 155f);

        } else if (startRight == 3 || startRight == -3) {
            float offset = 120;
            rightCard.setX(680f);
            rightCardBack.setPosition(694f + 29f, 177.5f + 118f - offset);

        } else if (startRight == 4 || startRight == -4) {
            rightCard.setY(200);
            rightCardBack.setPosition(700.6f, 135f);

        } else if (startRight == 5 || startRight == -5) {
            rightCard.setPosition(680f, 200);
            rightCardBack.setPosition(694f + 29f, 88f + 44f);
        }

        root.addActor(rightCardBack);

        // Animate cards to new positions if changed
        if (startLeft != endLeft) {
            ActionSequence.createParallel().pushPause(1).setCallback(
                new LeftCardSwap(this, startLeft, endLeft, leftCard, 120, leftCardBack, game)
            ).start(game.tweenManager);
        }

        if (startRight != endRight) {
            ActionSequence.createParallel().pushPause(1).setCallback(
                new RightCardSwap(this, startRight, endRight, rightCard, 120, rightCardBack, game)
            ).start(game.tweenManager);
        }

        final ImageActor continueButton = new ImageActor(cardGameScreen.uiSkin.getDrawable("continue"));
        // Continue is centred horizontally near the bottom of the 720-high root, at y 29.
        continueButton.setPosition(640 - (continueButton.getWidth() / 2), 29);
        continueButton.setOrigin(Align.center);
        root.addActor(continueButton);

        continueButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();

                if (!isInputEnabled()) {
                    return;
                }

                setInputEnabled(false);
                // Clearing the button's actions removes the delayed auto-continue queued below, so
                // it cannot fire after a tap.
                Iterator<Action> iter = continueButton.getActions().iterator();
                while (iter.hasNext()) {
                    continueButton.removeAction(iter.next());
                }
                onContinuePressed(continueButton);
            }
        });

        // If no tap comes within 3 s, continue is pressed automatically; the inputEnabled check
        // keeps it from repeating a tap's work.
        continueButton.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
            public void run() {
                if (!isInputEnabled())
                    return;

                setInputEnabled(false);
                onContinuePressed(continueButton);
            }
        })));

        addActor(root);
    }

    private boolean isInputEnabled() {
        return inputEnabled;
    }

    private void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    private void onContinuePressed(ImageActor continueButton) {
        animateAndSelect(continueButton);
    }

    @Override
    public void applyTransition(final Action action) {
        // The score labels are hidden before the root shrinks over 0.3 s, and the base
        // applyTransition runs only once the shrink has finished.
        showScores = false;
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
            public void run() {
                RoundResultDialog.super.applyTransition(action);
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        // The root jumps to scale 0 and then grows over 0.3 s; the score labels are drawn only
        // after the growth ends.
        root.addAction(Actions.sequence(
            Actions.scaleTo(0, 0),
            Actions.scaleTo(1, 1, 0.3f),
            Actions.run(new Runnable() {
                public void run() {
                    showScores = true;
                }
            })));

        return super.showWithAction(stage, action);
    }

    /**
     * Only the continue image schedules the landscape screen's restartGame and banner ad after 0.3 s; runTransition runs after
     * the press animation either way.
     */
    public final void animateAndSelect(final ImageActor button) {
        game.playClickSound();

        button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f),
            Actions.run(new Runnable() {
                public void run() {
                    // The button is recognised by drawable identity, so this depends on the skin
                    // returning the same object for the name "continue".
                    if (button.getDrawable() == game.uiSkin.getDrawable("continue")) {
                        ActionSequence.createParallel().pushPause(0.3f).setCallback(new ActionCallback() {
                            @Override
                            public void onDone(int type, ActionEvent<?> source) {
                                game.landscapeScreen.restartGame();
                                game.showBanner();
                            }
                        }).start(game.tweenManager);
                    }
                    runTransition();
                }
            })
        ));
    }

    public final void moveCard(ImageActor card, float tx, float ty, int rotation) {
        // Movement and rotation run together over 0.5 s; every layout step and swap goes through
        // here, so all card moves take the same time.
        card.addAction(Actions.parallel(Actions.moveTo(tx, ty, 0.5f), Actions.rotateTo(rotation, 0.5f)));
    }

    public final void playResultMusic(String which, boolean won) {
        if (which.equals("left") || which.equals("right")) {
            // For an opponent's result the sounds are swapped: an opponent win plays the
            // round-lost sound, and an opponent loss plays the round-won sound.
            if (!won) {game.playRoundWonSound();}
            else {game.playRoundLostSound();}
        } else {
            if (won) game.playRoundWonSound();
            else {game.playRoundLostSound();}
        }
    }

    public final void layoutLeftPair(ImageActor leftCard, ImageActor leftCardBack, int value) {
        // Each target matches the constructor's start layout for the same magnitude, rotation
        // included, so a pair moved here ends where it would have been built for that value;
        // values outside -5..5 leave the cards where they are.
        if (value == 0) {
            moveCard(leftCard, 492f, 175, 0);
            moveCard(leftCardBack, 492f, 175, 0);

        } else if (value == 1 || value == -1) {
            moveCard(leftCard, 492f, 175, 0);
            moveCard(leftCardBack, 486f + 23f, 177 - 11f, -30);

        } else if (value == 2 || value == -2) {
            moveCard(leftCard, 492f, 190, 0);
            moveCard(leftCardBack, 486f + 6.6f, 88f + 67f, 0);

        } else if (value == 3 || value == -3) {
            float offset = 120;
            moveCard(leftCard, 472f, 175, 0);
            moveCard(leftCardBack, 486f + 29f, 177.5f + 118f - offset, 0);

        } else if (value == 4 || value == -4) {
            moveCard(leftCard, 492f, 200, 0);
            moveCard(leftCardBack, 486f + 6.6f, 88f + 47f, 0);

        } else if (value == 5 || value == -5) {
            moveCard(leftCard, 472f, 200, 0);
            moveCard(leftCardBack, 486f + 29f, 88f + 44f, 0);
        }
    }

    public final void layoutRightPair(ImageActor rightCard, ImageActor rightCardBack, int value) {
        // Mirrors layoutLeftPair with every x shifted by 208, and matches the constructor's
        // right-side start layout in the same way.
        if (value == 0) {
            moveCard(rightCard, 700f, 175, 0);
            moveCard(rightCardBack, 700f, 175, 0);

        } else if (value == 1 || value == -1) {
            moveCard(rightCard, 700f, 175, 0);
            moveCard(rightCardBack, 694f + 23f, 177 - 11f, -30);

        } else if (value == 2 || value == -2) {
            moveCard(rightCard, 700f, 190, 0);
            moveCard(rightCardBack, 694f + 6.6f, 88f + 67f, 0);

        } else if (value == 3 || value == -3) {
            float offset = 120;
            moveCard(rightCard, 680f, 175, 0);
            moveCard(rightCardBack, 694f + 29f, 177.5f + 118f - offset, 0);

        } else if (value == 4 || value == -4) {
            moveCard(rightCard, 700f, 200, 0);
            moveCard(rightCardBack, 694f + 6.6f, 88f + 47f, 0);

        } else if (value == 5 || value == -5) {
            moveCard(rightCard, 680f, 200, 0);
            moveCard(rightCardBack, 694f + 29f, 88f + 44f, 0);
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // The full 1280 x 720 area is dimmed before the root is drawn over it.
        game.drawDimOverlay(batch, 0, 0, 1280f, 720f);

        super.draw(batch, alpha);

        if (showScores) {
            // Each label sits 30 left of its side's face card, the second one 2 lower; both appear
            // only after the show animation sets showScores.
            game.calFont28.draw(batch, "Your Score", 462f, 360);
            game.calFont28.draw(batch, "Their Score", 670f, 358);
        }
    }
}
