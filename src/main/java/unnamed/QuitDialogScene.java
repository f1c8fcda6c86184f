package unnamed;

public class QuitDialogScene extends BaseScreen {
    public CardGameScreen game;
    public boolean entered;
    public p70 root;
    /**
     * Portrait layout, 720 wide by 1280 high; every position below derives from these two fields.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;
    public boolean inputEnabled;

    public QuitDialogScene(final CardGameScreen game) {
        this.game = game;
        entered = false;
        inputEnabled = true;
        root = new p70();
        root.q0(screenWidth, screenHeight);
        root.j0(Align.center);
        root.S0(true);

        final e70 exitBox = new e70(game.uiSkin.u("trump-&-exit-box"));
        // Centres the box: for a box 600 wide, x = 360 - 300 = 60.
        exitBox.l0(screenWidth / 2 - exitBox.L() / 2,
                screenHeight / 2 - exitBox.y() / 2);
        root.C0(exitBox);

        f60 quitLabel = new e70(game.uiSkin.u("quit"));
        quitLabel.l0(screenWidth / 2 - quitLabel.L() / 2,
                630);
        root.C0(quitLabel);

        final e70 yesButton = new e70(game.uiSkin.u("yes-button"));
        // Yes is placed 100 left of centre and No 100 right, both at exitBox.O() + 25.
        yesButton.l0(screenWidth / 2 - yesButton.L() / 2 - 100,
                exitBox.O() + 25);
        yesButton.j0(Align.center);
        root.C0(yesButton);

        yesButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();

                if (inputEnabled) {
                    inputEnabled = false;

                    onButtonClicked(yesButton);
                }
            }
        });

        final e70 noButton = new e70(game.uiSkin.u("no-button"));
        noButton.l0(screenWidth / 2 - noButton.L() / 2 + 100,
                exitBox.O() + 25);
        noButton.j0(Align.center);
        root.C0(noButton);

        noButton.l(new c80() {
            @Override
            public void l(j60 event, float x, float y) {
                event.g();

                if (inputEnabled) {
                    inputEnabled = false;

                    onButtonClicked(noButton);
                }
            }
        });


        l(new z70() {

            @Override
            public void i(j60 event, float x, float y, int pointer, int button) {
                event.g();
                // Disabling input before closing stops the buttons from firing during the exit
                // animation.
                if (((x < exitBox.M())
                        || (x > exitBox.M() + exitBox.L())
                        || (y < exitBox.O())
                        || (y > exitBox.O() + exitBox.y()))) {
                    if (entered) {
                        inputEnabled = false;
                        runTransition();
                    }
                }
            }

        });

        C0(root);
    }

    @Override
    public void applyTransition(final e60 action) {
        // The bridge flags are restored only after the 0.3s shrink completes, while the banner ad
        // is requested at once.
        root.j(n60.r(n60.p(0, 0, 0.3f), n60.n(new Runnable() {
            @Override
            public void run() {
                game.portraitScreen.inputEnabled = true;
                game.portraitScreen.modalOpen = false;
                QuitDialogScene.super.applyTransition(action);
            }
        })));
        game.showBanner();
    }

    @Override
    public void onBack() {
        if (entered) {
            super.onBack();
            // Input is cut first so a button tap cannot start a second close alongside this one.
            inputEnabled = false;
            runTransition();
        }
    }

    @Override
    public BaseScreen enterTransition(l60 stage, e60 action) {
        root.j(n60.s(n60.o(0, 0), n60.p(1, 1, 0.3f), n60.n(new Runnable() {
            @Override
            public void run() {
                entered = true;
            }
        })));

        return super.enterTransition(stage, action);
    }

    public final void onButtonClicked(final e70 button) {
        game.playSwipeSound();

        button.j(n60.s(n60.p(0.8f, 0.8f, 0.15f),
                n60.p(1, 1, 0.15f),
                n60.n(new Runnable() {
                    @Override
                    public void run() {
                        if (button.E0() == game.uiSkin.u("yes-button")) {
                            dh.D()
                                    .c(0.3f).u(new gh() {

                                @Override
                                public void a(int type, bh<?> event) {
                                    game.setScreen(game.menuScreen);
                                }

                            }).w(game.tweenManager);
                        } else if (button.E0() == game.uiSkin.u("no-button")) {
                        }
                        // Runs for both buttons, after the 0.3s press bounce: 0.15s down to 80%,
                        // then 0.15s back.
                        runTransition();
                    }
                })));
    }

    @Override
    public void r(p20 batch, float delta) {
        // Drawn before super.r so the dialog content renders over the overlay.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);

        super.r(batch, delta);
    }
}
