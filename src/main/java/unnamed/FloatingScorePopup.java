/*
 * Shows a "+points" image at the screen centre and animates it to (x, y). It stops drawing the
 * image once the animation's callback fires.
 */
package unnamed;

public class FloatingScorePopup {
    public Scene label;
    public CardGameScreen game;
    public boolean finished;

    public FloatingScorePopup(int points, float x, float y) {
        game = (CardGameScreen) Engine.app.getApplicationListener();

        finished = false;
        // The region name is built from the score, so 5 points looks up "+5".
        label = new Scene(game.uiSkin.getRegion("+" + points));

        // On GameplayScreen the label is centred on (640, 360). Otherwise it is centred on (360,
        // 640) and raised by 90.
        if(game.getScreen() instanceof GameplayScreen) {
            label.setPosition(640 - label.getWidth()/2,  360 -  label.getHeight()/2 );
        }else {
            label.setPosition(360 - label.getWidth()/2,  640 -  label.getHeight()/2+90 );
        }

        // A centred origin makes the scale tweens grow and shrink around the middle of the label.
        label.setOriginCenter();
        playAnimation(x, y);
    }

    // Grows the label, then moves it to (x, y) while shrinking it back
    public final void playAnimation(float x, float y) {
        ActionSequence grow = ActionSequence.createSequence();
        grow.push(ActionFactory.to(label, SceneFactory.SCALE_XY, 0.3f).target(2, 2));

        ActionSequence travel = ActionSequence.createSequence();
        travel.push(ActionFactory.to( label, SceneFactory.POSITION_XY, 0.5f).target(x, y));

        travel.push(ActionFactory.to(label, SceneFactory.SCALE_XY, 0.5f).target(1, 1));

        // The two sequences run together. The 0.3 s grow to 2x overlaps the start of the 0.5 s
        // move, and then the 0.5 s shrink to 1x follows, for about 1.0 s in total.
        ActionSequence both = ActionSequence.createParallel();
        both.push(grow);both.push(travel);


        both.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int i, ActionEvent<?> actionEvent) {
                // finished is set whatever event type arrives.
                finished = true;
            }
        }).start(game.tweenManager);
    }

    public void draw(Batch batch){
        // Once finished is set, the label is no longer drawn, although the owner keeps calling
        // draw every frame.
        if(!finished)
            label.draw(batch);
    }


}
