/*
 * Shows a modal popup on a 720x1280 root stage with a heading, a character and a caption chosen
 * from isDouble and the doubler's seat, plus a done button. push scales the root in over 0.3 s and
 * sets entered when that ends. onBack and the done button both run the closing transition. That
 * transition scales the root out first, then runs the base transition and the onFinished callback.
 * draw paints a tinted overlay under the popup.
 */
package unnamed;

public class DoubleRedoublePopup extends Screen2 {
    public int designWidth = 720;
    public int designHeight = 1280;
    public boolean entered = false;
    /**
     * Blocks repeat clicks on the done button while its pulse animation runs; it is set back to
     * true after the transition has been started.
     */
    public boolean clickable = true;
    public Stage root;
    public Callback onFinished;
    public CardGameScreen game;

    /**
     * isDouble selects the double images and false selects the redouble ones. The doubler's seat picks
     * the character art.
     */
    public DoubleRedoublePopup(final CardGameScreen game, final Callback onFinished, boolean isDouble, final BidSession doubler) {
        this.game = game;
        this.onFinished = onFinished;
        root = new Stage();
        root.setSize(designWidth, designHeight);
        root.setOrigin(Align.center);
        root.setTransform(true);
        // Laid out for the portrait table; on the landscape table the centre moves to (640, 360).
        if (CardGameScreen.landscape) root.setPosition(280, -280);

        Actor  box = new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box"));
        // Centres the box in the design area; for example, a 600-wide box gets x = 720/2 - 300 =
        // 60.
        box.setPosition(designWidth/2 - box.getWidth()/2.f, designHeight/2 - box.getHeight()/2.f);
        root.addActor(box);

        String region = "double_text";
        if (!isDouble) {
            region = "redouble_text";
        }

        Actor text = new ImageActor(game.uiSkin.getDrawable(region));
        text.setPosition(designWidth/2 - text.getWidth()/2.f, 792);
        root.addActor(text);


        String doubleRegion;
        String redoubleRegion;
        String characterName;

        // Any seat other than left or top falls through to the right-seat images and character.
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

        // region is reused here, so it now names the seat-specific double or redouble caption
        // instead of the heading image.
        region = doubleRegion;
        if (!isDouble) {
            region = redoubleRegion;
        }


        Actor character = new ImageActor(game.uiSkin.getDrawable(characterName));
        character.setPosition(designWidth/2 - character.getWidth()/2.f, 675);
        root.addActor(character);

        Actor seatText = new ImageActor(game.uiSkin.getDrawable(region));
        seatText.setPosition(designWidth/2 - seatText.getWidth()/2.f, 540);
        root.addActor(seatText);

        final ImageActor btn = new ImageActor(game.uiSkin.getDrawable("done"));
        // Shrinks the button to 90 percent. The origin is centred after resizing, so the pulse
        // scales about the middle of the new size.
        btn.setSize(btn.getWidth()*90/100.f, btn.getHeight()*90/100.f);
        btn.setPosition(designWidth/2 - btn.getWidth()/2.f, 260+171);
        btn.setOrigin(Align.center);
        root.addActor(btn);

        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stops further propagation of the click before the pulse and the transition are
                // handled.
                event.stop();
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

        addActor(root);

    }

    @Override
    public void applyTransition(Action action) {
        // Scales the root down to zero over 0.3 s first. The base transition and onFinished run
        // only after that, so the callback fires once the popup has shrunk away.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new Runnable() {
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
        // entered.
        if (entered) {
            super.onBack();
            runTransition();
        }
    }
    @Override
    public Screen2 push(Event stage, Action action) {
        // entered becomes true only when the 0.3f step ends, so the popup cannot be closed while
        // it is still opening.
        root.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                entered = true;
            }
        })));
        return super.push(stage, action);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The 0.4f tinted overlay of the game is drawn first so the popup's root appears on top
        // of it.
        game.drawTintedOverlay(batch, 0, 0, designWidth, designHeight, 0.4f);
        super.draw(batch, parentAlpha);
    }
}
