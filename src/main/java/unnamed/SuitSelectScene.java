/*
 * Shows a landscape dialog where the player picks the trump: one of four suits or the seventh
 * card. The constructor lays out a box, a title and a row of five clickable buttons, each with an
 * icon. The first accepted click plays a press animation, writes the Suit into the landscape
 * screen's trumpSuit and calls runTransition. applyTransition shrinks the stage before the base
 * class and decideDouble run, showWithAction grows it in, and render draws the dim overlay first.
 */
package unnamed;

public class SuitSelectScene extends BaseScreen {
  public CardGameScreen game;
  public Stage root;
  /**
   * Starts true and is cleared by the first accepted click. Nothing in this class sets it back, so
   * each instance takes one choice.
   */
  public boolean canSelect;

  public SuitSelectScene(final CardGameScreen game) {
    canSelect = true;
    this.game = game;
    // The font belongs to game, so the white color stays in effect for every other user of that
    // font.
    game.calFont15.setColor(Color.WHITE);
    root = new Stage();
    root.setSize(1280, 720);
    root.setOrigin(Align.center);
    // A centered origin with transform enabled makes the scale actions work around the stage's
    // middle.
    root.setTransform(true);
    Actor image = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
    image.setSize(750, 320);
    // The size must be set first because centering reads it. With 750x320 the box lands at x 640 -
    // 375 = 265 and y 360 - 160 = 200.
    image.setPosition(1280 / 2 - image.getWidth() / 2, 720 / 2 - image.getHeight() / 2);
    root.addActor(image);
    image = new ImageActor(game.uiSkin.getDrawable("select-trump"));
    // Centered on x, with its bottom 80 above the stage middle, at y 440.
    image.setPosition(1280 / 2 - image.getWidth() / 2, 720 / 2 + 80);
    root.addActor(image);

    final ImageActor spade =
            new ImageActor(game.uiSkin.getDrawable("3"));
    // The buttons sit on y 300, 120 apart from x 355 to 835. Each icon below reads its button's x,
    // so moving a button carries its icon along.
    spade.setPosition(355, 300);
    spade.setOrigin(Align.center);
    root.addActor(spade);
    spade.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // Keeps the click from reaching actors beneath the dialog. The canSelect check then
            // drops clicks on all five buttons once one is chosen.
            event.stop();
            if (canSelect) {
              canSelect = false;
              chooseSuit(spade, Suit.SPADE);
            }
          }
        });

    final ImageActor heart =
            new ImageActor(game.uiSkin.getDrawable("4"));
    heart.setPosition(475, 300);
    heart.setOrigin(Align.center);
    root.addActor(heart);
    heart.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            event.stop();
            if (canSelect) {
              canSelect = false;
              chooseSuit(heart, Suit.HEART);
            }
          }
        });

    final ImageActor club =
            new ImageActor(game.uiSkin.getDrawable("1"));
    club.setPosition(595, 300);
    club.setOrigin(Align.center);
    root.addActor(club);
    club.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            event.stop();
            if (canSelect) {
              canSelect = false;
              chooseSuit(club, Suit.CLUB);
            }
          }
        });

    final ImageActor diamond =
            new ImageActor(game.uiSkin.getDrawable("2"));
    diamond.setPosition(715, 300);
    diamond.setOrigin(Align.center);
    root.addActor(diamond);
    diamond.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            event.stop();
            if (canSelect) {
              canSelect = false;
              chooseSuit(diamond, Suit.DIAMOND);
            }
          }
        });

    final ImageActor seventhCard =
            new ImageActor(game.uiSkin.getDrawable("7th-button"));
    seventhCard.setPosition(835, 300);
    seventhCard.setOrigin(Align.center);
    root.addActor(seventhCard);
    seventhCard.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            event.stop();
            if (canSelect) {
              canSelect = false;
              chooseSuit(seventhCard, Suit.SEVENTH);
            }
          }
        });

    image = new ImageActor(game.uiSkin.getDrawable("spade"));
    // The y expression reduces to 360 - 95 = 265 for all five icons. The per-icon x offsets (+5,
    // 0, +10, -15, 0) shift each image against its button.
    image.setPosition(spade.getX() + 5, 720 / 2 - 420 / 2 + 420 / 2 - 95);
    root.addActor(image);

    image = new ImageActor(game.uiSkin.getDrawable("hearts"));
    image.setPosition(heart.getX(), 720 / 2 - 420 / 2 + 420 / 2 - 95);
    root.addActor(image);

    image = new ImageActor(game.uiSkin.getDrawable("club"));
    image.setPosition(club.getX() + 10, 720 / 2 - 420 / 2 + 420 / 2 - 95);
    root.addActor(image);

    image = new ImageActor(game.uiSkin.getDrawable("diamonds"));
    image.setPosition(diamond.getX() - 15, 720 / 2 - 420 / 2 + 420 / 2 - 95);
    root.addActor(image);

    image = new ImageActor(game.uiSkin.getDrawable("7th-card"));
    image.setPosition(seventhCard.getX(), 720 / 2 - 420 / 2 + 420 / 2 - 95);
    root.addActor(image);

    addActor(root);
  }

  @Override
  public void applyTransition(Action action) {
    // Runs after a 0.3 second scale to zero, then resumes the landscape screen.
    root.addAction(
        Actions.sequence(
            Actions.scaleTo(0f, 0f, 0.3f),
            Actions.run(
                new Runnable() {
                  @Override
                  public void run() {
                    SuitSelectScene.super.applyTransition(action);
                    // Goes on to the double step only after the close animation has finished.
                    game.landscapeScreen.decideDouble();
                  }
                })));
  }

  @Override
  public BaseScreen showWithAction(Event stage, Action action) {
    root.addAction(
        Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.3f)));
    // Returns at once; the snap to zero and the 0.3 second grow-in run later as queued actions.
    return super.showWithAction(stage, action);
  }

  /**
   * The 0.15 second shrink to 0.9 and the 0.15 second return finish before the suit is written, so
   * the choice takes effect about 0.3 seconds after the click.
   */
  public final void chooseSuit(final ImageActor source, final Suit suit) {
    game.playClickSound();
    source.addAction(
        Actions.sequence(
            Actions.scaleTo(0.9f, 0.9f, 0.15f),
            Actions.scaleTo(1f, 1f, 0.15f),
                Actions.run(
                    new Runnable() {
                      @Override
                      public void run() {
                        // Written before runTransition is called, so the landscape screen already
                        // holds the chosen trump when the transition starts.
                        game.landscapeScreen.trumpSuit = suit;
                        runTransition();
                      }
                    })));
  }

  @Override
  public void render(Batch batch, float parentAlpha) {
    // Drawn first over the full 1280x720 area, so the dialog's actors render on top of it.
    game.drawDimOverlay(batch, 0, 0, 1280, 720);
    super.render(batch, parentAlpha);
  }
}
