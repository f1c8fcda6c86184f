/*
 * Portrait quit confirmation over a 720 by 1280 area, built as one scalable panel holding the box,
 * a quit label and Yes and No buttons. The panel grows in on entry and sets entered at the end;
 * outside taps and back act only after that. Yes switches to the menu screen after a 0.3 second
 * pause. Every close path runs runTransition, whose shrink ends by re-enabling input on the
 * portrait screen and clearing its modalOpen flag. Both button handlers share inputEnabled, so
 * only the first tap acts.
 */
package unnamed;

public class QuitDialogScene extends BaseScreen {
    public CardGameScreen game;
    public boolean entered;
    public Panel root;
    /**
     * Size of the panel and the overlay; most positions below derive from them.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;
    public boolean inputEnabled;

    public QuitDialogScene(final CardGameScreen game) {
        this.game = game;
        entered = false;
        inputEnabled = true;
        root = new Panel();
        root.setSize(screenWidth, screenHeight);
        root.setOrigin(Align.center);
        root.setTransform(true);

        final ImageActor exitBox = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
        // Centres the box on (360, 640).
        exitBox.setPosition(screenWidth / 2 - exitBox.getWidth() / 2,
                screenHeight / 2 - exitBox.getHeight() / 2);
        root.addActor(exitBox);

        UiElement quitLabel = new ImageActor(game.uiSkin.getDrawable("quit"));
        // Horizontally centred, but y is fixed at 630 rather than derived from the box.
        quitLabel.setPosition(screenWidth / 2 - quitLabel.getWidth() / 2,
                630);
        root.addActor(quitLabel);

        final ImageActor yesButton = new ImageActor(game.uiSkin.getDrawable("yes-button"));
        // Yes is placed 100 left of centre and No 100 right, both at exitBox.getY() + 25.
        yesButton.setPosition(screenWidth / 2 - yesButton.getWidth() / 2 - 100,
                exitBox.getY() + 25);
        yesButton.setOrigin(Align.center);
        root.addActor(yesButton);

        yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();

                // Cleared on the first button tap and never set back to true here.
                if (inputEnabled) {
                    inputEnabled = false;

                    onButtonClicked(yesButton);
                }
            }
        });

        final ImageActor noButton = new ImageActor(game.uiSkin.getDrawable("no-button"));
        noButton.setPosition(screenWidth / 2 - noButton.getWidth() / 2 + 100,
                exitBox.getY() + 25);
        noButton.setOrigin(Align.center);
        root.addActor(noButton);

        noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();

                if (inputEnabled) {
                    inputEnabled = false;

                    onButtonClicked(noButton);
                }
            }
        });


        addListener(new InputListener2() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                // Any tap outside the box's rectangle counts; a tap exactly on an edge counts as
                // inside.
                if (((x < exitBox.getX())
                        || (x > exitBox.getX() + exitBox.getWidth())
                        || (y < exitBox.getY())
                        || (y > exitBox.getY() + exitBox.getHeight()))) {
                    // Only entered is tested here; inputEnabled is cleared but not checked.
                    if (entered) {
                        inputEnabled = false;
                        runTransition();
                    }
                }
            }

        });

        addActor(root);
    }

    @Override
    public void applyTransition(final Action action) {
        // The portrait screen's flags are restored only after the 0.3s shrink completes, while the banner ad
        // is requested at once.
        root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0, 0.3f), ActionUtils.run(new Runnable() {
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
        // Back also checks only entered, and super.onBack runs before input is disabled and the
        // close begins.
        if (entered) {
            super.onBack();
            inputEnabled = false;
            runTransition();
        }
    }

    @Override
    public BaseScreen enterTransition(Event stage, Action action) {
        root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0), ActionUtils.scaleTo(1, 1, 0.3f), ActionUtils.run(new Runnable() {
            @Override
            public void run() {
                entered = true;
            }
        })));

        return super.enterTransition(stage, action);
    }

    /**
     * Same press animation as the landscape dialog: 0.15 s to 80 percent and 0.15 s back, then the
     * drawable is compared by reference with the skin's yes-button and no-button drawables.
     */
    public final void onButtonClicked(final ImageActor button) {
        game.playSwipeSound();

        button.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0.8f, 0.8f, 0.15f),
                ActionUtils.scaleTo(1, 1, 0.15f),
                ActionUtils.run(new Runnable() {
                    @Override
                    public void run() {
                        if (button.getDrawable() == game.uiSkin.getDrawable("yes-button")) {
                            TweenTimeline.createParallel()
                                    .pushPause(0.3f).setCallback(new TweenCallback() {

                                @Override
                                public void onEvent(int type, BaseTween<?> event) {
                                    // Runs once the 0.3 s pause on game.tweenManager has elapsed.
                                    game.setScreen(game.menuScreen);
                                }

                            }).start(game.tweenManager);
                        } else if (button.getDrawable() == game.uiSkin.getDrawable("no-button")) {
                        }
                        runTransition();
                    }
                })));
    }

    @Override
    public void render(DrawBatch batch, float delta) {
        // Tinted overlay over the full 720 by 1280 area, drawn before the panel so it sits behind
        // the dialog.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);

        super.render(batch, delta);
    }
}
