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

        cardGameScreen.calFont28.p(Color.WHITE);

        playResultMusic(which, won);

        root = new Stage();
        root.q0(1280f, 720f);
        root.j0(1);
        root.S0(true);

        final Actor resultDialog = new ImageActor(cardGameScreen.uiSkin.u("settin-&-feedback-box"));
        resultDialog.l0(640 - (resultDialog.L() / 2), 360 - (resultDialog.y() / 2) - 120);
        root.C0(resultDialog);

        Actor resultLabel;
        // Opponent results use the opponent images and sit at y 385; the player's use y 390.
        if (which.equals("left") || which.equals("right")){
            if (won) {resultLabel = new ImageActor(cardGameScreen.uiSkin.u("opponent win"));}
            else {resultLabel = new ImageActor(cardGameScreen.uiSkin.u("opponent-lose"));}
            resultLabel.l0(640 - (resultLabel.L() / 2), 385);
        } else {
            if (won) {resultLabel = new ImageActor(cardGameScreen.uiSkin.u("you-won"));}
            else {resultLabel = new ImageActor(cardGameScreen.uiSkin.u("you-lost"));}
            resultLabel.l0(640 - (resultLabel.L() / 2), 390);
        }


        root.C0(resultLabel);

        Actor settingStick = new ImageActor(cardGameScreen.uiSkin.u("setting-stick"));
        settingStick.q0(245f, 1f);
        settingStick.l0(640 + 0, 120);
        settingStick.n0(90f);
        root.C0(settingStick);

        ImageActor leftCard, rightCard;

        // A negative value shows face "6", zero or positive shows "6a"; the swap callbacks use the
        // same rule for the end value.
        if (startLeft < 0) {leftCard = new ImageActor(cardGameScreen.uiSkin.u("6"));}
        else {leftCard = new ImageActor(cardGameScreen.uiSkin.u("6a"));}
        leftCard.q0(85f, 110f);
        leftCard.l0(492f, 175);
        leftCard.j0(1);
        root.C0(leftCard);

        if (startRight < 0) {rightCard = new ImageActor(cardGameScreen.uiSkin.u("6"));}
        else {rightCard = new ImageActor(cardGameScreen.uiSkin.u("6a"));}
        rightCard.q0(85f, 110f);
        rightCard.l0(700f, 175);
        rightCard.j0(1);
        root.C0(rightCard);

        // Flat card backs
        ImageActor leftCardBack = new ImageActor(cardGameScreen.uiSkin.u("card-back"));
        leftCardBack.q0(85f, 110f);
        leftCardBack.l0(492f, 175);
        leftCardBack.j0(1);

        // Only magnitudes 0 to 5 get a layout; any other value leaves both actors at their default
        // 492, 175 position.
        if (startLeft == 0) {
            leftCardBack.l0(492f, 175);
        } else if (startLeft == 1 || startLeft == -1) {
            leftCardBack.l0(509f, 166);
            leftCardBack.n0(-30);
        } else if (startLeft == 2 || startLeft == -2) {
            leftCard.x0(190);
            leftCardBack.l0(492.6f, 155f);

        } else if (startLeft == 3 || startLeft == -3) {
            float offset = 120;
            leftCard.w0(472f);
            // With offset 120 this puts the back at 515, 175.5, level with the card.
            leftCardBack.l0(486f + 29f, 177.5f + 118f - offset);

        } else if (startLeft == 4 || startLeft == -4) {
            leftCard.x0(200);
            leftCardBack.l0(492.6f, 135f);

        } else if (startLeft == 5 || startLeft == -5) {
            leftCard.l0(472f, 200);
            leftCardBack.l0(486f + 29f, 88f + 44f);
        }

        root.C0(leftCardBack);

        ImageActor rightCardBack = new ImageActor(cardGameScreen.uiSkin.u("card-back"));
        rightCardBack.q0(85f, 110f);
        rightCardBack.l0(700f, 175);
        rightCardBack.j0(1);

        if (startRight == 0) {
            rightCardBack.l0(700f, 175);
        } else if (startRight == 1 || startRight == -1) {
            rightCardBack.l0(717f, 166);
            rightCardBack.n0(-30);
        } else if (startRight == 2 || startRight == -2) {
            rightCard.x0(190);
            rightCardBack.l0(700.6f, 155f);

        } else if (startRight == 3 || startRight == -3) {
            float offset = 120;
            rightCard.w0(680f);
            rightCardBack.l0(694f + 29f, 177.5f + 118f - offset);

        } else if (startRight == 4 || startRight == -4) {
            rightCard.x0(200);
            rightCardBack.l0(700.6f, 135f);

        } else if (startRight == 5 || startRight == -5) {
            rightCard.l0(680f, 200);
            rightCardBack.l0(694f + 29f, 88f + 44f);
        }

        root.C0(rightCardBack);

        // Animate cards to new positions if changed
        if (startLeft != endLeft) {
            // The 120 passed here is subtracted from 295 in the swap, so a flipping card drops to
            // y 175.
            ActionSequence.D().c(1).u(
                new LeftCardSwap(this, startLeft, endLeft, leftCard, 120, leftCardBack, game)
            ).w(game.tweenManager);
        }

        if (startRight != endRight) {
            ActionSequence.D().c(1).u(
                new RightCardSwap(this, startRight, endRight, rightCard, 120, rightCardBack, game)
            ).w(game.tweenManager);
        }

        final ImageActor continueButton = new ImageActor(cardGameScreen.uiSkin.u("continue"));
        continueButton.l0(640 - (continueButton.L() / 2), 29);
        continueButton.j0(1);
        root.C0(continueButton);

        // Clicks and the three-second auto-continue share inputEnabled, so whichever fires first
        // wins and the other returns early.
        continueButton.l(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                event.g();

                if (!isInputEnabled()) {
                    return;
                }

                setInputEnabled(false);
                // Removing pending actions here stops the delayed auto-continue from running after
                // a click.
                Iterator<Action> iter = continueButton.v().iterator();
                while (iter.hasNext()) {
                    continueButton.Y(iter.next());
                }
                onContinuePressed(continueButton);
            }
        });

        continueButton.j(Actions.r(Actions.d(3), Actions.n(new Runnable() {
            public void run() {
                if (!isInputEnabled())
                    return;

                setInputEnabled(false);
                onContinuePressed(continueButton);
            }
        })));

        C0(root);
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
        showScores = false;
        root.j(Actions.r(Actions.p(0, 0, 0.3f), Actions.n(new Runnable() {
            public void run() {
                RoundResultDialog.super.applyTransition(action);
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event event, Action action) {
        // The root starts at zero scale and grows to full size; the score labels are drawn only
        // once it has finished.
        root.j(Actions.s(
            Actions.o(0, 0),
            Actions.p(1, 1, 0.3f),
            Actions.n(new Runnable() {
                public void run() {
                    showScores = true;
                }
            })));

        return super.showWithAction(event, action);
    }

    /**
     * Only the continue image schedules the listener call and banner ad after 0.3 s; runTransition runs after
     * the press animation either way.
     */
    public final void animateAndSelect(final ImageActor button) {
        game.playClickSound();

        button.j(Actions.s(Actions.p(0.8f, 0.8f, 0.15f), Actions.p(1f, 1f, 0.15f),
            Actions.n(new Runnable() {
                public void run() {
                    // Compares by reference, so this relies on the skin returning the same
                    // drawable instance for the same name.
                    if (button.E0() == game.uiSkin.u("continue")) {
                        ActionSequence.D().c(0.3f).u(new ActionCallback() {
                            @Override
                            public void onDone(int type, ActionEvent<?> source) {
                                game.landscapeScreen.restartGame();
                                game.showBanner();
                            }
                        }).w(game.tweenManager);
                    }
                    runTransition();
                }
            })
        ));
    }

    /**
     * Moves to tx, ty and rotates by r at the same time, both over 0.5 s.
     */
    public final void moveCard(ImageActor card, float tx, float ty, int rotation) {
        card.j(Actions.i(Actions.g(tx, ty, 0.5f), Actions.l(rotation, 0.5f)));
    }

    /**
     * An opponent losing sounds like the player winning, so the sounds swap between the two
     * branches.
     */
    public final void playResultMusic(String which, boolean won) {
        if (which.equals("left") || which.equals("right")) {
            if (!won) {game.playRoundWonSound();}
            else {game.playRoundLostSound();}
        } else {
            if (won) game.playRoundWonSound();
            else {game.playRoundLostSound();}
        }
    }

    /**
     * Animated counterpart of the constructor's left layout; magnitude only matters, and values
     * outside -5..5 leave both actors where they are.
     */
    public final void layoutLeftPair(ImageActor leftCard, ImageActor leftCardBack, int value) {
        if (value == 0) {
            moveCard(leftCard, 492f, 175, 0);
            moveCard(leftCardBack, 492f, 175, 0);

        } else if (value == 1 || value == -1) {
            moveCard(leftCard, 492f, 175, 0);
            // The back ends at 509, 166, tilted -30 degrees, matching the static magnitude-one
            // layout.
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

    /**
     * Mirror of layoutLeftPair, with every x shifted right by 208.
     */
    public final void layoutRightPair(ImageActor rightCard, ImageActor rightCardBack, int value) {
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
        // The dim overlay is drawn before the stage so the dialog sits on top of it.
        game.drawDimOverlay(batch, 0, 0, 1280f, 720f);

        super.draw(batch, alpha);

        if (showScores) {
            game.calFont28.k(batch, "Your Score", 462f, 360);
            game.calFont28.k(batch, "Their Score", 670f, 358);
        }
    }
}
