/*
 * Shows a portrait dialog for a cancelled deal, with a button that starts a new round. The
 * constructor builds a 720x1280 stage of skin images and picks the message by the declarer's side.
 * A click plays a press animation, then dismisses the scene and calls restartGame. onExit grows
 * the stage in, onEnter shrinks it before the base class runs, and render draws a tint first.
 */
package unnamed;

public class NewRoundScene extends BaseScreen{
    public CardGameScreen game;
    public  Stage root;
    public int width = 720;
    public int height = 1280;
    public boolean entered = false;
    /**
     * Cleared by the first accepted click and set back just before dismiss, so clicks during the
     * 0.3 second press animation are ignored.
     */
    public boolean canContinue = true;

    public NewRoundScene(final CardGameScreen game){
        this.game = game;
        // Marks a dialog as open on the portrait screen for as long as this scene exists.
        game.portraitScreen.modalOpen = true;
        root = new Stage();
        root.setSize(width, height);
        // A centered origin with transform enabled makes the scale actions shrink and grow the
        // stage around its middle.
        root.setOrigin(Align.center);
        root.setTransform(true);

        //background image
        Actor box = new ImageActor(game.uiSkin.getDrawable("trump-&-exit-box"));
        // Centers the box on the root.
        box.setPosition(width / 2 - box.getWidth() / 2, height / 2 - box.getHeight() / 2);
        root.addActor(box);

        Actor image = new ImageActor(game.uiSkin.getDrawable("deal_canceled"));
        // Only x is centered; y is fixed at 705, above the centered message.
        image.setPosition(width / 2 - image.getWidth() / 2, 705);
        root.addActor(image);

        //the message depends on the seat position
        if(game.portraitScreen.declarerSide.equals("left") || game.portraitScreen.declarerSide.equals("right")){
            image = new ImageActor(game.uiSkin.getDrawable("you_n_partner_dont_have_trump"));
        }
        else {
            image = new ImageActor(game.uiSkin.getDrawable("dont_have_trump"));
        }
        image.setPosition(width / 2 - image.getWidth() / 2, height / 2 - image.getHeight() / 2);
        root.addActor(image);

        final ImageActor continueB = new ImageActor(game.uiSkin.getDrawable("new_round"));
        // Placed 15 above the box's bottom edge, so it follows the box if the box drawable changes
        // size.
        continueB.setPosition(width / 2 - continueB.getWidth() / 2, (box.getY() + 15));
        continueB.setOrigin(Align.center);
        root.addActor(continueB);
        continueB.addListener(
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Keeps the click from reaching actors beneath the dialog.
                        event.stop();
                        if(canContinue) {
                            canContinue = false;
                            animateNewRound(continueB);
                        }
                    }
                });

        addActor(root);
    }

    @Override
    public void onEnter(Action action) {
        // The base onEnter runs only after the 0.3 second shrink to zero, so the stage stays
        // visible until it ends.
        root.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.3f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    NewRoundScene.super.onEnter(action);
                }
            })));
    }

    @Override
    public BaseScreen onExit(Event stage, Action action) {
        // The entered flag is set only after the grow-in ends.
        root.addAction(
                Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.3f),
                        Actions.run(
                                new Runnable(){
                                    public void run(){
                                        entered = true;
                                    }
                                }
                        )));
        // Returns at once while the grow-in is still queued, so entered is still false when the
        // caller gets the result.
        return super.onExit(stage, action);
    }

    /**
     * A 0.15 second shrink to 0.8 and a 0.15 second return add up to 0.3 seconds. Only then does
     * it re-arm canContinue, dismiss this scene and restart the game, in that order.
     */
    public final void animateNewRound(final ImageActor source) {
        game.playClickSound();
        source.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.15f),
                        Actions.scaleTo(1f, 1f, 0.15f),
                        Actions.run(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        canContinue = true;
                                        dismiss();
                                        game.portraitScreen.restartGame();

                                    }
                                })));
    }

    @Override
    public void render(Batch batch, float parentAlpha) {
        // The 0.4 tint is drawn over the full 720x1280 area before the actors, so the dialog
        // renders on top of it.
        game.drawTintedOverlay(batch, 0, 0, width, height, 0.4f);
        super.render(batch, parentAlpha);
    }
}
