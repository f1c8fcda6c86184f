package unnamed;

public class DoubleRedoublePopup extends Screen2 {
    public int designWidth = 720;
    public int designHeight = 1280;
    public boolean closing = false;
    public boolean clickable = true;
    public Stage stage;
    public Callback onFinished;
    public CardGameScreen game;

    /**
     * isDouble selects the double images and false selects the redouble ones. The doubler's seat picks
     * the character art.
     */
    public DoubleRedoublePopup(final CardGameScreen game, final Callback onFinished, boolean isDouble, final BidSession doubler) {
        this.game = game;
        this.onFinished = onFinished;
        stage = new Stage();
        stage.q0(designWidth, designHeight);
        stage.j0(1);
        stage.S0(true);
        // Laid out for the portrait table; on the landscape table the centre moves to (640, 360).
        if (CardGameScreen.landscape) stage.l0(280, -280);

        Actor  box = new ImageActor(game.uiSkin.u("settin-&-feedback-box"));
        box.l0(designWidth/2 - box.L()/2.f, designHeight/2 - box.y()/2.f);
        stage.C0(box);

        String region = "double_text";
        if (!isDouble) {
            region = "redouble_text";
        }

        Actor text = new ImageActor(game.uiSkin.u(region));
        text.l0(designWidth/2 - text.L()/2.f, 792);
        stage.C0(text);


        String doubleRegion;
        String redoubleRegion;
        String characterName;

        if (doubler.getSeat().equals("left")) {
            doubleRegion = "left_double";
            redoubleRegion = "left_redouble";
            characterName = "left1";
        }else if (doubler.getSeat().equals("top")) {
            doubleRegion = "partner_double";
            redoubleRegion = "partner_redouble";
            characterName = "partner1";
        }else {
            doubleRegion = "right_double";
            redoubleRegion = "right_redouble";
            characterName = "right1";
        }

        region = doubleRegion;
        if (!isDouble) {
            region = redoubleRegion;
        }


        Actor character = new ImageActor(game.uiSkin.u(characterName));
        character.l0(designWidth/2 - character.L()/2.f, 675);
        stage.C0(character);

        Actor seatText = new ImageActor(game.uiSkin.u(region));
        seatText.l0(designWidth/2 - seatText.L()/2.f, 540);
        stage.C0(seatText);

        final ImageActor btn = new ImageActor(game.uiSkin.u("done"));
        btn.q0(btn.L()*90/100.f, btn.y()*90/100.f);
        btn.l0(designWidth/2 - btn.L()/2.f, 260+171);
        btn.j0(1);
        stage.C0(btn);

        btn.l(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                event.g();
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

        C0(stage);

    }

    @Override
    public void applyTransition(Action action) {
        // The runnable runs only after the preceding 0.3f step. onFinished therefore fires after
        // the base transition, at the end of the closing animation.
        stage.j(Actions.r(Actions.p(0, 0, 0.3f), Actions.n(new Runnable() {
            @Override
            public void run() {
                DoubleRedoublePopup.super.applyTransition(action);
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
    public Screen2 push(Event event, Action action) {
        // closing becomes true only when the 0.3f step ends, so the popup cannot be closed while
        // it is still opening.
        stage.j(Actions.s(Actions.o(0, 0), Actions.p(1, 1, 0.3f), Actions.n(new Runnable() {
            @Override
            public void run() {
                closing = true;
            }
        })));
        return super.push(event, action);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The 0.4f tinted overlay of the game is drawn first so the popup's stage appears on top
        // of it.
        game.drawTintedOverlay(batch, 0, 0, designWidth, designHeight, 0.4f);
        super.draw(batch, parentAlpha);
    }
}
