/*
 * Lets the player choose landscape or portrait play on a dimmed 1280x720 stage, then switches the
 * game to the matching screen. A tap on a mode stores that mode, moves the white marker and closes
 * through closeDialog. Start pulses and then closes directly. Only the first close request runs,
 * because of canStart. Back presses have no effect until entered is set. The don't-ask-again
 * marker is visible exactly when game.canAskForPlaymode is false.
 */
package unnamed;

public class SkipGameDialog extends BaseScreen {
	public Panel root;
	public CardGameScreen game;
		
	/**
	 * Cleared by the first Start or mode tap and never set back, so the screen switch is queued at
	 * most once.
	 */
	public boolean canStart = true;
	
	public boolean entered = false;
	public SkipGameDialog (final CardGameScreen game) {
		
		
		this.game = game;
		
		root = new Panel();
		root.setSize(1280, 720);
		root.setOrigin(Align.center);
		                                                              
		root.setTransform(true);
		
		ImageActor background = new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box"));
		// (640, 360) is the centre of the 1280x720 stage; the background, line, title and Start
		// are centred on x = 640.
		background.setPosition(640 - background.getWidth() / 2, 360 - background.getHeight() / 2);
		root.addActor(background);
		
		ImageActor title = new ImageActor(game.uiSkin.getDrawable("game_view_text"));
		title.setPosition(640 - title.getWidth() / 2, 500);
		root.addActor(title);
		
		ImageActor line = new ImageActor(game.uiSkin.getDrawable("line"));
		line.setPosition(640 - line.getWidth() / 2, 360 - line.getHeight() / 2);
		root.addActor(line);
		
		ImageActor landscapeMode = new ImageActor(game.uiSkin.getDrawable("landscape"));
		landscapeMode.setPosition(background.getX() + 50, 225);
		root.addActor(landscapeMode);
		
		ImageActor portraitMode = new ImageActor(game.uiSkin.getDrawable("portrait"));
		portraitMode.setPosition(660, 232);
		root.addActor(portraitMode);
		
		final ImageActor modeDot = new ImageActor(game.uiSkin.getDrawable("white_dot"));
		
		// The marker starts over the mode in use: at x = 588 - 123.5 = 464.5 for landscape or x =
		// 665 for portrait, both at y = 465.
		if (game.isPlayingLandscape()) {
			modeDot.setPosition(588 - 123.5f, 465);
		}
		else {
			modeDot.setPosition(665, 465);
		}
		
		root.addActor(modeDot);
		
		landscapeMode.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				// Picking the mode already in use leaves the mode and the marker unchanged but
				// still closes the dialog.
				if (!game.isPlayingLandscape()) {
					game.setPlayingLandscape(true);
					modeDot.setPosition(588 - 123.5f, 465);
				}
				
				closeDialog();
			}
		});
		
		portraitMode.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				if (game.isPlayingLandscape()) {
					game.setPlayingLandscape(false);
					modeDot.setPosition(665, 465);
				}
				
				closeDialog();
			}
		});
		
		ImageActor dontAskAgain = new ImageActor(game.uiSkin.getDrawable("dont_ask_again"));
		dontAskAgain.setPosition(background.getX() + 50, background.getY() + 55);
		root.addActor(dontAskAgain);
		       
		final ImageActor dontAskAgainDot = new ImageActor(game.uiSkin.getDrawable("white_dot"));
		dontAskAgainDot.setSize(7, 7);
		dontAskAgainDot.setPosition(dontAskAgain.getX() + 3.5f, dontAskAgain.getY() + 6);
		root.addActor(dontAskAgainDot);
		
		// Each time the dialog is built, the preference is reset to not asking and the marker is
		// shown ticked.
		game.setCanAskForPlaymode(false);
		dontAskAgainDot.setVisible(true);
		
		dontAskAgain.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				// Flips the preference and shows the marker only while asking is off; the dot has
				// the same listener, so a tap on either one toggles it.
				game.setCanAskForPlaymode(!game.canAskForPlaymode());
				dontAskAgainDot.setVisible(!game.canAskForPlaymode());
			}
		});
		
		dontAskAgainDot.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				game.setCanAskForPlaymode(!game.canAskForPlaymode());
				dontAskAgainDot.setVisible(!game.canAskForPlaymode());
			}
		});
		
		final ImageActor startButton = new ImageActor(game.uiSkin.getDrawable("start"));
		startButton.setPosition(640 - startButton.getWidth() / 2, 150);
		startButton.setOrigin(Align.center);
		root.addActor(startButton);
		
		startButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				// Ignores taps that come while an earlier close is still pulsing or waiting.
				if (!canStart) {
					return;
				}
				

				canStart = false;
				
				game.animatePulse(startButton, new Callback() {
					@Override
					public void run() {
						// hide() starts the 0.3 s shrink, and the screen switch waits the same 0.3
						// s so it happens after the close.
						hide();
						
						game.runDelayed(0.3f, new Callback() {
							@Override
							public void run() {
								if (game.isPlayingLandscape()) {
									game.logEvent("PLAYING_LANDSCAPE_MODE", true);
									game.setLastPlayingMode("landscape");
									// Landscape goes to landscapeScreen and portrait to portraitScreen,
									// and each also logs its event and records its last mode.
									game.setScreen(game.landscapeScreen);
								}
								else {
									game.logEvent("PLAYING_PORTRAIT_MODE", true);
									game.setLastPlayingMode("portrait");
									game.setScreen(game.portraitScreen);
								}
							}
						});
					}
				});
			}
		});
		
		addActor(root);
	}
	
	/**
	 * Same switch as Start but with a 0.25 s lead-in; canStart lets only the first of the taps on
	 * a mode or Start queue it.
	 */
	public final void closeDialog() {
		if (!canStart) {
			return;
		}
		canStart = false;
		game.runDelayed(0.25f, new Callback() {
			@Override
			public void run() {
				hide();
				
				game.runDelayed(0.3f, new Callback() {
					@Override
					public void run() {
						if (game.isPlayingLandscape()) {
							game.logEvent("PLAYING_LANDSCAPE_MODE", true);
							game.setLastPlayingMode("landscape");
							game.setScreen(game.landscapeScreen);
						}
						else {
							game.logEvent("PLAYING_PORTRAIT_MODE", true);
							game.setLastPlayingMode("portrait");
							game.setScreen(game.portraitScreen);
						}
					}
				});
			}
		});
	}
	
	@Override
	public void render(Batch batch, float delta) {
		// Dims the whole 1280x720 stage before the dialog is drawn.
		game.drawDimOverlay(batch, 0, 0, 1280, 720);
		super.render(batch, delta);
	}
	@Override
	public BaseScreen show(Event stage, Action action) {
		// entered is set only when the 0.3 s grow-in ends, so onBack is ignored until the dialog
		// is fully shown.
		root.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				entered = true;
			}
		})));
		
		return super.show(stage, action);
	}
	@Override
	public void onBack() {
		
		// Once entered, back closes the dialog without switching screens and leaves canStart
		// unchanged.
		if (entered) {
			super.onBack();
			hide();
		}
	}
	@Override
	public void hide(final Action action) {
		
		// The parent hide(Action) runs only after the 0.3 s shrink finishes, so the dialog stays visible
		// while it animates out.
		root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				
				SkipGameDialog.super.hide(action);
			}
		})));
	}
}
