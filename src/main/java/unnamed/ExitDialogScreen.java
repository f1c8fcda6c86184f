/*
 * Shows a centered quit confirmation over a dimmed 1280x720 view, with yes and no buttons, an
 * outside-tap dismiss and a back-key dismiss. Opening scales the root from 0 to full size over 0.3
 * s, and only then sets entered, which gates the outside-tap and back paths; the yes and no
 * buttons check only inputEnabled. Each dismiss path clears inputEnabled before acting and then
 * calls runTransition. applyTransition shrinks the root, then hands control back to the landscape
 * screen by making it interactive and clearing modalOpen.
 */
package unnamed;

public class ExitDialogScreen extends Screen2 {
	public CardGameScreen game;
	public Stage root;

	/**
	 * Cleared by the first accepted tap, outside tap or back, so nothing closes the dialog twice.
	 */
	public boolean inputEnabled;
	/**
	 * Set only at the end of the open animation in showWithAction; until then outside taps and
	 * back are ignored, although the buttons already respond.
	 */
	public boolean entered = false;

	public ExitDialogScreen(final CardGameScreen game) {
        this.game = game;

        inputEnabled = true;

        root = new Stage();
        root.setSize(1280, 720);
        root.setAlignment(Align.center);
        root.setDebug(false);

        ImageActor box = new ImageActor(game.uiSkin.getRegion("trump-&-exit-box"));
        // Centers the box on the 1280x720 stage; for a box 600 wide, x is 640 - 300 = 340, and the
        // outside-tap test below reads these bounds.
        box.setPosition(1280 * 0.5f - box.getWidth() * 0.5f, 720 * 0.5f - box.getHeight() * 0.5f);
        root.addActor(box);

        {
            Actor quitLabel = new ImageActor(game.uiSkin.getRegion("quit"));
            quitLabel.setPosition(1280 * 0.5f - quitLabel.getWidth() * 0.5f, 346);
            root.addActor(quitLabel);
        }

        final ImageActor yesButton = new ImageActor(game.uiSkin.getRegion("yes-button"));
        // The yes and no buttons sit 175 px apart on the same row at y 268.
        yesButton.setPosition(480, 268);
        yesButton.setAlignment(Align.center);
        root.addActor(yesButton);
        yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                if (inputEnabled) {
                    inputEnabled = false;
                    onButtonPressed(yesButton);
                }
            }
        });

        final ImageActor noButton = new ImageActor(game.uiSkin.getRegion("no-button"));
        noButton.setPosition(655, 268);
        noButton.setAlignment(Align.center);
        root.addActor(noButton);
        noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                if (inputEnabled) {
                    inputEnabled = false;
                    onButtonPressed(noButton);
                }
            }
        });

        // Screen-wide listener: a release outside the box bounds closes the dialog, with the edges
        // counting as inside, and only once entered is set.
        addListener(new InputListener2() {
	        @Override
	        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		        event.cancel();

		        if ((x < box.getX() || x > box.getX() + box.getWidth() || y < box.getY() || y > box.getY() + box.getHeight()) && entered && inputEnabled) {
			        inputEnabled = false;
			        runTransition();
		        }
	        }
        });

	    Actor adView = new AdView2(game, "com.example.card29", false, true, game.getDeviceDetails());
	    adView.setPosition(1280 * .5f, 100, Align.center);
	    root.addActor(adView);

        addActor(root);
    }

	@Override
	public void render(Batch batch, float delta) {
		game.drawDimOverlay(batch, 0, 0, 1280, 720);
		super.render(batch, delta);
	}

	@Override
	public void applyTransition(final Action action) {
		// The root shrinks to nothing over 0.3 s before the landscape screen regains input and the
		// base transition runs, so the dialog stays visible while it closes.
		root.addAction(Actions.sequence(
			Actions.scaleTo(0, 0, 0.3f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					game.landscapeScreen.interactive = true;
					game.landscapeScreen.modalOpen = false;
					ExitDialogScreen.super.applyTransition(action);
				}
			})
		));

		// The banner is shown at once, not after the shrink finishes.
		game.showBanner();
	}

	@Override
	public void onBack() {
		if (entered && inputEnabled) {
			super.onBack();
			inputEnabled = false;
			runTransition();
		}
	}

	@Override
    public BaseScreen showWithAction(Event stage, final Action action) {
		root.addAction(Actions.sequence(
			Actions.setScale(0.0f, 0.0f),
			Actions.scaleTo(1.0f, 1.0f, 0.3f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					entered = true;
				}
			})
		));
	    return super.showWithAction(stage, action);
    }

	public final void onButtonPressed(final ImageActor button) {
		game.playClickSound();
        button.addAction(Actions.sequence(
            Actions.scaleTo(0.8f, 0.8f, 0.15f),
            Actions.scaleTo(1.0f, 1.0f, 0.15f),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    ActionCallback callback = new ActionCallback() {
                        @Override
                        public void onEvent(int type, ActionEvent<?> source) {
                            game.setScreen(game.menuScreen);
                        }
                    };

                    // The pressed button is identified by comparing its region with the skin's
                    // region by reference; only yes schedules the switch to menuScreen, 0.3 s
                    // later on the tween manager, while both buttons close the dialog.
                    if (button.getTarget() == game.uiSkin.getRegion("yes-button")) {
	                    ActionSequence.create()
		                    .delay(0.3f)
		                    .setCallback(callback)
		                    .start(game.tweenManager);
                    }
                    else if (button.getTarget() == game.uiSkin.getRegion("no-button")) {
                    }

                    runTransition();
                }
            })
        ));
    }
}
