package unnamed;

public class ExitDialog extends BaseScreen {
	public CardGameScreen game;
	public boolean entered = false;
	public p70 root;
	public boolean inputEnabled = true;

	public ExitDialog(final CardGameScreen game) {
		this.game = game;
		root = new p70();
		root.q0(1280, 720);
		root.j0(Align.center);
		root.S0(true);

		final e70 exitBox = new e70(game.uiSkin.u("trump-&-exit-box"));
		exitBox.l0(640 - exitBox.L() / 2, 360 - exitBox.y() / 2);
		root.C0(exitBox);

		f60 lblGameExit= new e70(game.uiSkin.u("game-exit"));
		lblGameExit.l0(640 - lblGameExit.L() / 2, 425);
		root.C0(lblGameExit);

		f60 lblDoYouReallyExit = new e70(game.uiSkin.u("do-you-relly-exit"));
		lblDoYouReallyExit.l0(640 - lblDoYouReallyExit.L() / 2, 346);
		root.C0(lblDoYouReallyExit);

		final e70 yesButton = new e70(game.uiSkin.u("yes-button"));
		yesButton.l0(480, 268);
		yesButton.j0(Align.center);
		root.C0(yesButton);

		yesButton.l(new c80() {
			@Override
			public void l(j60 event, float x, float y) {
				event.g();

				// The flag is cleared on the first tap, outside tap or back and never set back to
				// true here, so the dialog is closed only once.
				if (inputEnabled) {
					inputEnabled = false;

					onButtonClicked(yesButton);
				}
			}
		});

		final e70 noButton = new e70(game.uiSkin.u("no-button"));
		noButton.l0(655, 268);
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

				// Taps outside the box close the dialog, but only once the enter animation has set
				// entered, and only while no button or earlier tap has started closing it.
				if (entered && inputEnabled && ((x < exitBox.M())
						|| (x > exitBox.M() + exitBox.L())
						|| (y < exitBox.O())
						|| (y > exitBox.O() + exitBox.y()))) {
					inputEnabled = false;
					runTransition();
				}
			}
		});

		final f60 adView = new AdView2(game, "com.example.cardgame", false, true, game.getDeviceDetails());
		adView.m0(640, 100, Align.center);
		root.C0(adView);


		C0(root);
	}

	@Override
	public void applyTransition(final e60 action) {
		// Shrink root to zero over 0.3s first; the base transition runs only after the shrink
		// finishes.
		root.j(n60.r(n60.p(0, 0, 0.3f), n60.n(new Runnable() {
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
	public BaseScreen enterTransition(l60 stage, e60 action) {
		// Grows from scale zero to full size; outside taps and back are ignored until entered
		// becomes true at the end.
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
				n60.n(() -> {
					// The == check against the skin's "yes-button" lookup picks the branch; any
					// other button takes the else path.
					if (button.E0() == game.uiSkin.u("yes-button")) {
						dh.D()
								.c(0.3f).u(new gh() {

							@Override
							public void a(int type, bh<?> event) {
								game.exitApp();
							}

						}).w(game.tweenManager);
					} else {
						game.showBanner();
					}

					runTransition();
				})));
	}

	@Override
	public void r(p20 batch, float delta) {
		// The overlay is drawn before super.r so the dialog renders on top of it.
		game.drawDimOverlay(batch, 0, 0, 1280, 720);

		super.r(batch, delta);
	}
}
