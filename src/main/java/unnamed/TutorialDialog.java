/*
 * Presents a modal help dialog of seven paged images, indexed 0 to 6, with back and next buttons,
 * horizontal fling paging, page dots, an external video link and a close button. The constructor
 * blocks input on game.portraitScreen and builds every actor under one root group. transitionIn
 * grows the root and then shows the dots and syncs the buttons to currentPage. Taps go through
 * handleButtonClick, which plays a press animation and then picks an action from the tapped
 * button's drawable. Close paths call dismiss, and transitionOut shrinks the root before restoring
 * input.
 */
package unnamed;

/**
 * TutorialDialog - seven help pages shown in a HandScrollView carousel,
 * with page indicator dots and back/next (or skip/play) buttons.
 */
public class TutorialDialog extends Screen2 {
    public CardGameScreen game;
    public HandScrollView pageCarousel;
    /**
     * Current page index, 0 to 6. The buttons, the fling listener and the dot drawing all share
     * it, and each change is passed to the carousel.
     */
    public int currentPage;
    /**
     * When false, play and skip are never shown and their handlers do nothing.
     */
    public boolean showNavButtons;
    public Stage root;
    public ImageActor backButton;
    public ImageActor nextButton;
    public ImageActor playButton;
    public ImageActor skipButton;
    /**
     * Off until the opening animation ends and turned off again when closing starts, so dots are
     * drawn only while the dialog is fully open.
     */
    public boolean dotsVisible;
    /**
     * Cleared by the first play, skip or cross tap, so only one of them can start a dismiss.
     */
    public boolean closeEnabled = true;

    /**
     * Fixed portrait layout size; every position below is in this 720 by 1280 space.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;

    public TutorialDialog(CardGameScreen game, boolean showButtons, int page) {
        this.game = game;
        // Disable game input when dialog is open
        game.portraitScreen.inputEnabled = false;
        game.portraitScreen.modalOpen = true;
        this.dotsVisible = false;
        this.showNavButtons = showButtons;
        // -1 opens at page 0; any other value is used as given.
        this.currentPage = page == -1 ? 0 : page;

        // Root group sized to the screen
        root = new Stage();
        root.setSize(screenWidth, screenHeight);
        root.setOrigin(Align.center);
        // Transform plus a centred origin let the open and close scale animations grow and shrink
        // the root around its middle.
        root.setTransform(true);

        // Add dialog background box - from atlas image
        ImageActor dialogBox =new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box"));
        dialogBox.setSize(668, 591);
        // Centred box: x = 360 - 334 = 26 and y = 640 - 295.5 = 344.5.
        dialogBox.setPosition(screenWidth / 2 - dialogBox.getWidth() / 2f, screenHeight / 2 - dialogBox.getHeight() / 2f);
        root.addActor(dialogBox);

        // Add title text
        ImageActor titleText = new ImageActor(game.uiSkin.getDrawable("help_text"));
        titleText.setPosition(screenWidth/2 - titleText.getWidth()/2, 852);
        root.addActor(titleText);

        // Create HandScrollView carousel for pages
        pageCarousel = new HandScrollView();
        pageCarousel.setSize(575, 356);
        // Placed relative to the box, so y = 124 + 344.5 = 468.5.
        pageCarousel.setPosition(85, 124 + dialogBox.getY());
        pageCarousel.setPaged(true);
        pageCarousel.setTouchable(Touchable.disabled); // Carousel ignores touch input
        root.addActor(pageCarousel);

        // Add the tutorial page images in order
        ImageActor page1 = new ImageActor(game.uiSkin.getDrawable("h1"));
        // Pages are added in order, so h1 sits at index 0 and h7 at index 6.
        pageCarousel.addPage(page1);

        ImageActor page2 = new ImageActor(game.uiSkin.getDrawable("h2"));
        pageCarousel.addPage(page2);

        ImageActor page3 = new ImageActor(game.uiSkin.getDrawable("h3"));
        pageCarousel.addPage(page3);

        ImageActor page4 = new ImageActor(game.uiSkin.getDrawable("h4"));
        pageCarousel.addPage(page4);

        ImageActor page5 = new ImageActor(game.uiSkin.getDrawable("h5"));
        pageCarousel.addPage(page5);

        ImageActor page6 = new ImageActor(game.uiSkin.getDrawable("h6"));
        pageCarousel.addPage(page6);

        ImageActor page7 = new ImageActor(game.uiSkin.getDrawable("h7"));
        pageCarousel.addPage(page7);


        // Add back button
                backButton = new ImageActor(game.uiSkin.getDrawable("back"));
                backButton.setPosition(screenWidth/2 - backButton.getWidth()/2 - 150, dialogBox.getY() +25);
                backButton.setOrigin(Align.center);
                backButton.setColor(1f, 1f, 1f, 0.6f); // Start disabled since we're on page 0
                root.addActor(backButton);

                backButton.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        event.stop();
                        // The page is checked here and again after the press animation, because a
                        // fling can change the page during those 0.16 seconds.
                        if (currentPage > 0) {
                            handleButtonClick(backButton, pageCarousel);
                        }
                    }
                });

                // Add next button
                nextButton = new ImageActor(game.uiSkin.getDrawable("next"));
                nextButton.setPosition(screenWidth/2 - nextButton.getWidth()/2 + 155, dialogBox.getY() +25);
                nextButton.setOrigin(Align.center);
                root.addActor(nextButton);

                nextButton.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        event.stop();
                        // 6 is the last index of the seven pages.
                        if (currentPage < 6) {
                            handleButtonClick(nextButton, pageCarousel);
                        }
                    }
                });

        // Add play button - same position as next button
        playButton = new ImageActor(game.uiSkin.getDrawable("play-2"));
        // Play is stacked on next, and skip on back below; updateButtonStates decides which button
        // of each pair is visible.
        playButton.setPosition(nextButton.getX(), nextButton.getY());
        playButton.setOrigin(Align.center);
        root.addActor(playButton);
        playButton.setVisible(false); // Initially hidden

        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Only allow play on last page
                if (showNavButtons && currentPage == 6 && closeEnabled) {
                    // Cleared before the press animation starts, so a second tap during it is
                    // ignored.
                    closeEnabled = false;
                    handleButtonClick(playButton, null);
                }
            }
        });

        // Add skip button - same position as back button
        skipButton = new ImageActor(game.uiSkin.getDrawable("skip"));
        skipButton.setPosition(backButton.getX(), backButton.getY());
        skipButton.setOrigin(Align.center);
        root.addActor(skipButton);
        skipButton.setVisible(false); // Initially hidden

        skipButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Only allow skip on last page
                if (showNavButtons && currentPage == 6 && closeEnabled) {
                    closeEnabled = false;
                    handleButtonClick(skipButton, null);
                }
            }
        });

        // Add YouTube button

            ImageActor youtubeButton = new ImageActor(game.uiSkin.getDrawable("youtube-button"));
            youtubeButton.setSize(175, 52);
            youtubeButton.setPosition(dialogBox.getX() + dialogBox.getWidth() - 250,
                              dialogBox.getY() + dialogBox.getHeight() - 80);

                    youtubeButton.addListener(new ClickListener() {
                         public void clicked(InputEvent event, float x, float y) {
                             event.stop();
                             game.playClickSound();
                             // The link opens 0.25 seconds after the click sound starts.
                             game.runAfterDelay(0.25f, new Callback() {
                                 @Override
                                 public void run() {
                                     game.openUrl("https://www.youtube.com/watch?v=wkIyCWDyhvs");
                                 }
                             });
                         }
                    });
                    root.addActor(youtubeButton);


                    // Add cross button (close button)
                    ImageActor crossButton = new ImageActor(game.uiSkin.getDrawable("feedback-cross-button"));
                    crossButton.setSize(60, 60);
                    // Placed over the box's top-right corner, for example x = 26 + 668 - 50 = 644.
                    crossButton.setPosition(dialogBox.getX() + dialogBox.getWidth() - 50, dialogBox.getY() + dialogBox.getHeight() - 50);
                    crossButton.setOrigin(Align.center);
                    root.addActor(crossButton);

                    crossButton.addListener(new ClickListener() {
                        public void clicked(InputEvent event, float x, float y) {
                            event.stop();
                            // Unlike play and skip, the cross works on any page and whatever
                            // showNavButtons is.
                            if (closeEnabled) {
                                closeEnabled = false;
                                handleButtonClick(crossButton, null);
                            }
                        }
                    });

                    // Add swipe gesture detection on dialog background
                    dialogBox.addListener(new InputListener2() {
                        // The larger velocity component picks the direction, and a mainly vertical fling does
                        // nothing.
                        public void fling(InputEvent event, float velocityX, float velocityY, int pointer) {

                            // Example: velocityX -800 with velocityY 200 is horizontal and
                            // negative, so it advances one page; velocityX 100 with velocityY 900
                            // is ignored.
                            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                                if (velocityX > 0) {
                                    // Swipe right - go to previous page
                                    if (currentPage > 0) {
                                        currentPage--;
                                        game.playSwipeSound();
                                        pageCarousel.scrollToPage(currentPage);
                                    }
                                    updateButtonStates();
                                } else {
                                    // Swipe left - go to next page
                                    if (currentPage < 6) {
                                        currentPage++;
                                        game.playSwipeSound();
                                        pageCarousel.scrollToPage(currentPage);
                                    }
                                    updateButtonStates();
                                }
                            }
                        }
                    });

                    // The root joins the dialog only after all of its children are built.
                    addActor(root);
    }

    @Override
    public void transitionOut(final Action actionOnComplete) {
        // Dots are hidden at once, before the 0.3 second shrink starts.
        dotsVisible = false;
        root.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Input flags are restored only after the shrink, so taps stay blocked
                        // while the dialog closes; menuScreen input is also re-enabled here.
                        game.portraitScreen.inputEnabled = true;
                        game.portraitScreen.modalOpen = false;
                        game.menuScreen.inputEnabled = true;
                        TutorialDialog.super.transitionOut(actionOnComplete);
                        game.showPrivacyPolicy(false);
                    }
                })
        ));
    }

    @Override
    public void onActivate() {
        super.onActivate();
        // Activation runs the base handling and then closes the dialog with dismiss.
        dismiss();
    }

    @Override
    public Screen2 transitionIn(Event stage, Action action) {
        // Scale snaps to 0 and grows to 1 over 0.3 seconds. Only then are the dots shown and the
        // carousel and buttons synced to currentPage, so a starting page other than 0 takes effect
        // here.
        root.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f),
                Actions.scaleTo(1f, 1f, 0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dotsVisible = true;
                        // Scroll to the current page
                        if (currentPage != -1) {
                            pageCarousel.scrollToPage(currentPage);
                            // Initial button state update
                            updateButtonStates();
                        }
                    }
                })
        ));
        return super.transitionIn(stage, action);
    }

    /**
     * Handle button clicks with a press scale animation, then run the button's action.
     */
    public final void handleButtonClick(final ImageActor button, final HandScrollView carousel) {
        // The sound plays at tap time, and the action runs after the 0.08 + 0.08 second press
        // animation.
        game.playClickSound();

        button.addAction(Actions.sequence(
                Actions.scaleTo(0.85f, 0.85f, 0.08f),
                Actions.scaleTo(1f, 1f, 0.08f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The action is chosen by comparing the button's drawable by reference
                        // with the skin's drawable for each name. carousel is used only on the
                        // back and next branches; the other callers pass null.
                        if (button.getDrawable() == game.uiSkin.getDrawable("back")) {
                            if (currentPage > 0) {
                                currentPage--;
                                carousel.scrollToPage(currentPage);
                            }
                            updateButtonStates();
                        } else if (button.getDrawable() == game.uiSkin.getDrawable("next")) {
                            if (currentPage < 6) {
                                currentPage++;
                                carousel.scrollToPage(currentPage);
                            }
                            updateButtonStates();
                        } else if (button.getDrawable() == game.uiSkin.getDrawable("play-2")) {
                        	dismiss(); // close the dialog
                            // dismiss starts the 0.3 second close, and a delay of the same 0.3
                            // seconds on game.tweenManager then switches to the portrait screen.
                            ActionSequence.create()
                                    .delay(0.3f)
                                    .setCallback(new ActionCallback() {
										
										@Override
										public void onEvent(int type, ActionEvent<?> event) {
											                            	game.setScreen(game.portraitScreen);
										}
									})

                                    .start(game.tweenManager);
                        } else if (button.getDrawable() == game.uiSkin.getDrawable("skip")) {
                            dismiss(); // close the dialog
                        } else if (button.getDrawable() == game.uiSkin.getDrawable("feedback-cross-button")) {
                            dismiss(); // close the dialog

                        }
                    }
                })
        ));
    }


    /**
     * Draw the page indicator dots.
     */
    public final void drawPageIndicator(Batch batch) {
        // The batch is ended so shapeDrawer can draw, then restarted so that the caller's later
        // end still matches a begin.
        batch.end();
        game.shapeDrawer.begin(ShapeDrawer.ShapeType.Filled);

        float indicatorY = 398f;
        float startX = 318f;
        float spacing = 15f;
        float dotRadius = 4f;

        // Draw 7 dots for 7 pages
        for (int i = 0; i < 7; i++) {
            // Dots sit at x = 318 + 15 * i, from 318 to 408, at y 398; the current page's dot uses
            // Color.TRANSPARENT and the others white.
            if (currentPage == i) {
                game.shapeDrawer.setColor(Color.TRANSPARENT);
            } else {
                game.shapeDrawer.setColor(Color.WHITE);
            }
            game.shapeDrawer.circle(startX + (spacing * i), indicatorY, dotRadius);
        }

        game.shapeDrawer.end();
        batch.begin();
    }

    /**
     * Update button states based on current page.
     */
    public final void updateButtonStates() {
        // Back button is disabled on first page
        if (currentPage == 0) {
            // Only alpha changes here; a dimmed button still receives taps, and its listener does
            // the page range check.
            backButton.setColor(1f, 1f, 1f, 0.6f);  // Disabled appearance
        } else {
            backButton.setColor(1f, 1f, 1f, 1f);    // Normal appearance
        }

        // Next button is disabled on last page
        if (currentPage == 6) {
            nextButton.setColor(1f, 1f, 1f, 0.6f);  // Disabled appearance
        } else {
            nextButton.setColor(1f, 1f, 1f, 1f);    // Normal appearance
        }

        // Show/hide last page buttons only if showNavButtons is enabled
        if (showNavButtons) {
            // Visibility changes only on pages 5 and 6. Going from 6 back to 5 restores next and
            // back, and other pages keep whatever was last set.
            if (currentPage == 6) {
                // Last page - show play and skip, hide next and back
                playButton.setVisible(true);
                nextButton.setVisible(false);
                skipButton.setVisible(true);
                backButton.setVisible(false);
            } else if (currentPage == 5) {
                // Second to last page - hide play and skip, show next and back
                playButton.setVisible(false);
                nextButton.setVisible(true);
                skipButton.setVisible(false);
                backButton.setVisible(true);
            }
        }
        // For currentPage < 5, nextButton and backButton remain visible from initial setup
    }

    /**
     * Draw order is a 0.4 tinted overlay over the full 720 by 1280 area, then the dialog actors,
     * then the dots on top.
     */
    @Override
    public void render(Batch batch, float delta) {
        // Draw overlay background
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);

        // Render dialog via parent
        super.render(batch, delta);

        // Draw page indicator above dialog after overlay is visible
        if (dotsVisible) {
            drawPageIndicator(batch);
        }
    }
}
