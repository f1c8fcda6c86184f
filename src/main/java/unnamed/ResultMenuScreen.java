/*
 * Shows a portrait 720x1280 result dialog with each side's score drawn as a face card partly
 * covered by a card back, plus resume and rematch buttons. The constructor marks the portrait
 * screen as having a modal open; fadeOut undoes that and re-enables its input after the root
 * shrinks. show scales the root up over 0.3 s and then sets scoreVisible, which turns on the score
 * captions in render and allows outside-tap dismiss. inputEnabled is cleared by the first accepted
 * button, outside tap or back, so only one of these paths runs.
 */
package unnamed;

public class ResultMenuScreen extends Screen2 {
	public CardGameScreen game;
	public Stage root;

	/**
	 * Used for the stage size, the overlay and centering; the fixed coordinates below assume these
	 * values.
	 */
	public int width = 720;
	public int height = 1280;

	public boolean inputEnabled;
	/**
	 * Set at the end of the open animation and cleared at the start of fadeOut; it gates the
	 * captions and the outside-tap dismiss.
	 */
	public boolean scoreVisible;

	// A negative score shows the "6" face, otherwise "6a";
	// its magnitude selects where the card back is placed.

	public ResultMenuScreen(final CardGameScreen game, int scoreA, int scoreB) {
        this.game = game;
		inputEnabled = true;
		scoreVisible = false;
		game.portraitScreen.modalOpen = true;

		// Both fonts get the overlay color up front; render also sets calFont28 again each frame
		// before drawing.
		game.calFont25.setColor(Color.OVERLAY_COLOR);
		game.calFont28.setColor(Color.OVERLAY_COLOR);

		root = new Stage();
        root.setSize(width, height);
        root.setAlignment(Align.center);
        root.setDebug(true);

	    ImageActor box = new ImageActor(game.uiSkin.getRegion("settin-&-feedback-box"));
	    box.setPosition(width / 2 - (box.getWidth() / 2), height / 2 - (box.getHeight() / 2));
	    root.addActor(box);

	    {
		    Actor resultLabel = new ImageActor(game.uiSkin.getRegion("result"));
		    resultLabel.setPosition(width / 2 - resultLabel.getWidth() / 2, 792);
		    root.addActor(resultLabel);
	    }

		// vertical divider line
	    Actor stick = new ImageActor(game.uiSkin.getRegion("setting-stick"));
	    stick.setSize(245, 1);
	    // The 245x1 strip, rotated 90 degrees, becomes a vertical divider at x 360.5, placed 98 px
	    // above the bottom of the box.
	    stick.setPosition(width / 2 + 0.5f, box.getY() + 98f);
	    stick.setRotation(90.0f);
	    root.addActor(stick);

	    Actor leftFace;
	    if (scoreA < 0) {
		    leftFace = new ImageActor(game.uiSkin.getRegion("6"));
	    } else {
		    leftFace = new ImageActor(game.uiSkin.getRegion("6a"));
	    }
	    {
		    leftFace.setSize(85, 110);
		    leftFace.setPosition(210, 577);
		    leftFace.setAlignment(Align.center);
		    root.addActor(leftFace);
	    }

		Actor rightFace;
		if (scoreB < 0) {
			rightFace = new ImageActor(game.uiSkin.getRegion("6"));
		} else {
			rightFace = new ImageActor(game.uiSkin.getRegion("6a"));
		}
	    {
		    rightFace.setSize(85, 110);
		    rightFace.setPosition(418, 577);
		    rightFace.setAlignment(Align.center);
		    root.addActor(rightFace);
	    }

	    // card back
	    Actor leftBack = new ImageActor(game.uiSkin.getRegion("card-back"));
	    leftBack.setSize(85, 110);
	    leftBack.setPosition(210, 577);
	    leftBack.setAlignment(Align.center);

	    // Each magnitude from 0 to 5 moves the back, and sometimes the face, to set how much of
	    // the face shows. For scoreA = -3 the face is "6", the back moves to (233, 577.5) and the
	    // face to x 190, so the two sit 43 px apart. Magnitudes above 5 match no branch, so the
	    // back keeps its default spot exactly over the face.
	    if (scoreA == 0) {
		    leftBack.setPosition(210, 577);
	    }
		else if (scoreA == 1 || scoreA == -1) {
		    leftBack.setPosition(227, 568);
		    leftBack.setRotation(-30.0f);
	    }
		else if (scoreA == 2 || scoreA == -2) {
		    leftBack.setPosition(210.6f, 557);
		    leftFace.setY(592);
	    }
		else if (scoreA == 3 || scoreA == -3) {
			leftBack.setPosition(233, 577.5f);
		    leftFace.setX(190);
		}
		else if (scoreA == 4 || scoreA == -4) {
		    leftBack.setPosition(210.6f, 537);
		    leftFace.setY(602);
	    }
		else if (scoreA == 5 || scoreA == -5) {
			leftBack.setPosition(233, 534);
		    leftFace.setPosition(190, 602);
		}
	    // Added after the face, so the back follows it in the stage's child order.
	    root.addActor(leftBack);

	    Actor rightBack = new ImageActor(game.uiSkin.getRegion("card-back"));
	    rightBack.setSize(85, 110);
	    rightBack.setPosition(418, 577);
	    rightBack.setAlignment(Align.center);

		// Same table as the left side, shifted 208 px to the right (418 - 210).
		if (scoreB == 0) {
			rightBack.setPosition(418, 577);
		}
		else if (scoreB == 1 || scoreB == -1) {
			rightBack.setPosition(435, 568);
			rightBack.setRotation(-30.0f);
		}
		else if (scoreB == 2 || scoreB == -2) {
			rightBack.setPosition(418.6f, 557);
			rightFace.setY(592);
		}
		else if (scoreB == 3 || scoreB == -3) {
			rightBack.setPosition(441, 577.5f);
			rightFace.setX(398);
		}
		else if (scoreB == 4 || scoreB == -4) {
			rightBack.setPosition(418.6f, 537);
			rightFace.setY(602);
		}
		else if (scoreB == 5 || scoreB == -5) {
			rightBack.setPosition(441, 534);
			rightFace.setPosition(398, 602);
		}
		root.addActor(rightBack);

	    final ImageActor resume = new ImageActor(game.uiSkin.getRegion("resume"));
	    resume.setSize(155, 56);
	    // Resume is sized to 155x56 and placed 95 px left of center: 360 - 77.5 - 95 = 187.5.
	    resume.setPosition(width / 2 - resume.getWidth() / 2 - 95, box.getY() + 8);
	    resume.setAlignment(Align.center);
	    root.addActor(resume);
	    resume.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                if (inputEnabled) {
	                inputEnabled = false;
                    onButtonPressed(resume);
                }
            }
        });

	    final ImageActor rematchButton = new ImageActor(game.uiSkin.getRegion("rematch-button"));
	    // Rematch keeps its region size and sits 100 px right of center, on the same row 8 px
	    // above the bottom of the box.
	    rematchButton.setPosition(width / 2 - rematchButton.getWidth() / 2 + 100, box.getY() + 8);
	    rematchButton.setAlignment(Align.center);
	    root.addActor(rematchButton);
	    rematchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.cancel();
                if (inputEnabled) {
	                inputEnabled = false;
                    onButtonPressed(rematchButton);
                }
            }
        });

	    addListener(new InputListener2() {
		    @Override
		    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			    event.cancel();

			    // A tap outside the box closes the dialog only while input is still enabled and the
			    // open animation has ended.
			    if ((x < box.getX() || x > box.getX() + box.getWidth() || y < box.getY() || y > box.getY() + box.getHeight()) && inputEnabled && scoreVisible) {
				    inputEnabled = false;
				    closeScreen();
			    }
		    }
	    });

	    addActor(root);
    }

	@Override
	public void render(Batch batch, float delta) {
		// The 0.4 tint covers the whole portrait area before the stage draws; the captions are
		// drawn afterwards, so they appear over the box.
		game.drawTintedOverlay(batch, 0, 0, width, height, 0.4f);
		super.render(batch, delta);

		if (scoreVisible) {
			game.calFont28.setColor(Color.OVERLAY_COLOR);
			game.calFont28.drawText(batch, "Your Score", 180, 762);
			game.calFont28.drawText(batch, "Their Score", 388, 762);
		}
	}

	@Override
	public void fadeOut(final Action action) {
		// Cleared before the shrink starts, so the captions vanish at once instead of staying for
		// the 0.3 s animation.
		scoreVisible = false;
		root.addAction(Actions.sequence(
			Actions.scaleTo(0, 0, 0.3f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					// Input and modal state return to the portrait screen only after the 0.3 s
					// shrink, just before the base fadeOut runs.
					game.portraitScreen.inputEnabled = true;
					game.portraitScreen.modalOpen = false;
					ResultMenuScreen.super.fadeOut(action);
				}
			})
		));
	}

	@Override
	public void onBack() {
		// Unlike tap handling, dismiss goes by inputEnabled alone, so it also works during the open
		// animation.
		if (inputEnabled) {
			inputEnabled = false;
			super.onBack();
			closeScreen();
		}
	}

	@Override
	public Screen2 show(Event stage, final Action action) {
		root.addAction(Actions.sequence(
			Actions.setScale(0, 0),
			Actions.scaleTo(1, 1, 0.3f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					// From here on, render draws the captions and outside taps can close the
					// dialog.
					scoreVisible = true;
				}
			})
		));
		return super.show(stage, action);
	}

	public final void onButtonPressed(final ImageActor button) {
		game.playClickSound();
        button.addAction(Actions.sequence(
            Actions.scaleTo(0.8f, 0.8f, 0.15f),	
            Actions.scaleTo(1.0f, 1.0f, 0.15f),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The button is identified by comparing its region with the skin's region by
                    // reference; only resume and rematch are handled.
                    if (button.getTarget() == game.uiSkin.getRegion("resume")) {
	                    closeScreen();
                    }
                    else if (button.getTarget() == game.uiSkin.getRegion("rematch-button")) {
	                    // On rematch, the dialog closes first, then the save is deleted and the
	                    // portrait screen is shown.
	                    closeScreen();
	                    game.menuScreen.controller.deleteSave();
                        game.setScreen(game.portraitScreen);
                    }
                }
            })
        ));
    }
}
