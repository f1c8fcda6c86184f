package unnamed;

/**
 * Tutorial overlay with seven help pages; page always stays within 0..6, and back, next and swipe
 * all clamp to that range.
 */
public class TutorialScreen extends BaseScreen {
    public boolean closeEnabled = true;
    public boolean ready = false;
    public CardGameScreen game;
    public final e70 backButton;
    public final e70 nextButton;
    public final e70 playButton;
    public final e70 skipButton;
    public p70 root;
    public boolean showProgress;
    public boolean navEnabled;
    public int page;
    public final HandScrollView helpPages;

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
        root = new p70();
        root.q0(1280, 720);
        root.j0(Align.center);
        root.S0(true);

        e70 board = new e70(game.uiSkin.u("board"));
        board.q0(1000, 580);
        board.l0(640 - board.L() / 2, (360 - board.y() / 2) - 55);
        root.C0(board);
        helpPages = new HandScrollView();
        helpPages.q0(700, 390);
        helpPages.l0(280, 100);
        helpPages.x1(true);
        helpPages.s0(m60.disabled);
        root.C0(helpPages);
        helpPages.addPage(new e70(game.uiSkin.u("help1")));
        helpPages.addPage(new e70(game.uiSkin.u("help2")));
        helpPages.addPage(new e70(game.uiSkin.u("help3")));
        helpPages.addPage(new e70(game.uiSkin.u("help4")));
        helpPages.addPage(new e70(game.uiSkin.u("help5")));
        helpPages.addPage(new e70(game.uiSkin.u("help6")));
        helpPages.addPage(new e70(game.uiSkin.u("help7")));
        backButton = new e70(game.uiSkin.u("back"));
        backButton.q0(170, 61);
        backButton.l0(420, 30);
        backButton.j0(Align.center);
        backButton.e0(1, 1, 1, 0.6f);
        root.C0(backButton);
        backButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                // The bound is checked here and again once the press animation ends, so a second
                // tap during the animation cannot step past page 0.
                if (page > 0) {
                    onButtonPressed(backButton, helpPages);
                }
            }
        });
        nextButton = new e70(game.uiSkin.u("next"));
        nextButton.q0(170, 60);
        nextButton.l0(705, 30);
        nextButton.j0(Align.center);
        root.C0(nextButton);
        nextButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                // Page 6 is the last of the seven help images, so next stops there.
                if (page < 6) {
                    onButtonPressed(nextButton, helpPages);
                }
            }
        });
        playButton = new e70(game.uiSkin.u("play-2"));
        playButton.l0(715,
                40);
        playButton.j0(Align.center);
        root.C0(playButton);
        playButton.u0(false);
        playButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                // Play and skip act only on the last page, and only when navigation is enabled.
                if (navEnabled && page == 6 && closeEnabled) {
                    closeEnabled = false;
                    onButtonPressed(playButton, null);
                }
            }
        });
        skipButton = new e70(game.uiSkin.u("skip"));
        skipButton.l0(
                438,
                40);
        skipButton.j0(Align.center);
        root.C0(skipButton);
        skipButton.u0(false);
        skipButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                if (navEnabled && page == 6 && closeEnabled) {
                    closeEnabled = false;
                    onButtonPressed(skipButton, null);
                }
            }
        });
        f60 youtubeButton = new e70(game.uiSkin.u("youtube-button"));
        youtubeButton.q0(200, 60);
        youtubeButton.l0(830, 520);
        youtubeButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                game.playClickSound();
                game.runAfterDelay(0.25f, new Callback() {
                    @Override
                    public void run() {
                        game.openUrl("https://www.youtube.com/watch?v=wkIyCWDyhvs");
                    }
                });
            }
        });
        root.C0(youtubeButton);
        e70 feedbackCross = new e70(game.uiSkin.u("feedback-cross-button"));
        feedbackCross.q0(60, 60);
        feedbackCross.l0(1090, 547);
        feedbackCross.j0(Align.center);
        root.C0(feedbackCross);
        feedbackCross.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();
                // Cleared before the animation starts so repeated taps close the screen only once.
                if (closeEnabled) {
                    closeEnabled = false;
                    onButtonPressed(feedbackCross, null);
                }
            }
        });
        l(new z70() {
            @Override
            public void i(j60 event, float x, float y, int pointer, int button) {
                event.g();
                // A touch outside the board rectangle closes the tutorial, but only after the
                // entry animation has set ready.
                if (x < board.M() || x > board.M() + board.L() || y < board.O() || y > board.O() + board.y()) {
                    if (ready && closeEnabled) {
                        closeEnabled = false;
                        B1();
                    }
                }
            }
        });
        board.l(new z70() {
            @Override
            public void b(j60 event, float velocityX, float velocityY, int button) {
                // Only mostly horizontal flings turn pages; a positive X velocity (swipe right)
                // goes back one page.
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
        C0(root);
    }

    @Override
    public void C1(final e60 action) {
        this.showProgress = false;
        // Scales the root to zero over 0.3 s and only then restores input, banner and asset state
        // and hands over to next, so the screen is gone before the game takes input again.
        root.j(n60.r(n60.p(0, 0, 0.3f),
                n60.n(new Runnable() {
                    @Override
                    public void run() {
                        game.landscapeScreen.inputEnabled = true;
                        game.landscapeScreen.modalOpen = false;
                        game.menuScreen.inputEnabled = true;
                        game.setBannerVisible(true);
                        TutorialScreen.super.C1(action);
                    }
                })));
    }

    @Override
    public void F1() {
        super.F1();
        // Closes once, and only after the entry animation has set ready.
        if (closeEnabled && ready) {
            closeEnabled = false;
            game.setBannerVisible(true);
            super.F1();
            B1();
        }
    }

    @Override
    public BaseScreen I1(l60 stage, e60 action) {
        // Starts collapsed at scale 0 and grows to full size; progress dots, outside-tap closing
        // and the first scroll wait until the animation finishes.
        root.j(n60.s(n60.o(0, 0), n60.p(1, 1, 0.3f), n60.n(new Runnable() {
            @Override
            public void run() {
                showProgress = true;
                ready = true;
                game.hideBanner();
                // page is never -1 here because the constructor maps -1 to 0, so this branch
                // always runs.
                if (page != -1) {
                    helpPages.scrollToPage(page);
                    updateNavButtons();
                }
            }
        })));
        return super.I1(stage, action);
    }

    /**
     * Plays a quick press-and-release scale (0.08 s down to 85%, 0.08 s back) and then acts on the
     * button chosen by its drawable; helpPages is used only for back and next, and may be null for
     * the others.
     */
    public final void onButtonPressed(final e70 button, final HandScrollView helpPages) {
        this.game.playClickSound();
        button.j(n60.s(n60.p(0.85f, 0.85f, 0.08f), n60.p(1, 1, 0.08f), n60.n(new Runnable() {
            @Override
            public void run() {
                // Buttons are told apart by comparing their drawable with the skin entry they were
                // built from, so each button needs a distinct skin name.
                if (button.E0() == game.uiSkin.u("back")) {
                    if (page > 0) {
                        page--;
                        helpPages.scrollToPage(page);
                    }
                    updateNavButtons();
                } else if (button.E0() == game.uiSkin.u("next")) {
                    if (page < 6) {
                        page++;
                        helpPages.scrollToPage(page);
                    }
                    updateNavButtons();
                } else if (button.E0() == game.uiSkin.u("play-2")) {
                    B1();
                    dh.D().c(0.3f).u(new gh() {
                        @Override
                        public void a(int type, bh<?> source) {
                            game.setScreen(game.landscapeScreen);
                        }
                    }).w(game.tweenManager);
                } else if (button.E0() == game.uiSkin.u("skip")) {
                    B1();
                } else if (button.E0() == game.uiSkin.u("feedback-cross-button")) {
                    B1();
                }
            }
        })));
    }

    /**
     * Draws seven dots 15 px apart from x = 598 to 688 at y = 110 with radius 4; the current
     * page's dot uses the other colour.
     */
    public final void drawProgressDots(p20 spriteBatch) {
        // The sprite batch is ended around the shape drawing and restarted afterwards, so the
        // batch is still drawing when this returns.
        spriteBatch.i();
        game.shapeDrawer.k(f50.a.Filled);
        if (page == 0) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(598, 110, 4);
        if (page == 1) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(613, 110, 4);
        if (page == 2) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(628, 110, 4);
        if (page == 3) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(643, 110, 4);
        if (page == 4) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(658, 110, 4);
        if (page == 5) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(673, 110, 4);
        if (page == 6) {
            game.shapeDrawer.p(x10.u);
        } else {
            game.shapeDrawer.p(x10.a);
        }
        game.shapeDrawer.n(688, 110, 4);
        game.shapeDrawer.i();
        spriteBatch.g();
    }

    /**
     * Dims back on the first page and next on the last to 60% alpha; with navigation enabled, page
     * 6 swaps next and back for play and skip, and page 5 swaps them back.
     */
    public final void updateNavButtons() {
        if (page == 0) {
            backButton.e0(1, 1, 1, 0.6f);
        } else {
            backButton.e0(1, 1, 1, 1);
        }
        if (page == 6) {
            nextButton.e0(1, 1, 1, 0.6f);
        } else {
            nextButton.e0(1, 1, 1, 1);
        }
        if (navEnabled) {
            if (page == 6) {
                playButton.u0(true);
                nextButton.u0(false);
                skipButton.u0(true);
                backButton.u0(false);
            } else if (page == 5) {
                playButton.u0(false);
                nextButton.u0(true);
                skipButton.u0(false);
                backButton.u0(true);
            }
        }
    }

    @Override
    public void r(p20 spriteBatch, float deltaTime) {
        // The dim overlay covers the full 1280x720 stage and is drawn before the actors so it sits
        // underneath them.
        game.drawDimOverlay(spriteBatch,
                0, 0,
                1280,
                720);
        super.r(spriteBatch, deltaTime);
        if (showProgress) {
            drawProgressDots(spriteBatch);
        }
    }
}
