/*
 * Modal help panel that shows seven help images and steps between them with back and next buttons
 * or a horizontal drag on the board. The page index always stays in 0 to 6. Building the panel
 * already blocks landscape gameplay input and hides the banner. show scales the panel in and then
 * turns on the page dots and the entered flag. Every close path (outside touch, back key, cross,
 * skip, play) first clears closeEnabled and ends in hide, which scales the panel out and only then
 * gives input and the banner back. When navEnabled is set, the last page swaps next and back for
 * play and skip.
 */
package unnamed;

public class TutorialScreen extends BaseScreen {
    /**
     * One-shot guard: each close path clears it before hiding, so further taps during the 0.3 s
     * scale-out start no second hide. Nothing here sets it back to true.
     */
    public boolean closeEnabled = true;
    /**
     * Set only when show's scale-in finishes; outside touches and the back key do not close the
     * panel before then.
     */
    public boolean entered = false;
    public CardGameScreen game;
    public final ImageActor backButton;
    public final ImageActor nextButton;
    public final ImageActor playButton;
    public final ImageActor skipButton;
    public Panel root;
    /**
     * Page dots are drawn only from the end of the scale-in until hide begins.
     */
    public boolean showProgress;
    public boolean navEnabled;
    /**
     * Index of the visible page; every change is clamped to 0..6, matching the seven pages added
     * below.
     */
    public int page;
    public final HandScrollView helpPages;

    /**
     * Takes effect on the landscape screen at once, before show: input is disabled and modalOpen
     * is set. The runnable in hide undoes both.
     */
    public TutorialScreen(final CardGameScreen game, boolean navEnabled, int startPage) {
        super();
        this.closeEnabled = true;
        game.landscapeScreen.inputEnabled = false;
        this.game = game;
        game.hideBanner();
        game.landscapeScreen.modalOpen = true;
        showProgress = false;
        this.navEnabled = navEnabled;
        // a start page of -1 opens the first page
        if (startPage == -1) {
            this.page = 0;
        } else {
            this.page = startPage;
        }
        root = new Panel();
        // Transform is on and the origin is centred, so the scale actions in show and hide grow
        // and shrink the whole panel around the screen centre.
        root.setSize(1280, 720);
        root.setOrigin(Align.center);
        root.setTransform(true);

        ImageActor board = new ImageActor(game.uiSkin.getDrawable("board"));
        board.setSize(1000, 580);
        // The 1000 by 580 board is centred and then moved 55 down, to x 140, y 15; the
        // outside-touch test below uses this rectangle.
        board.setPosition(640 - board.getWidth() / 2, (360 - board.getHeight() / 2) - 55);
        root.addActor(board);
        helpPages = new HandScrollView();
        helpPages.setSize(700, 390);
        helpPages.setPosition(280, 100);
        // With scrolling and touch off, pages change only through scrollToPage, so the shown image
        // stays in step with page.
        helpPages.setScrollingDisabled(true);
        helpPages.setTouchable(Touchable.disabled);
        root.addActor(helpPages);
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help1")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help2")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help3")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help4")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help5")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help6")));
        helpPages.addPage(new ImageActor(game.uiSkin.getDrawable("help7")));
        backButton = new ImageActor(game.uiSkin.getDrawable("back"));
        backButton.setSize(170, 61);
        backButton.setPosition(420, 30);
        backButton.setOrigin(Align.center);
        // Back starts at 0.6 alpha; updateNavButtons sets the real state when show finishes.
        backButton.setColor(1, 1, 1, 0.6f);
        root.addActor(backButton);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the click from reaching the screen's touchUp listener.
                event.stop();
                if (page > 0) {
                    onButtonPressed(backButton, helpPages);
                }
            }
        });
        nextButton = new ImageActor(game.uiSkin.getDrawable("next"));
        nextButton.setSize(170, 60);
        nextButton.setPosition(705, 30);
        nextButton.setOrigin(Align.center);
        root.addActor(nextButton);
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Ignored on the last page, 6.
                if (page < 6) {
                    onButtonPressed(nextButton, helpPages);
                }
            }
        });
        playButton = new ImageActor(game.uiSkin.getDrawable("play-2"));
        playButton.setPosition(715,
                40);
        playButton.setOrigin(Align.center);
        root.addActor(playButton);
        // Stays hidden until updateNavButtons shows it on page 6 with navEnabled set.
        playButton.setVisible(false);
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Acts only with navEnabled set, on page 6, and for the first close.
                if (navEnabled && page == 6 && closeEnabled) {
                    closeEnabled = false;
                    onButtonPressed(playButton, null);
                }
            }
        });
        skipButton = new ImageActor(game.uiSkin.getDrawable("skip"));
        skipButton.setPosition(
                438,
                40);
        skipButton.setOrigin(Align.center);
        root.addActor(skipButton);
        skipButton.setVisible(false);
        skipButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (navEnabled && page == 6 && closeEnabled) {
                    closeEnabled = false;
                    onButtonPressed(skipButton, null);
                }
            }
        });
        // Plays the click sound and opens a fixed video address 0.25 s later through
        // game.runAfterDelay.
        UiElement youtubeButton = new ImageActor(game.uiSkin.getDrawable("youtube-button"));
        youtubeButton.setSize(200, 60);
        youtubeButton.setPosition(830, 520);
        youtubeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                game.runAfterDelay(0.25f, new Callback() {
                    @Override
                    public void run() {
                        game.openUrl("https://www.youtube.com/watch?v=wkIyCWDyhvs");
                    }
                });
            }
        });
        root.addActor(youtubeButton);
        ImageActor feedbackCross = new ImageActor(game.uiSkin.getDrawable("feedback-cross-button"));
        feedbackCross.setSize(60, 60);
        feedbackCross.setPosition(1090, 547);
        feedbackCross.setOrigin(Align.center);
        root.addActor(feedbackCross);
        feedbackCross.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (closeEnabled) {
                    closeEnabled = false;
                    // Goes through onButtonPressed so the press animation plays before hide.
                    onButtonPressed(feedbackCross, null);
                }
            }
        });
        // A touch released anywhere on the screen arrives here; for example, a release at x 100
        // lies left of the board's x 140 and closes the panel.
        addListener(new InputListener2() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                // A touch outside the board rectangle closes the tutorial, but only after the
                // entry animation has set entered.
                if (x < board.getX() || x > board.getX() + board.getWidth() || y < board.getY() || y > board.getY() + board.getHeight()) {
                    if (entered && closeEnabled) {
                        closeEnabled = false;
                        hide();
                    }
                }
            }
        });
        // Only drags that are more horizontal than vertical count: a positive velocityX goes back
        // one page, a negative one goes forward, both clamped to 0..6. For example, velocities 300
        // and 40 on page 2 go to page 1.
        board.addListener(new InputListener2() {
            @Override
            public void touchDragged(InputEvent event, float velocityX, float velocityY, int button) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        if (page > 0) {
                            page--;
                            game.playSwipeSound();
                            helpPages.scrollToPage(page);
                        }
                        updateNavButtons();
                    } else {
                        if (page < 6) {
                            page++;
                            game.playSwipeSound();
                            helpPages.scrollToPage(page);
                        }
                        updateNavButtons();
                    }
                }
            }
        });
        addActor(root);
    }

    @Override
    public void hide(final Action action) {
        // Cleared at once so the dots, which render draws unscaled, disappear as soon as the panel
        // starts to shrink.
        this.showProgress = false;
        // Scales the root to zero over 0.3 s and only then restores input, banner and menu input
        // and hands action on to the base hide, so the screen is gone before the game takes input again.
        root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0, 0.3f),
                ActionUtils.run(new Runnable() {
                    @Override
                    public void run() {
                        game.landscapeScreen.inputEnabled = true;
                        game.landscapeScreen.modalOpen = false;
                        game.menuScreen.inputEnabled = true;
                        game.setBannerVisible(true);
                        TutorialScreen.super.hide(action);
                    }
                })));
    }

    @Override
    public void onBack() {
        super.onBack();
        // Closes once, and only after the entry animation has set entered.
        if (closeEnabled && entered) {
            closeEnabled = false;
            game.setBannerVisible(true);
            super.onBack();
            hide();
        }
    }

    @Override
    public BaseScreen show(Event stage, Action action) {
        // The root snaps to scale 0 and grows to 1 over 0.3 s; only then does the runnable run,
        // hiding the banner again and scrolling to the start page.
        root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0), ActionUtils.scaleTo(1, 1, 0.3f), ActionUtils.run(new Runnable() {
            @Override
            public void run() {
                showProgress = true;
                entered = true;
                game.hideBanner();
                if (page != -1) {
                    helpPages.scrollToPage(page);
                    updateNavButtons();
                }
            }
        })));
        // Returns as soon as the animation is queued; entered becomes true 0.3 s later.
        return super.show(stage, action);
    }

    /**
     * Plays the click sound, squeezes the button to 0.85 and back over 0.16 s, and then acts
     * according to the button's drawable, compared by identity with the skin's drawables.
     * helpPages is used only by back and next, so the other buttons pass null. Back and next check
     * the page limits again, because a drag can change page during the animation.
     */
    public final void onButtonPressed(final ImageActor button, final HandScrollView helpPages) {
        this.game.playClickSound();
        button.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0.85f, 0.85f, 0.08f), ActionUtils.scaleTo(1, 1, 0.08f), ActionUtils.run(new Runnable() {
            @Override
            public void run() {
                if (button.getDrawable() == game.uiSkin.getDrawable("back")) {
                    if (page > 0) {
                        page--;
                        helpPages.scrollToPage(page);
                    }
                    updateNavButtons();
                } else if (button.getDrawable() == game.uiSkin.getDrawable("next")) {
                    if (page < 6) {
                        page++;
                        helpPages.scrollToPage(page);
                    }
                    updateNavButtons();
                } else if (button.getDrawable() == game.uiSkin.getDrawable("play-2")) {
                    // The 0.3 s pause matches the scale-out in hide, so the screen switches to
                    // landscapeScreen after the panel has shrunk.
                    hide();
                    TweenTimeline.createParallel().pushPause(0.3f).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            game.setScreen(game.landscapeScreen);
                        }
                    }).start(game.tweenManager);
                } else if (button.getDrawable() == game.uiSkin.getDrawable("skip")) {
                    hide();
                } else if (button.getDrawable() == game.uiSkin.getDrawable("feedback-cross-button")) {
                    hide();
                }
            }
        })));
    }

    /**
     * Ends the sprite batch before filling the shapes and begins it again after, so the caller can
     * go on drawing. It draws seven dots of radius 4 at y 110 and x 598 + 15 × index. The current
     * page's dot is transparent and shows as a gap: on page 3, the dot at x 643 is the gap.
     */
    public final void drawProgressDots(Batch spriteBatch) {
        spriteBatch.end();
        game.shapeDrawer.begin(ShapeDrawer.ShapeType.Filled);
        if (page == 0) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(598, 110, 4);
        if (page == 1) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(613, 110, 4);
        if (page == 2) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(628, 110, 4);
        if (page == 3) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(643, 110, 4);
        if (page == 4) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(658, 110, 4);
        if (page == 5) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(673, 110, 4);
        if (page == 6) {
            game.shapeDrawer.setColor(Color.TRANSPARENT);
        } else {
            game.shapeDrawer.setColor(Color.WHITE);
        }
        game.shapeDrawer.circle(688, 110, 4);
        game.shapeDrawer.end();
        spriteBatch.begin();
    }

    /**
     * Back is at 0.6 alpha on page 0, and next on page 6. With navEnabled set, visibility changes
     * only on pages 6 and 5. Page 6 hides next and back and shows play and skip; a drag back to
     * page 5 puts next and back in their place again.
     */
    public final void updateNavButtons() {
        if (page == 0) {
            backButton.setColor(1, 1, 1, 0.6f);
        } else {
            backButton.setColor(1, 1, 1, 1);
        }
        if (page == 6) {
            nextButton.setColor(1, 1, 1, 0.6f);
        } else {
            nextButton.setColor(1, 1, 1, 1);
        }
        if (navEnabled) {
            if (page == 6) {
                playButton.setVisible(true);
                nextButton.setVisible(false);
                skipButton.setVisible(true);
                backButton.setVisible(false);
            } else if (page == 5) {
                playButton.setVisible(false);
                nextButton.setVisible(true);
                skipButton.setVisible(false);
                backButton.setVisible(true);
            }
        }
    }

    @Override
    public void render(DrawBatch spriteBatch, float deltaTime) {
        // The dim overlay covers the full 1280 by 720 first, so the panel draws above it and the
        // dots draw last, on top.
        game.drawDimOverlay(spriteBatch,
                0, 0,
                1280,
                720);
        super.render(spriteBatch, deltaTime);
        if (showProgress) {
            drawProgressDots(spriteBatch);
        }
    }
}
