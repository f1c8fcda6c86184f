package unnamed;

public class FloatingScorePopup {
    public Scene label;
    public CardGameScreen scene;
    public boolean finished;

    /**
     * The region is looked up by "+" plus the value, so each shown value needs a matching skin
     * region, e.g. "+5".
     */
    public FloatingScorePopup(int i, float x, float y) {
        scene = (CardGameScreen) Engine.app.getApplicationListener();

        finished = false;
        label = new Scene(scene.uiSkin.getRegion("+" + i));

        // Starting position depends on the screen: gameplay centres at (640, 360), otherwise a
        // portrait centre (360, 640) lowered by 90.
        if(scene.getScreen() instanceof GameplayScreen) {
            label.setPosition(640 - label.getWidth()/2,  360 -  label.getHeight()/2 );
        }else {
            label.setPosition(360 - label.getWidth()/2,  640 -  label.getHeight()/2+90 );
        }

        label.setOriginCenter();
        playAnimation(x, y);
    }

    // Grows the label, then moves it to (x, y) while shrinking it back
    public final void playAnimation(float x, float y) {
        ActionSequence a1 = ActionSequence.createSequence();
        a1.push(ActionFactory.to(label, 3, 0.3f).target(2, 2));

        ActionSequence a2 = ActionSequence.createSequence();
        a2.push(ActionFactory.to( label, 1, 0.5f).target(x, y));

        a2.push(ActionFactory.to(label, 3, 0.5f).target(1, 1));

        ActionSequence ta = ActionSequence.createParallel();
        ta.push(a1);ta.push(a2);


        ta.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int i, ActionEvent<?> actionEvent) {
                // Set once both tracks end; draw stops rendering the label from then on.
                finished = true;
            }
        }).start(scene.tweenManager);
    }

    public void draw(Batch batch){
        if(!finished)
            label.draw(batch);
    }


}
