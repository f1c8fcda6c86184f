/*
 * Shows the end-of-round result as a modal panel over the game: a title chosen by declaring side
 * and outcome, and a left and a right card pair whose arrangement encodes each side's score. The
 * constructor builds everything on the root stage from the old scores. For each side whose score
 * changed, it schedules a LeftCardAction or RightCardAction that animates the pair to the new
 * score. Continue fires on a click or after three seconds, whichever comes first, and leads to
 * runTransition. enterTransition and applyTransition scale the root in and out, and showScores
 * gates the score labels drawn in render.
 */
package unnamed;

public class ResultScreen2 extends Screen2 {
    public Stage root;
    public CardGameScreen game;
    /**
     * Logical panel size, used for centering actors and for the full-screen tinted overlay in
     * render.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;
    /**
     * Cleared by whichever comes first, the click or the three-second timer, so the continue
     * sequence runs at most once.
     */
    public boolean clickable = true;
    /**
     * True only between the end of the enter scale-up and the start of the exit shrink; render
     * draws the score labels only then.
     */
    public boolean showScores;

    /**
     * declarerSide must not be null, because equals is called on it. oldScoreA and oldScoreB choose the
     * starting layouts; scoreA and scoreB are the values they animate to when they differ.
     */
    public ResultScreen2(final CardGameScreen cardGameScreen, String declarerSide, boolean isWin, int oldScoreA, int oldScoreB, int scoreA, int scoreB) {
        this.game = cardGameScreen;
        // Hides the skip button and marks a modal as open on the portrait screen.
        game.portraitScreen.showSkipButton = false;
        game.portraitScreen.modalOpen = true;
        showScores = false;
        game.calFont28.setColor(Color.WHITE);
        playResultSound(declarerSide, isWin);

        root = new Stage();
        root.setSize(screenWidth, screenHeight);
        // Centered origin so the scale actions in the transitions shrink and grow the panel around
        // its middle.
        root.setOrigin(Align.center);
        root.setTransform(true);

        // Set background feedback image
        Actor feedbackBox = new ImageActor(cardGameScreen.uiSkin.getDrawable("settin-&-feedback-box"));
        // Centers the box: x is 360 minus half its width, y is 640 minus half its height.
        feedbackBox.setPosition(screenWidth/2-feedbackBox.getWidth()/2, screenHeight/2-feedbackBox.getHeight()/2);
        root.addActor(feedbackBox);

        // Set title
        Actor title;
        // Any side other than left or right gets the you-won or you-lost image; left and right get
        // the opponent images, placed 8 units lower.
        if (!declarerSide.equals("left") && (!declarerSide.equals("right"))) {
            if (isWin) {
                title = new ImageActor(cardGameScreen.uiSkin.getDrawable("you-won"));
            } else {
                title = new ImageActor(cardGameScreen.uiSkin.getDrawable("you-lost"));
            }
            title.setPosition(screenWidth/2-title.getWidth()/2, 790);
            root.addActor(title);
        } else {
            if (isWin) {
                title = new ImageActor(cardGameScreen.uiSkin.getDrawable("opponent win"));
            } else {
                title = new ImageActor(cardGameScreen.uiSkin.getDrawable("opponent-lose"));
            }
            title.setPosition(screenWidth/2-title.getWidth()/2, 782);
            root.addActor(title);
        }

        // Set Stick
        Actor stick = new ImageActor(cardGameScreen.uiSkin.getDrawable("setting-stick"));
        // A 245 by 1 strip rotated 90 degrees becomes a vertical divider at x 360.5, between the
        // card columns at 210 and 418.
        stick.setSize(245, 1);
        stick.setPosition(360.5f, feedbackBox.getY()+98);
        stick.setRotation(90);
        root.addActor(stick);

        ImageActor firstCardFace;
        // The face image is picked by the sign of the old score; a later change of sign makes
        // LeftCardAction swap it.
        if (oldScoreA < 0) {
          firstCardFace = new ImageActor(cardGameScreen.uiSkin.getDrawable("6"));
        } else {
          firstCardFace = new ImageActor(cardGameScreen.uiSkin.getDrawable("6a"));
        }
        firstCardFace.setSize(85, 110);
        firstCardFace.setPosition(210, 577);
        firstCardFace.setOrigin(Align.center);
        root.addActor(firstCardFace);

        ImageActor secondCardFace;
        if (oldScoreB < 0) {
            secondCardFace = new ImageActor(cardGameScreen.uiSkin.getDrawable("6"));
        } else {
            secondCardFace = new ImageActor(cardGameScreen.uiSkin.getDrawable("6a"));
        }
        secondCardFace.setSize(85, 110);
        secondCardFace.setPosition(418, 577);
        secondCardFace.setOrigin(Align.center);
        root.addActor(secondCardFace);

        final ImageActor firstCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("card-back"));
        firstCard.setSize(85, 110);
        firstCard.setPosition(210, 577);
        firstCard.setOrigin(Align.center);
        // The back card's offset from the face encodes the score's magnitude; sign is ignored
        // here. For example, oldScoreA = -2 lifts the face to y 592 and drops the back to (210.6,
        // 557). Values beyond 5 either way match no branch and keep both cards stacked at (210,
        // 577), as 0 does.
        if (oldScoreA == 0) {
            firstCard.setPosition(210, 577);
        } else if (oldScoreA == 1 || oldScoreA == -1) {
            firstCard.setPosition(227, 568);
            firstCard.setRotation(-30);
        } else if (oldScoreA == 2 || oldScoreA == -2) {
            firstCardFace.setY(592);
            firstCard.setPosition(210.6f, 557);
        } else if (oldScoreA == 3 || oldScoreA == -3) {
            firstCardFace.setX(190);
            firstCard.setPosition(233, 577.5f);
        } else if (oldScoreA == 4 || oldScoreA == -4) {
            firstCardFace.setY(602);
            firstCard.setPosition(210.6f, 537);
        } else if (oldScoreA == 5 || oldScoreA == -5) {
            firstCardFace.setPosition(190, 602);
            firstCard.setPosition(233, 534);
        }
        root.addActor(firstCard);

        final ImageActor secondCard = new ImageActor(cardGameScreen.uiSkin.getDrawable("card-back"));
        secondCard.setSize(85, 110);
        secondCard.setPosition(418, 577);
        secondCard.setOrigin(Align.center);
        // Same layout as the left column, shifted 208 units right (418 minus 210).
        if (oldScoreB == 0) {
            secondCard.setPosition(418, 577);
        } else if (oldScoreB == 1 || oldScoreB == -1) {
            secondCard.setPosition(435, 568);
            secondCard.setRotation(-30);
        } else if (oldScoreB == 2 || oldScoreB == -2) {
            secondCardFace.setY(592);
            secondCard.setPosition(418.6f, 557);
        } else if (oldScoreB == 3 || oldScoreB == -3) {
            secondCardFace.setX(398);
            secondCard.setPosition(441, 577.5f);
        } else if (oldScoreB == 4 || oldScoreB == -4) {
            secondCardFace.setY(602);
            secondCard.setPosition(418.6f, 537);
        } else if (oldScoreB == 5 || oldScoreB == -5) {
            secondCardFace.setPosition(398, 602);
            secondCard.setPosition(441, 534);
        }
        root.addActor(secondCard);

        // Each side animates on its own and only if its score changed, after a one-second pause on
        // the tween manager.
        if (oldScoreA != scoreA) {
            ActionSequence seq1 = ActionSequence.createParallel();
            seq1.pushPause(1.0f);
            seq1.setCallback(new LeftCardAction(this, oldScoreA, scoreA, firstCardFace, firstCard, cardGameScreen));
            seq1.start(cardGameScreen.tweenManager);
        }

        if (oldScoreB != scoreB) {
            ActionSequence seq1 = ActionSequence.createParallel();
            seq1.pushPause(1.0f);
            seq1.setCallback(new RightCardAction(this, oldScoreB, scoreB, secondCardFace, secondCard, cardGameScreen));
            seq1.start(cardGameScreen.tweenManager);
        }

        // Set continue button
        final ImageActor continueBtn = new ImageActor(cardGameScreen.uiSkin.getDrawable("continue"));
        // Sits 10 units above the bottom edge of the box.
        continueBtn.setPosition(screenWidth/2-continueBtn.getWidth()/2, feedbackBox.getY()+10);
        continueBtn.setOrigin(Align.center);
        root.addActor(continueBtn);
        continueBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // The flag is flipped before triggerContinue, so a second click during the press
                // animation is ignored.
                if (clickable) {
                    clickable = false;
                    triggerContinue(continueBtn);
                }
            }
        });

        // Auto-continue after three seconds; if the player already clicked, clickable is false and
        // this does nothing.
        continueBtn.addAction(ActorActions.sequence(ActorActions.delay(3), ActorActions.run(new Runnable() {
            @Override
            public void run() {
                if (clickable) {
                    clickable = false;
                    triggerContinue(continueBtn);
                }
            }
        })));

        addActor(root);
    }

    @Override
    public void applyTransition(final Action action) {
        showScores = false;
        // The screen transition starts only after the panel has shrunk to nothing over 0.3
        // seconds. The labels are hidden first so they are not drawn over the shrinking panel.
        root.addAction(ActorActions.sequence(ActorActions.scaleTo(0, 0, 0.3f), ActorActions.run(new Runnable() {
            @Override
            public void run() {
                ResultScreen2.super.applyTransition(action);
            }
        })));
    }

    @Override
    public Screen2 enterTransition(Event event, Action action) {
        // Snaps the panel to scale 0 and grows it to full size over 0.3 seconds, showing the
        // labels only when that finishes. The result of super is returned at once, without waiting
        // for the animation.
        root.addAction(ActorActions.sequence(ActorActions.scaleTo(0, 0), ActorActions.scaleTo(1, 1, 0.3f), ActorActions.run(new Runnable() {
            @Override
            public void run() {
                showScores = true;
            }
        })));
        return super.enterTransition(event, action);
    }

    public final void triggerContinue(final ImageActor continueBtn) {
        game.playClickSound();
        // A 0.15-second press-and-release bounce plays before anything else happens.
        continueBtn.addAction(ActorActions.sequence(ActorActions.scaleTo(0.8f, 0.8f, 0.15f),
                ActorActions.scaleTo(1, 1, 0.15f),
                ActorActions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Identity check against the skin's continue drawable. When it matches,
                        // the game restarts and a banner shows 0.3 seconds later, while
                        // runTransition starts immediately either way.
                        if (continueBtn.getDrawable() == game.uiSkin.getDrawable("continue")) {
                            ActionSequence seq2 = ActionSequence.createParallel();
                            seq2.pushPause(0.3f);
                            seq2.setCallback(new ActionCallback() {
                                @Override
                                public void onEvent(int state, ActionEvent<?> event) {
                                    game.portraitScreen.restartGame();
                                    game.showBanner();
                                }
                            });
                            seq2.start(game.tweenManager);
                        }
                        runTransition();
                    }
                })));
    }

    /**
     * Animates position and rotation together over 0.5 seconds; every animated card move on this
     * screen goes through here.
     */
    public final void moveCardTo(ImageActor card, float x, float y, int rotation) {
        card.addAction(ActorActions.parallel(ActorActions.moveTo(x, y, 0.5f), ActorActions.rotateTo(rotation, 0.5f)));
    }

    /**
     * Left and right invert the mapping: for them a loss plays the round-won sound and a win the
     * round-lost sound, while for any other side a win plays the round-won sound.
     */
    public final void playResultSound(String declarerSide, boolean isWin) {
        if (declarerSide.equals("left") || declarerSide.equals("right")) {
            if (!isWin) {
                game.playRoundWonSound();
            } else {
                game.playRoundLostSound();
            }
        } else {
            if (isWin) {
                game.playRoundWonSound();
            } else {
                game.playRoundLostSound();
            }
        }
    }

    /**
     * Animated form of the constructor's left layout, targeting the same spots by magnitude. For
     * example, 3 moves the face to (190, 577) and the back to (233, 577.5). A value outside -5..5
     * starts no movement.
     */
    public final void setLeftCardPositions(ImageActor cardFace, ImageActor card, int cardValue) {
        if (cardValue == 0) {
            moveCardTo(cardFace, 210, 577, 0);
            moveCardTo(card, 210, 577, 0);
        } else if (cardValue == 1 || cardValue == -1) {
            moveCardTo(cardFace, 210, 577, 0);
            moveCardTo(card, 227, 568, -30);
        } else if (cardValue == 2 || cardValue == -2) {
            moveCardTo(cardFace, 210, 592, 0);
            moveCardTo(card, 210.6f, 557, 0);
        } else if (cardValue == 3 || cardValue == -3) {
            moveCardTo(cardFace, 190, 577, 0);
            moveCardTo(card, 233, 577.5f, 0);
        } else if (cardValue == 4 || cardValue == -4) {
            moveCardTo(cardFace, 210, 602, 0);
            moveCardTo(card, 210.6f, 537, 0);
        } else if (cardValue == 5 || cardValue == -5) {
            moveCardTo(cardFace, 190, 602, 0);
            moveCardTo(card, 233, 534, 0);
        }
    }

    /**
     * Right-column mirror of setLeftCardPositions, with every x shifted by 208.
     */
    public final void setRightCardPositions(ImageActor cardFace, ImageActor card, int cardValue) {
        if (cardValue == 0) {
            moveCardTo(cardFace, 418, 577, 0);
            moveCardTo(card, 418, 577, 0);
        } else if (cardValue == 1 || cardValue == -1) {
            moveCardTo(cardFace, 418, 577, 0);
            moveCardTo(card, 435, 568, -30);
        } else if (cardValue == 2 || cardValue == -2) {
            moveCardTo(cardFace, 418, 592, 0);
            moveCardTo(card, 418.59998f, 557, 0);
        } else if (cardValue == 3 || cardValue == -3) {
            moveCardTo(cardFace, 398, 577, 0);
            moveCardTo(card, 441, 577.5f, 0);
        } else if (cardValue == 4 || cardValue == -4) {
            moveCardTo(cardFace, 418, 602, 0);
            moveCardTo(card, 418.59998f, 537, 0);
        } else if (cardValue == 5 || cardValue == -5) {
            moveCardTo(cardFace, 398, 602, 0);
            moveCardTo(card, 441, 534, 0);
        }
    }

    @Override
    public void render(Batch batch, float parentAlpha) {
        // Draws the overlay at 0.4 across the whole 720 by 1280 area before the actors, so they
        // render on top of it.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);
        super.render(batch, parentAlpha);
        if (showScores) {
            // The color is reset each frame before the labels, which sit above the left and right
            // columns.
            game.calFont28.setColor(Color.WHITE);
            game.calFont28.draw(batch, "Your Score", 180, 762);
            game.calFont28.draw(batch, "Their Score", 388, 762);
        }

    }
}
