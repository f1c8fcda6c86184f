/*
 * Modal trump-selection overlay for a card game. The constructor lays out a centered box with five
 * buttons in a row, each with an icon below it, all inside one transformed root so fadeIn and
 * fadeOut can scale the whole overlay. A click locks further input, plays a short press animation,
 * then stores the chosen suit on the portrait screen and hides the overlay. Closing shrinks the
 * root before the base fade-out runs and the portrait screen is told.
 */
package unnamed;

public class TrumpSelectScene extends Screen2{
    public CardGameScreen game;
    public Stage root;
    /**
     * Fixed layout size; the root and every centered position below derive from it, e.g. centered
     * x = 360 - width / 2.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;
    /**
     * Guards against choosing twice; once a button is accepted, later clicks on any button return
     * early.
     */
    public boolean canSelect = true;
    public TrumpSelectScene(CardGameScreen game) {
        this.game = game;
        game.calFont15.setColor(Color.DEFAULT);
        root = new Stage();
        root.setSize(screenWidth, screenHeight);
        // Origin 1 centers the root, so the scale animations in fadeIn and fadeOut grow and
        // shrink from the middle of the screen.
        root.setOrigin(Align.center);
        // Transform has to be on for the root's scale actions to affect how its children are
        // drawn.
        root.setTransform(true);


        Actor trumpExitBox = new ImageActor(game.uiSkin.findRegion("trump-&-exit-box"));
        trumpExitBox.setSize(650, 277);
        // Centers the box: x = 360 - 650 / 2 = 35, y = 640 - 277 / 2 = 501.5.
        trumpExitBox.setPosition(screenWidth/2 - trumpExitBox.getWidth()/2, screenHeight/2 - trumpExitBox.getHeight()/2);
        root.addActor(trumpExitBox);

        Actor selectTrumpLabel = new ImageActor(game.uiSkin.findRegion("select-trump"));
        // Horizontally centered by its own width, at a fixed height of 710.
        selectTrumpLabel.setPosition(screenWidth/2 - selectTrumpLabel.getWidth()/2, 710);
        root.addActor(selectTrumpLabel);

        ImageActor oneButton = new ImageActor(game.uiSkin.findRegion("1"));
        // The middle button of the row; the other four are placed relative to it in steps of 105.
        oneButton.setPosition(screenWidth/2 - oneButton.getWidth()/2, 575);
        oneButton.setOrigin(Align.center);
        root.addActor(oneButton);
        oneButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stops the event so the click doesn't also reach the parent actors.
                event.stop();
                if(!canSelect){
                    return;
                }
                // Cleared before the animation starts, so a second tap during the 0.3s press is
                // ignored.
                canSelect = false;
                chooseSuit(oneButton, Suit.CLUB);
            }
        });
        ImageActor fourButton = new ImageActor(game.uiSkin.findRegion("4"));
        // 105 left of the middle button; the row from left to right is spade, heart, club,
        // diamond, seventh.
        fourButton.setPosition(oneButton.getX()-105, oneButton.getY());
        fourButton.setOrigin(Align.center);
        root.addActor(fourButton);
        fourButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(!canSelect){
                    return;
                }
                canSelect = false;
                chooseSuit(fourButton, Suit.HEART);
            }
        });

        ImageActor threeButton = new ImageActor(game.uiSkin.findRegion("3"));
        // 210 left of the middle button, as the row's leftmost entry.
        threeButton.setPosition(fourButton.getX()-105, fourButton.getY());
        threeButton.setOrigin(Align.center);
        root.addActor(threeButton);
        threeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(!canSelect){
                    return;
                }
                canSelect = false;
                chooseSuit(threeButton, Suit.SPADE);
            }
        });

        ImageActor twoButton = new ImageActor(game.uiSkin.findRegion("2"));
        twoButton.setPosition(oneButton.getX()+105, oneButton.getY());
        twoButton.setOrigin(Align.center);
        root.addActor(twoButton);
        twoButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(!canSelect){
                    return;
                }
                canSelect = false;
                chooseSuit(twoButton, Suit.DIAMOND);
            }
        });

        ImageActor sevenButton = new ImageActor(game.uiSkin.findRegion("7th-button"));
        // 210 right of the middle button, as the row's rightmost entry.
        sevenButton.setPosition(twoButton.getX()+105, twoButton.getY());
        sevenButton.setOrigin(Align.center);
        root.addActor(sevenButton);
        sevenButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(!canSelect){
                    return;
                }
                canSelect = false;
                chooseSuit(sevenButton, Suit.SEVENTH);
            }
        });

        Actor spadeIcon = new ImageActor(game.uiSkin.findRegion("spade"));
        // Every icon sits 28 below the button row, with a per-icon x offset from its button.
        spadeIcon.setPosition(threeButton.getX()+5, oneButton.getY()-28);
        root.addActor(spadeIcon);

        Actor heartsIcon = new ImageActor(game.uiSkin.findRegion("hearts"));
        heartsIcon.setPosition(fourButton.getX()+5, oneButton.getY()-28);
        root.addActor(heartsIcon);

        Actor clubIcon = new ImageActor(game.uiSkin.findRegion("club"));
        clubIcon.setPosition(oneButton.getX()+12, oneButton.getY()-28);
        root.addActor(clubIcon);

        Actor diamondsIcon = new ImageActor(game.uiSkin.findRegion("diamonds"));
        // Scaled to 90% of the region's size before positioning.
        diamondsIcon.setSize(diamondsIcon.getWidth() * 90/100, diamondsIcon.getHeight() * 90/100);
        diamondsIcon.setPosition(twoButton.getX()-15, oneButton.getY()-28);
        root.addActor(diamondsIcon);

        Actor seventhCardIcon = new ImageActor(game.uiSkin.findRegion("7th-card"));
        seventhCardIcon.setSize( seventhCardIcon.getWidth() * 90/100, seventhCardIcon.getHeight() * 90/100);
        seventhCardIcon.setPosition(sevenButton.getX(), oneButton.getY()-28);
        root.addActor(seventhCardIcon);

        // All the content lives in the root, so scaling the root scales the whole overlay
        // as one piece.
        addActor(root);
    }

    @Override
    public void fadeOutThen(final Action action){
        // Shrinks to nothing over 0.3s. Only after that does the base fade-out run and the portrait
        // screen get told the overlay closed.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
            public void run () {
                TrumpSelectScene.super.fadeOutThen(action);
                game.portraitScreen.onOverlayClosed();
            }
        })));
    }

    @Override
    public Screen2 fadeIn (Event stage, final Action action) {
        // Snaps the root to zero scale first, so the 0.3s grow always starts from empty even if a
        // close was interrupted.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0.0f), Actions.scaleTo(1f, 1f, 0.3f)));
        // The scale sequence runs alongside the base fade-in, which gets the caller's stage and
        // action unchanged.
        return super.fadeIn(stage, action);
    }

    /**
     * Plays the click sound, then animates the tapped button; the suit is stored only when the
     * animation finishes.
     */
    public final void chooseSuit(final ImageActor button, final Suit suit){
        game.playClickSound();
        // Presses the button to 0.9 scale and back over 0.15s each, so the choice lands 0.3s after
        // the click.
        button.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.15f),
                Actions.scaleTo(1f, 1f, 0.15f),
                Actions.run(new Runnable() {
                    public void run () {
                        // Writes the choice straight onto the portrait screen before hiding.
                        game.portraitScreen.trumpSuit = suit;
                        hide();
                    }
                })
        ));
    }

    @Override
    public void draw(Batch batch, float delta) {
        // Draws the full-screen tinted overlay before the actors, so it darkens what is behind the
        // overlay and not its own content.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);
        super.draw(batch, delta);
    }
}
