/*
 * Builds a modal dialog that shows the king and queen of the current trump suit, a label for the
 * given seat, and help and close buttons. All actors sit in one root group laid out in portrait
 * coordinates and shifted on the landscape table. Opening and closing scale that group. Both
 * buttons go through pressButton, which animates the button before running its action. The
 * inputEnabled flag lets one tap or back press act at a time, and closing ends by calling the
 * onClose listener.
 */
package unnamed;

public class MarriageDialog extends BaseScreen {
	public ActorGroup root;
	public DismissListener onClose;
	public int designHeight = 1280;
	public int designWidth = 720;
	/**
	 * Cleared by the first tap or back press. Only the help action sets it back, so close is
	 * one-shot.
	 */
	public boolean inputEnabled = true;

	public CardGameScreen game;

	public MarriageDialog(final CardGameScreen game, String seat, DismissListener onClose) {
		this.game = game;
		this.onClose = onClose;
		// Read once here. The captured value also picks which tutorial the help button opens.
		final boolean landscape = CardGameScreen.landscape;
		final Deck deck = landscape ? game.landscapeScreen.deck : game.portraitScreen.deck;
		final Suit trump = landscape ? game.landscapeScreen.trumpSuit : game.portraitScreen.trumpSuit;

		root = new ActorGroup();
		// The group is laid out as 720 by 1280, the portrait table's size.
		root.setSize(designWidth, designHeight);
		root.setOrigin(Align.center);
		// Laid out for the portrait table; on the landscape table the centre moves to (640, 360).
		if (landscape) root.setPosition(280, -280);

		root.setTransform(true);

		SceneActor dialogBg = new ImageActor(game.uiSkin.findRegion("trump-&-exit-box"));
		// The box is centered around x 360 and y 640.
		dialogBg.setPosition(designWidth / 2 - dialogBg.getWidth() / 2, designHeight / 2 - dialogBg.getHeight() / 2);
		root.addActor(dialogBg);

		SceneActor kingCard = new ImageActor(deck.getFaceCard(
				game.menuScreen.controller.toCardSuit(trump),
				Card.Rank.KING));

		kingCard.setSize(100f, 140f);
		// The king sits 70 in from the box's left edge. The queen is 40 to its right and 2 higher,
		// and the 4 and -1 degree tilts fan the two cards.
		kingCard.setPosition(dialogBg.getX() + 70f, 545f);
		kingCard.setRotation(4f);
		root.addActor(kingCard);

		SceneActor queenCard = new ImageActor(deck.getFaceCard(
				game.menuScreen.controller.toCardSuit(trump),
				Card.Rank.QUEEN));

		queenCard.setSize(100f, 140f);
		queenCard.setPosition(kingCard.getX() + 40f, kingCard.getY() + 2f);
		queenCard.setRotation(-1f);
		root.addActor(queenCard);

		SceneActor playerName;
		// Any seat other than left, top or right falls to the "you" label, and a null seat throws
		// here.
		if(seat.equals("left")) {
			playerName = new ImageActor(game.uiSkin.findRegion("left"));
			playerName.setSize(330f, 42f);
			playerName.setPosition(280f, 592f);
		} else if(seat.equals("top")) {
			playerName = new ImageActor(game.uiSkin.findRegion("partner"));
			playerName.setSize(295f, 38f);
			playerName.setPosition(295f, 592f);
		} else if(seat.equals("right")) {
			playerName = new ImageActor(game.uiSkin.findRegion("right"));
			playerName.setSize(330f, 42f);
			playerName.setPosition(275f, 592f);
		} else {
			playerName = new ImageActor(game.uiSkin.findRegion("you"));
			playerName.setSize(340f, 43f);
			playerName.setPosition(270f, 592f);
		}

		root.addActor(playerName);

		final ImageActor helpBtn = new ImageActor(game.uiSkin.findRegion("help"));
		// 30 in from the box's left edge and 53 below its top edge.
		helpBtn.setPosition(dialogBg.getX() + 30f, dialogBg.getY() + dialogBg.getHeight() - 53f);
		helpBtn.setOrigin(Align.center);
		root.addActor(helpBtn);

		helpBtn.addListener(new TapListener() {
			@Override
			public void clicked(TouchEvent event, float x, float y) {
				// Stops the tap here so it does not also reach the actors underneath.
				event.stop();
				if(inputEnabled) {
					inputEnabled = false;
					pressButton(helpBtn, new Callback() {
						@Override
						public void run() {
							// Both orientations open a tutorial with false and 4, landscape on the
							// ui stage and portrait on the portrait stage. Input comes back
							// afterwards, so help can be pressed again.
							if (landscape) new TutorialScreen(game, false, 4).show(game.uiStage); else new TutorialDialog(game, false, 4).show(game.portraitScreen.stage);
							game.logEvent("CLICKED_HELP_BUTTON_FROM_SHOW_MARRIAGE_DIALOG", true);
							inputEnabled = true;
						}
					});
				}
			}
		});

		final ImageActor crossBtn = new ImageActor(game.uiSkin.findRegion("feedback-cross-button"));
		// Top-right corner of the box, 40 in from each edge.
		crossBtn.setPosition(dialogBg.getX() + dialogBg.getWidth() - 40f, dialogBg.getY() + dialogBg.getHeight() - 40f);
		crossBtn.setOrigin(Align.center);
		root.addActor(crossBtn);

		crossBtn.addListener(new TapListener() {
			@Override
			public void clicked(TouchEvent event, float x, float y) {
				event.stop();
				if(inputEnabled) {
					inputEnabled = false;
					pressButton(crossBtn, new Callback() {
						@Override
						public void run() {
							// Input stays disabled because the dialog is closing.
							runTransition();
						}
					});
				}
			}
		});

		addActor(root);
	}

	@Override
	public void onBack() {
		// Ignored while a button animation or close is running.
		if(inputEnabled) {
			inputEnabled = false;
			super.onBack();
			runTransition();
		}
	}

	@Override
	public void applyTransition(final Action action) {
		// Shrinks to nothing over 0.35 s, then runs the base transition and calls onClose. A null
		// onClose would throw only at that point.
		root.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0f, 0f, 0.35f), ActionUtils.run(new Runnable() {
			@Override
			public void run() {
				MarriageDialog.super.applyTransition(action);
				onClose.onDismiss();
			}
		})));
	}

	@Override
	public BaseScreen showWithAction(Event stage, Action action) {
		// Snaps to scale 0, then grows to full size in 0.35 s, mirroring the close.
		root.addAction(ActionUtils.sequence(ActionUtils.scaleImmediately(0f, 0f), ActionUtils.scaleTo(1f, 1f, 0.35f)));

		return super.showWithAction(stage, action);
	}

	/**
	 * Plays the click, shrinks to 0.86 in 0.12 s, grows back in 0.1 s, then runs the callback. A
	 * null callback only animates.
	 */
	public final void pressButton(ImageActor btn, final Callback callback) {
		game.playClickSound();

		btn.addAction(ActionUtils.sequence(ActionUtils.scaleTo(0.86f, 0.86f, 0.12f),
				ActionUtils.scaleTo(1f, 1f, 0.1f),
				ActionUtils.run(new Runnable() {
					@Override
					public void run() {
						if(callback != null) {
							callback.run();
						}
					}
				})));
	}

	@Override
	public void render(DrawBatch batch, float delta) {
		// A 1280 by 1280 square from the origin covers both the 720 by 1280 and the 1280 by 720
		// tables.
		game.drawTintedOverlay(batch, 0f, 0f, designHeight, designHeight, 0.4f);
		super.render(batch, delta);
	}
}
