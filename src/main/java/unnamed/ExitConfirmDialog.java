/*
 * Shows a yes/no box over a dimmed stage and acts only on the first choice. A tap on either
 * button, or back, clears awaitingConfirm, so later taps and back presses are ignored. A button
 * tap plays a sound and a squeeze-and-release on that button. After a yes, skipGame on the
 * portrait screen runs 0.3 s later. Both choices then close the dialog. Opening and closing scale
 * the root to and from zero around its centre.
 */
package unnamed;

/**
 * Yes/no confirmation on a 720x1280 portrait stage; portraitScreen.modalOpen stays true from
 * construction until the close animation ends.
 */
public class ExitConfirmDialog extends BaseScreen {
	public Panel root;
	public CardGameScreen game;
	
	public boolean awaitingConfirm = true;
	public int width = 720;
	public int height = 1280;
	
	public ExitConfirmDialog (final CardGameScreen game) {
		this.game = game;
	
		game.portraitScreen.modalOpen = true;
		root = new Panel();
		root.setSize(width, height);
		root.setOrigin(Align.center);
		                                                              
		// Transform must be on for the scale actions on root to scale its children too.
		root.setTransform(true);
		
		ImageActor background = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
		// Centres the box on the stage; for a 400-wide image, x = 360 - 200 = 160.
		background.setPosition(width / 2 - background.getWidth() / 2, height / 2 - background.getHeight() / 2);
		root.addActor(background);
		
		ImageActor title = new ImageActor(game.uiSkin.getDrawable("skip-text"));
		title.setPosition(width / 2 - title.getWidth() / 2, height / 2 - title.getHeight() / 2 + 5);
		root.addActor(title);
		
		final ImageActor yesButton = new ImageActor(game.uiSkin.getDrawable("yes-button"));
		// Yes sits 100 px left of centre and No sits 100 px right of centre, both 25 px above the
		// box's bottom edge.
		yesButton.setPosition(width / 2 - yesButton.getWidth() / 2 - 100, background.getY() + 25);
		yesButton.setOrigin(Align.center);
		root.addActor(yesButton);
		
		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stops the tap from reaching actors behind the dialog.
				event.stop();

				if (awaitingConfirm) {
					awaitingConfirm = false;
					animateChoice(yesButton);
					game.logEvent("CLICKED_YES_FROM_SKIP_GAME_DIALOG", true);
				}
			}
		});
		
		final ImageActor noButton = new ImageActor(game.uiSkin.getDrawable("no-button"));
		noButton.setPosition(width / 2 - noButton.getWidth() / 2 + 100, yesButton.getY());
		noButton.setOrigin(Align.center);
		root.addActor(noButton);
		
		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				
				if (awaitingConfirm) {
					awaitingConfirm = false;
					animateChoice(noButton);
					game.logEvent("CLICKED_NO_FROM_SKIP_GAME_DIALOG", true);
				}
			}
		});
		
		addActor(root);
	}
	
	public final void animateChoice(final ImageActor choice) {
		game.playSwipeSound();
		
		choice.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f), Actions.run(new Runnable() {
			@Override
			public void run() {
				
				// Yes is told apart from No by comparing this drawable with the skin's yes-button
				// drawable by reference.
				if (choice.getDrawable() == game.uiSkin.getDrawable("yes-button")) {
					// The pause delays skipGame by 0.3 s on game.tweenManager, while hide() below
					// starts at once.
					Tween.createParallel().pushPause(0.3f).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							game.portraitScreen.skipGame();
							game.logEvent("FROM_GAMEPLAY_CLICKED_ON_SKIP_BUTTON", true);
						}
					}).start(game.tweenManager);
				}
				
				hide();
			}
		})));
	}
	
	@Override
	public void render(Batch batch, float delta) {
		// Alpha 0.4 dims the whole stage behind the box before the box itself is drawn.
		game.drawTintedOverlay(batch, 0, 0, width, height, 0.4f);
		super.render(batch, delta);
	}
	@Override
	public BaseScreen show(Event stage, Action action) {
		root.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f)));
		return super.show(stage, action);
	}
	@Override
	public void onBack() {
		
		// Back acts like No: it ends the wait and closes without skipping.
		if (awaitingConfirm) {
			awaitingConfirm = false;
			super.onBack();
			hide();
		}
	}
	@Override
	public void hide(final Action action) {
		root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// modalOpen is cleared only when the shrink ends, so it stays set for the whole
				// animation.
				game.portraitScreen.modalOpen = false;
				ExitConfirmDialog.super.hide(action);
			}
		})));
	}
}
