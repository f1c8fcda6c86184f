/*
 * Shows one recorded trick at a time in a box sized to the current orientation, and sets the
 * active table's modalOpen while open. currentIndex walks history(), and every move goes through
 * animateCardIn. That method shrinks cardContainer, rebuilds it with showCardNow, grows it back
 * and then calls updateNavigationButtons to dim the ends and set ready again. ready serialises the
 * button clicks across that chain. inputEnabled, set when the enter animation ends and cleared
 * when exit begins, gates closing by outside touch and back key. The exit override gives input and
 * modalOpen back to the table after the shrink animation.
 */
package unnamed;

/**
 * Dialog that shows past tricks from the current table's moveHistory one at a time, starting at the
 * newest, with previous and next navigation.
 */
public class CardHistoryDialog extends Screen2 {
    public Panel root;
    public CardGameScreen game;
    /**
     * Inner panel laid over feedbackBox; it holds only the current trick's four cards and crown,
     * and animateCardIn empties and refills it.
     */
    public Panel cardContainer;

    public TextureRegion cardSheet;
    /**
     * Card images cut from the card-white region; showCardNow hands it to getSlot together with
     * each card's suit and rank.
     */
    public Slot[][] cardSprites;

    public int screenWidth;
    public int screenHeight;

    public ImageActor topCard;
    public ImageActor rightCard;
    public ImageActor bottomCard;
    public ImageActor leftCard;
    /**
     * Index into history() of the trick on display; the button guards keep it within 0..size-1.
     */
    public int currentIndex;
    public boolean inputEnabled = false;
    public ImageActor previousButton;
    /**
     * Click gate for the close, previous and next buttons: each accepted click clears it, and for
     * previous and next, updateNavigationButtons sets it again once the new card has grown in.
     */
    public boolean ready;
    public ImageActor nextButton;

    public CardHistoryDialog(CardGameScreen game) {
        this.game = game;
        screenWidth = CardGameScreen.landscape ? 1280 : 720;
        screenHeight = CardGameScreen.landscape ? 720 : 1280;
        inputEnabled = false;
        ready = true;

        // modalOpen is cleared again only in the exit callback.
        if (CardGameScreen.landscape) game.landscapeScreen.modalOpen = true; else game.portraitScreen.modalOpen = true;
        root = new Panel();
        root.setSize(screenWidth, screenHeight);
        root.setOrigin(Align.center);
        root.setTransform(true);

        final ImageActor feedbackBox = new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box"));
        // Centres the box; in landscape that is x = 640 - width/2 and y = 360 - height/2.
        feedbackBox.setPosition(screenWidth / 2 - feedbackBox.getWidth() / 2f, screenHeight / 2 - feedbackBox.getHeight() / 2f);
        root.addActor(feedbackBox);

        UiElement historyHeader = new ImageActor(game.uiSkin.getDrawable("history"));
        historyHeader.setPosition(screenWidth / 2 - historyHeader.getWidth() / 2f, screenHeight / 2 + 142);
        root.addActor(historyHeader);

        // The card sheet holds 13 columns and 4 rows
        cardSheet = new TextureRegion(game.uiSkin.getRegion("card-white"));
        // Each tile is regionWidth/13 by regionHeight/4 in integer division, and split returns the
        // grid as rows by columns.
        cardSprites = cardSheet.split(cardSheet.getRegionWidth() / 13, cardSheet.getRegionHeight() / 4);

        cardContainer = new Panel();
        cardContainer.setSize(feedbackBox.getWidth(), feedbackBox.getHeight());
        // Matching the box's bounds makes the fixed coordinates used in showCardNow relative to
        // the box's lower-left corner.
        cardContainer.setPosition(feedbackBox.getX(), feedbackBox.getY());
        cardContainer.setOrigin(Align.center);
        root.addActor(cardContainer);

        // Starts at the last entry. An empty history gives -1 here and get throws.
        currentIndex = history().size() - 1;
        // The first trick also comes in through animateCardIn, and the end of that animation is
        // the first call to updateNavigationButtons, which sets the initial button alphas.
        animateCardIn(history().get(currentIndex));

        ImageActor closeButton = new ImageActor(game.uiSkin.getDrawable("feedback-cross-button"));
        closeButton.setSize(65f, 65f);
        // The 65x65 close button sits 40 in from the box's right edge and 45 below its top, so it
        // overhangs the corner.
        closeButton.setPosition(feedbackBox.getX() + feedbackBox.getWidth() - 40f, feedbackBox.getY() + feedbackBox.getHeight() - 45f);
        closeButton.setOrigin(Align.center);
        root.addActor(closeButton);
        closeButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // ready is cleared before the pulse so extra taps cannot queue a second close.
                if (ready) {
                    ready = false;
                    game.animatePulse(closeButton, new Callback() {
                        public void run() {
                            close();
                        }
                    });
                }
            }
        });

        previousButton = new ImageActor(game.uiSkin.getDrawable("previous"));
        previousButton.setPosition(screenWidth / 2 - previousButton.getWidth() / 2f - 100f, feedbackBox.getY() + 12f);
        previousButton.setOrigin(Align.center);
        root.addActor(previousButton);
        previousButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // The bounds are checked before the pulse, and the index moves in its callback
                // after the pulse. With currentIndex 3 a tap shows entry 2, and at 0 the tap is
                // refused.
                if (ready && currentIndex > 0) {
                    ready = false;
                    game.animatePulse(previousButton, new Callback() {
                        public void run() {
                            currentIndex--;
                            try {
                                CardLayout entry = history().get(currentIndex);
                                animateCardIn(entry);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        nextButton = new ImageActor(game.uiSkin.getDrawable("next"));
        nextButton.setPosition(screenWidth / 2 - nextButton.getWidth() / 2f + 100f, feedbackBox.getY() + 12f);
        nextButton.setOrigin(Align.center);
        root.addActor(nextButton);
        nextButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // history().size() is read on each tap; with five entries and currentIndex 4 the
                // tap is refused, matching the dimmed next button.
                if (ready && currentIndex < history().size() - 1) {
                    ready = false;
                    game.animatePulse(nextButton, new Callback() {
                        public void run() {
                            currentIndex++;
                            try {
                                CardLayout entry = history().get(currentIndex);
                                animateCardIn(entry);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        // Closes the dialog on a touch outside the box
        addListener(new InputListener2() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Every touch-up on the screen is stopped here, whether or not it closes the
                // dialog.
                event.stop();
                // x and y are in this screen's coordinates; a touch exactly on the box's edge
                // counts as inside and does not close.
                if (inputEnabled && (x < feedbackBox.getX() || x > feedbackBox.getX() + feedbackBox.getWidth() || y < feedbackBox.getY() || y > feedbackBox.getY() + feedbackBox.getHeight())) {
                    if (inputEnabled) close();
                }
            }
        });

        addActor(root);
    }

    @Override
    public void exit(final Action action) {
        // Cleared first so a touch outside or the back key during the 0.3 s shrink cannot call
        // close() again.
        inputEnabled = false;
        root.addAction(ActionUtils.sequence(
            ActionUtils.scaleTo(0, 0, 0.3f),
            ActionUtils.run(new Runnable() {
                public void run() {
                    CardHistoryDialog.super.exit(action);
                    // The table's input and modalOpen are updated only after the exit animation
                    // finishes.
                    if (CardGameScreen.landscape) game.landscapeScreen.interactive = true; else game.portraitScreen.inputEnabled = true;
                    if (CardGameScreen.landscape) game.landscapeScreen.modalOpen = false; else game.portraitScreen.modalOpen = false;
                }
            })
        ));
    }

    @Override
    public void onShow() {
        super.onShow();
        // BaseScreen.onBack hands the back key on to onShow: it closes the dialog once it has opened.
        if (inputEnabled) close();
    }

    @Override
    public Screen2 enter(Event stage, Action action) {
        root.addAction(
            ActionUtils.sequence(
                ActionUtils.scaleTo(0, 0),
                ActionUtils.scaleTo(1, 1, 0.3f),
                ActionUtils.run(new Runnable() {
                    public void run() {
                        // Closing by outside touch or back key becomes possible only now, after
                        // the 0.3 s grow-in.
                        inputEnabled = true;
                    }
                })
            )
        );
        return super.enter(stage, action);
    }

    // The landscape and portrait tables each keep their own moveHistory.
    public final java.util.ArrayList<CardLayout> history() {
        return CardGameScreen.landscape ? game.landscapeScreen.moveHistory : game.portraitScreen.moveHistory;
    }

    /**
     * Each arrow is set to alpha 0.5 at its end of the list and 1 otherwise; with a single entry,
     * index 0 is also the last, so both are dimmed. Setting ready last is what lets the next
     * previous or next click through.
     */
    public final void updateNavigationButtons() {
        if (currentIndex == 0) {
            game.menuScreen.controller.setAlpha(previousButton, 0.5f);
        } else {
            game.menuScreen.controller.setAlpha(previousButton, 1f);
        }
        if (currentIndex == history().size() - 1) {
            game.menuScreen.controller.setAlpha(nextButton, 0.5f);
        } else {
            game.menuScreen.controller.setAlpha(nextButton, 1f);
        }
        ready = true;
    }

    /**
     * Runs in two 0.25 s halves: cardContainer shrinks to zero, is cleared and refilled while
     * invisible, then grows back. Only after the grow do the buttons update, about 0.5 s after the
     * call.
     */
    public final void animateCardIn(final CardLayout layout) {
        cardContainer.addAction(
            ActionUtils.sequence(
                ActionUtils.scaleTo(0, 0, 0.25f),
                ActionUtils.run(new Runnable() {
                    public void run() {
                        cardContainer.clearChildren();
                        showCardNow(layout);
                        cardContainer.addAction(
                            ActionUtils.sequence(
                                ActionUtils.scaleTo(1f, 1f, 0.25f),
                                ActionUtils.run(new Runnable() {
                                    public void run() {
                                        updateNavigationButtons();
                                    }
                                })
                            )
                        );
                    }
                })
            )
        );
    }

    /**
     * Adds actors without clearing cardContainer, so callers clear it first as animateCardIn does;
     * layout.items must hold an entry at leadSeat and at each index rotateSide returns.
     */
    public final void showCardNow(CardLayout layout) {
        // The baseSeat card is shown on the left. The other three seats are looked up by rotateSide
        // relative to it, each as a rotated 87x131 card.
        CardCoords leftCoords = layout.items.get(layout.leadSeat);
        leftCard = new ImageActor(
            game.menuScreen.controller.getSlot(cardSprites, leftCoords.suit, leftCoords.rank)
        );
        leftCard.setSize(87f, 131f);
        leftCard.setRotation(-55f);
        // Left and right cards share one vertical position, the container's vertical centre plus
        // 2, at fixed x 100 and 307.
        leftCard.setPosition(100f, cardContainer.getHeight() / 2f - leftCard.getHeight() / 2f + 2f);
        leftCard.setOrigin(Align.center);
        cardContainer.addActor(leftCard);

        int topIndex = game.menuScreen.controller.rotateSide("top", layout.leadSeat);
        CardCoords topCoords = layout.items.get(topIndex);
        topCard = new ImageActor(
            game.menuScreen.controller.getSlot(cardSprites, topCoords.suit, topCoords.rank)
        );
        topCard.setSize(87f, 131f);
        topCard.setRotation(-190f);
        topCard.setPosition(cardContainer.getWidth() / 2f - topCard.getWidth() / 2f + 10f, 222f);
        topCard.setOrigin(Align.center);
        cardContainer.addActor(topCard);

        int rightIndex = game.menuScreen.controller.rotateSide("right", layout.leadSeat);
        CardCoords rightCoords = layout.items.get(rightIndex);
        rightCard = new ImageActor(
            game.menuScreen.controller.getSlot(cardSprites, rightCoords.suit, rightCoords.rank)
        );
        rightCard.setSize(87f, 131f);
        rightCard.setRotation(70f);
        rightCard.setPosition(307f, cardContainer.getHeight() / 2f - rightCard.getHeight() / 2f + 2f);
        rightCard.setOrigin(Align.center);
        cardContainer.addActor(rightCard);

        int bottomIndex = game.menuScreen.controller.rotateSide("bottom", layout.leadSeat);
        CardCoords bottomCoords = layout.items.get(bottomIndex);
        bottomCard = new ImageActor(
            game.menuScreen.controller.getSlot(cardSprites, bottomCoords.suit, bottomCoords.rank)
        );
        bottomCard.setSize(87f, 131f);
        bottomCard.setRotation(10f);
        bottomCard.setPosition(cardContainer.getWidth() / 2f - bottomCard.getWidth() / 2f, 89f);
        bottomCard.setOrigin(Align.center);
        cardContainer.addActor(bottomCard);

        UiElement crown = new ImageActor(game.uiSkin.getDrawable("crown"));
        // winnerSide selects a fixed spot and tilt near the matching card; any value other than
        // left, top or right gets the bottom placement.
        if (layout.winnerSide.equals("left")) {
            crown.setRotation(-55f);
            crown.setPosition(160f, 230f);
        } else if (layout.winnerSide.equals("top")) {
            crown.setRotation(-10f);
            crown.setPosition(230f, 240f);
        } else if (layout.winnerSide.equals("right")) {
            crown.setRotation(70f);
            crown.setPosition(295f, 218f);
        } else {
            crown.setRotation(10f);
            crown.setPosition(223f, 180f);
        }
        crown.setOrigin(Align.center);
        cardContainer.addActor(crown);
    }

    @Override
    public void render(DrawBatch batch, float parentAlpha) {
        // The tinted overlay is drawn over the full screen size before the dialog's actors.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);
        super.render(batch, parentAlpha);
    }
}
