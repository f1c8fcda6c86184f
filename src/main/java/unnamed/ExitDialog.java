package unnamed;

public class ExitDialog extends BaseScreen {
	public CardGameScreen game;
	public boolean active = false;
	public Panel root;
	public boolean inputEnabled = true;

	public ExitDialog(final CardGameScreen game) {
		this.game = game;
		root = new Panel();
		root.q0(1280, 720);
		root.j0(1);
		root.S0(true);

		final ImageActor exitBox = new ImageActor(game.uiSkin.u("trump-&-exit-box"));
		exitBox.l0(640 - exitBox.L() / 2, 360 - exitBox.y() / 2);
		root.C0(exitBox);

		UiElement lblGameExit= new ImageActor(game.uiSkin.u("game-exit"));
		lblGameExit.l0(640 - lblGameExit.L() / 2, 425);
		root.C0(lblGameExit);

		UiElement lblDoYouReallyExit = new ImageActor(game.uiSkin.u("do-you-relly-exit"));
		lblDoYouReallyExit.l0(640 - lblDoYouReallyExit.L() / 2, 346);
		root.C0(lblDoYouReallyExit);

		final ImageActor yesButton = new ImageActor(game.uiSkin.u("yes-button"));
		yesButton.l0(480, 268);
		yesButton.j0(1);
		root.C0(yesButton);

		yesButton.l(new ClickListener() {
			@Override
			public void l(InputEvent event, float x, float y) {
				event.g();

				// The flag is cleared on the first tap, outside tap or back and never set back to
				// true here, so the dialog is closed only once.
				if (inputEnabled) {
					inputEnabled = false;

					onButtonClicked(yesButton);
				}
			}
		});

		final ImageActor noButton = new ImageActor(game.uiSkin.u("no-button"));
		noButton.l0(655, 268);
		noButton.j0(1);
		root.C0(noButton);

		noButton.l(new ClickListener() {
			@Override
			public void l(InputEvent event, float x, float y) {
				event.g();

				if (inputEnabled) {
					inputEnabled = false;

					onButtonClicked(noButton);
				}
			}
		});


		l(new InputListener2() {
			@Override
			public void i(InputEvent event, float x, float y, int pointer, int button) {
				event.g();

				// Taps outside the box close the dialog, but only once the enter animation has set
				// active, and only while no button or earlier tap has started closing it.
				if (active && inputEnabled && ((x < exitBox.M())
						|| (x > exitBox.M() + exitBox.L())
						|| (y < exitBox.O())
						|| (y > exitBox.O() + exitBox.y()))) {
					inputEnabled = false;
					runTransition();
				}
			}
		});

		final UiElement adView = new AdView2(game, "com.example.cardgame", false, true, game.getLocale());
		adView.m0(640, 100, 1);
		root.C0(adView);


		C0(root);
	}

	@Override
	public void applyTransition(final Action screen) {
		// Shrink root to zero over 0.3s first; the base transition runs only after the shrink
		// finishes.
		root.j(ActionUtils.r(ActionUtils.p(0, 0, 0.3f), ActionUtils.n(new Runnable() {
			@Override
			public void run() {
				ExitDialog.super.applyTransition(screen);
			}
		})));
	}

	@Override
	public void onBack() {
		if (active && inputEnabled) {
			inputEnabled = false;
			super.onBack();

			runTransition();
		}
	}

	@Override
	public BaseScreen enterTransition(Event event, Action action) {
		// Grows from scale zero to full size; outside taps and back are ignored until active
		// becomes true at the end.
		root.j(ActionUtils.s(ActionUtils.o(0, 0), ActionUtils.p(1, 1, 0.3f), ActionUtils.n(new Runnable() {
			@Override
			public void run() {
				active = true;
			}
		})));

		return super.enterTransition(event, action);
	}

	public final void onButtonClicked(final ImageActor button) {
		game.playClickSound();

		button.j(ActionUtils.s(ActionUtils.p(0.8f, 0.8f, 0.15f),
				ActionUtils.p(1, 1, 0.15f),
				ActionUtils.n(() -> {
					// The == check against the skin's "yes-button" lookup picks the branch; any
					// other button takes the else path.
					if (button.E0() == game.uiSkin.u("yes-button")) {
						TweenTimeline.createParallel()
								.pushPause(0.3f).setCallback(new TweenCallback() {

							@Override
							public void onEvent(int type, BaseTween<?> event) {
								game.showInterstitialAd();
							}

						}).start(game.transformHolder);
					} else {
						game.showBannerAd();
					}

					runTransition();
				})));
	}

	@Override
	public void render(DrawBatch batch, float delta) {
		// The overlay is drawn before super.r so the dialog renders on top of it.
		game.drawDimOverlay(batch, 0, 0, 1280, 720);

		super.render(batch, delta);
	}
}
