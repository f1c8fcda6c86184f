/*
 * Shows a modal exit confirmation over a landscape 1280 by 720 area: a box with labels, Yes and No
 * buttons and an ad view, all inside one scalable panel. The panel grows in, and entered turns
 * true when that animation ends; until then outside taps and back are ignored. The first Yes, No,
 * outside tap or back clears inputEnabled, so only one of them closes the dialog. Yes exits the
 * app after a short pause, No requests the banner, and each path ends in runTransition, which
 * shrinks the panel before the base transition.
 */
package unnamed;

public class ExitDialog extends BaseScreen {
	public CardGameScreen game;
	public boolean entered = false;
	public Panel root;
	public boolean inputEnabled = true;

	public ExitDialog(final CardGameScreen game) {
		this.game = game;
		root = new Panel();
		root.setSize(1280, 720);
		// A centre origin with transform on makes the scale actions shrink and grow the panel
		// about its middle rather than its corner.
		root.setOrigin(Align.center);
		root.setTransform(true);

		final ImageActor exitBox = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
		// Centres the box on (640, 360); a 600 wide box would start at x = 340.
		exitBox.setPosition(640 - exitBox.getWidth() / 2, 360 - exitBox.getHeight() / 2);
		root.addActor(exitBox);

		UiElement lblGameExit= new ImageActor(game.uiSkin.getDrawable("game-exit"));
		lblGameExit.setPosition(640 - lblGameExit.getWidth() / 2, 425);
		root.addActor(lblGameExit);

		UiElement lblDoYouReallyExit = new ImageActor(game.uiSkin.getDrawable("do-you-relly-exit"));
		lblDoYouReallyExit.setPosition(640 - lblDoYouReallyExit.getWidth() / 2, 346);
		root.addActor(lblDoYouReallyExit);

		final ImageActor yesButton = new ImageActor(game.uiSkin.getDrawable("yes-button"));
		// Fixed coordinates put Yes to the left of No at the same height.
		yesButton.setPosition(480, 268);
		yesButton.setOrigin(Align.center);
		root.addActor(yesButton);

		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();

				// The flag is cleared on the first tap, outside tap or back and never set back to
				// true here, so the dialog is closed only once.
				if (inputEnabled) {
					inputEnabled = false;

					onButtonClicked(yesButton);
				}
			}
		});

		final ImageActor noButton = new ImageActor(game.uiSkin.getDrawable("no-button"));
		noButton.setPosition(655, 268);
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

				// Taps outside the box close the dialog, but only once the enter animation has set
				// entered, and only while no button or earlier tap has started closing it.
				if (entered && inputEnabled && ((x < exitBox.getX())
						|| (x > exitBox.getX() + exitBox.getWidth())
						|| (y < exitBox.getY())
						|| (y > exitBox.getY() + exitBox.getHeight()))) {
					inputEnabled = false;
					runTransition();
				}
			}
		});

		final UiElement adView = new AdView2(game, "com.example.cardgame", false, true, game.getDeviceDetails());
		// Centred horizontally at x = 640, 100 units from the bottom.
		adView.setPosition(640, 100, Align.center);
		root.addActor(adView);


		addActor(root);
	}

	@Override
	public void applyTransition(final Action action) {
		// Shrinks the panel to nothing over 0.3 seconds and only then lets the base class run the
		// given action.
		root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0, 0.3f), ActionUtils.run(new Runnable() {
			@Override
			public void run() {
				ExitDialog.super.applyTransition(action);
			}
		})));
	}

	@Override
	public void onBack() {
		if (entered && inputEnabled) {
			inputEnabled = false;
			super.onBack();

			runTransition();
		}
	}

	@Override
	public BaseScreen enterTransition(Event stage, Action action) {
		// Grows from scale zero to full size; outside taps and back are ignored until entered
		// becomes true at the end.
		root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0, 0), ActionUtils.scaleTo(1, 1, 0.3f), ActionUtils.run(new Runnable() {
			@Override
			public void run() {
				entered = true;
			}
		})));

		return super.enterTransition(stage, action);
	}

	/**
	 * Plays a press animation (0.15 s down to 80 percent, 0.15 s back), then picks the outcome by
	 * comparing the button's drawable by reference with the skin's yes-button drawable.
	 */
	public final void onButtonClicked(final ImageActor button) {
		game.playSwipeSound();

		button.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0.8f, 0.8f, 0.15f),
				ActionUtils.scaleTo(1, 1, 0.15f),
				ActionUtils.run(() -> {
					if (button.getDrawable() == game.uiSkin.getDrawable("yes-button")) {
						TweenTimeline.createParallel()
								.pushPause(0.3f).setCallback(new TweenCallback() {

							@Override
							public void onEvent(int type, BaseTween<?> event) {
								game.exitApp();
							}

						}).start(game.tweenManager);
					} else {
						game.showBanner();
					}

					// Runs for both buttons, so after Yes the dialog starts closing during the 0.3
					// s pause before exitApp.
					runTransition();
				})));
	}

	@Override
	public void render(DrawBatch batch, float delta) {
		// Drawn before the actors, so the dim covers what lies behind the dialog and not the
		// dialog itself.
		game.drawDimOverlay(batch, 0, 0, 1280, 720);

		super.render(batch, delta);
	}
}
