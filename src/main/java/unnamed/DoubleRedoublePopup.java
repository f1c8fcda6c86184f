package unnamed;

public class DoubleRedoublePopup extends Screen2 {
    public int designWidth = 720;
    public int designHeight = 1280;
    public boolean closing = false;
    public boolean clickable = true;
    public Stage stage;
    public Callback onFinished;
    public CardGameScreen backdrop;

    /**
     * isDouble selects the double images and false selects the redouble ones. The bid's seat picks
     * the character art.
     */
    public DoubleRedoublePopup(final CardGameScreen game, final Callback onFinished, boolean isDouble, final BidSession bid) {
        backdrop = game;
        this.onFinished = onFinished;
        stage = new Stage();
        stage.setSize(designWidth, designHeight);
        stage.setOrigin(1);
        stage.setTransform(true);
        // Laid out for the portrait table; on the landscape table the centre moves to (640, 360).
        if (CardGameScreen.landscape) stage.setPosition(280, -280);

        Actor  box = new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box"));
        box.setPosition(designWidth/2 - box.getWidth()/2.f, designHeight/2 - box.getHeight()/2.f);
        stage.addActor(box);

        String t = "double_text";
        if (!isDouble) {
            t = "redouble_text";
        }

        Actor text = new ImageActor(game.uiSkin.getDrawable(t));
        text.setPosition(designWidth/2 - text.getWidth()/2.f, 792);
        stage.addActor(text);

        CardGameScreen2 cg = game.gameBridge;

        String negative;
        String positive;
        String characterName;

        if (bid.getSeat().equals("left")) {
            negative = "left_double";
            positive = "left_redouble";
            characterName = "left1";
        }else if (bid.getSeat().equals("top")) {
            negative = "partner_double";
            positive = "partner_redouble";
            characterName = "partner1";
        }else {
            negative = "right_double";
            positive = "right_redouble";
            characterName = "right1";
        }

        t = negative;
        if (!isDouble) {
            t = positive;
        }


        Actor character = new ImageActor(game.uiSkin.getDrawable(characterName));
        character.setPosition(designWidth/2 - character.getWidth()/2.f, 675);
        stage.addActor(character);

        Actor string = new ImageActor(game.uiSkin.getDrawable(t));
        string.setPosition(designWidth/2 - string.getWidth()/2.f, 540);
        stage.addActor(string);

        final ImageActor btn = new ImageActor(game.uiSkin.getDrawable("done"));
        btn.setSize(btn.getWidth()*90/100.f, btn.getHeight()*90/100.f);
        btn.setPosition(designWidth/2 - btn.getWidth()/2.f, 260+171);
        btn.setOrigin(1);
        stage.addActor(btn);

        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // clickable blocks repeated taps while the pulse runs. It becomes true again only
                // after runTransition has been called.
                if (clickable) {
                    clickable = false;
                    game.animatePulse(btn, new Callback() {
                        @Override
                        public void run() {
                            runTransition();
                            clickable = true;
                        }
                    });
                }

            }
        });

        addActor(stage);

    }

    @Override
    public void applyTransition(Action a) {
        // The runnable runs only after the preceding 0.3f step. onFinished therefore fires after
        // the base transition, at the end of the closing animation.
        stage.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                DoubleRedoublePopup.super.applyTransition(a);
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        })));
    }

    @Override
    public void onBack()
    {
        // Back presses are ignored until the sequence started in push has finished and set
        // closing.
        if (closing) {
            super.onBack();
            runTransition();
        }
    }
    @Override
    public Screen2 push(Event event, Action a) {
        // closing becomes true only when the 0.3f step ends, so the popup cannot be closed while
        // it is still opening.
        stage.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                closing = true;
            }
        })));
        return super.push(event, a);

    }

    @Override
    public void draw(Batch batch, float v) {
        // The 0.4f tinted overlay of the game is drawn first so the popup's stage appears on top
        // of it.
        backdrop.drawTintedOverlay(batch, 0, 0, designWidth, designHeight, 0.4f);
        super.draw(batch, v);
    }
}
