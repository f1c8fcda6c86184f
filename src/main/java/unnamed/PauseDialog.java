/*
 * Builds a scaled, centred 1280x720 panel holding a box and two buttons side by side, drawn over a
 * dim overlay. The first tap on either button, or back once the grow-in has finished, clears
 * inputEnabled so no second answer is taken. A tapped button shrinks and regrows over 0.3 s before
 * the dialog closes and the choice runs.
 */
package unnamed;

/**
 * Shown by Play when a saved game exists: Resume opens the table of the last playing mode, whose
 * show() loads the save; New game deletes the save and starts as Play does without one.
 */
public class PauseDialog extends BaseScreen {
	public CardGameScreen game;
	public Panel root;
	public boolean entered = false;
	/**
	 * Shared by both buttons and back: once cleared it stays cleared, as nothing here sets it
	 * again.
	 */
	public boolean inputEnabled = true;

	public PauseDialog(final CardGameScreen game) {
		this.game = game;
		root = new Panel();
		root.setSize(1280, 720);
		root.setOrigin(Align.center);
		root.setTransform(true);

		ImageActor box = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
		box.setPosition(640 - box.getWidth() / 2, 360 - box.getHeight() / 2);
		root.addActor(box);

		ImageActor resumeButton = addButton("resume", true);
		// Resume's right edge sits 10 units left of the centre x 640 and New game's left edge 10
		// units right, leaving a 20-unit gap.
		resumeButton.setPosition(640 - 10 - resumeButton.getWidth(), 300);
		addButton("new_round", false).setPosition(640 + 10, 300);

		addActor(root);
	}

	public final ImageActor addButton(String region, final boolean resume) {
		final ImageActor button = new ImageActor(game.uiSkin.getDrawable(region));
		button.setOrigin(Align.center);
		root.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				if (inputEnabled) {
					inputEnabled = false;
					onButtonClicked(button, resume);
				}
			}
		});
		return button;
	}

	public final void onButtonClicked(ImageActor button, final boolean resume) {
		game.playClickSound();
		button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.scaleTo(1, 1, 0.15f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The dialog's own closing transition starts before the next screen is
						// set.
						runTransition();
						if (resume) {
							game.setScreen("landscape".equals(game.getLastPlayingMode()) ? game.landscapeScreen : game.portraitScreen);
						} else {
							game.menuScreen.controller.deleteSave();
							// When the play mode may be asked, SkipGameDialog is shown instead of
							// a table.
							if (game.canAskForPlaymode()) {
								new SkipGameDialog(game).show(game.uiStage);
							} else {
								game.setScreen(game.isPlayingLandscape() ? game.landscapeScreen : game.portraitScreen);
							}
						}
					}
				})));
	}

	@Override
	public BaseScreen showWithAction(Event stage, Action action) {
		// Grows in over 0.3 s; back is ignored until then.
		root.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				entered = true;
			}
		})));
		return super.showWithAction(stage, action);
	}

	@Override
	public void onBack() {
		if (entered && inputEnabled) {
			inputEnabled = false;
			runTransition();
		}
	}

	@Override
	public void render(DrawBatch batch, float delta) {
		// The overlay is drawn before the panel so it sits under the box and buttons.
		game.drawDimOverlay(batch, 0, 0, 1280, 720);
		super.render(batch, delta);
	}
}
