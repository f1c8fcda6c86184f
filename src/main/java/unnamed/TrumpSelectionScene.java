package unnamed;

public class TrumpSelectionScene extends Screen2 {
    public CardGameScreen table;
    public final Stage panel;

    /**
     * Marks the dialog open and the trump shown before building, and plays one sound per suit,
     * with any suit other than spade, heart or club treated as diamond.
     */
    public TrumpSelectionScene(CardGameScreen table, Suit trump, String seat) {
        this.table = table;
        if (CardGameScreen.landscape) { table.landscapeScreen.modalOpen = true; table.landscapeScreen.trumpDeclared = true; }
        else { table.portraitScreen.modalOpen = true; table.portraitScreen.trumpRevealed = true; }
        if (trump == Suit.SPADE) {
            table.playSuitSound("spade");
        } else if (trump == Suit.HEART) {
            table.playSuitSound("heart");
        } else if (trump == Suit.CLUB) {
            table.playSuitSound("club");
        } else {
            table.playSuitSound("diamond");
        }
        panel = new Stage();
        // The panel is laid out for 1280x720; on the portrait table its centre moves to (360, 640).
        if (!CardGameScreen.landscape) panel.setPosition(-280, 280);
        panel.setSize(1280, 720);
        panel.setZIndex(1);
        panel.setDebugAll(false);
        Actor box = new ImageActor(table.uiSkin.findRegion("settin-&-feedback-box"));
        box.setSize(450, 393);
        // Centres the box on the fixed 1280x720 stage, e.g. x = 640 - 225 = 415 for the 450-wide
        // box.
        box.setPosition(1280 / 2f - box.getWidth() / 2, 720 / 2f - box.getHeight() / 2);
        panel.addActor(box);

        Actor msg;
        if (trump == Suit.SPADE) {

            msg = new ImageActor(table.uiSkin.findRegion("trump-is-spade"));
        } else if (trump == Suit.HEART) {
            msg = new ImageActor(table.uiSkin.findRegion("trump-is-hearts"));
        } else if (trump == Suit.CLUB) {
            msg = new ImageActor(table.uiSkin.findRegion("trump-is-club"));
        } else {
            msg = new ImageActor(table.uiSkin.findRegion("trump-is-Diamonds"));
        }
        msg.setPosition(1280 / 2f - msg.getWidth() / 2, 450f);
        panel.addActor(msg);
        Actor trumpImg;
        if (trump == Suit.SPADE) {

            trumpImg = new ImageActor(table.uiSkin.findRegion("3"));
        } else if (trump == Suit.HEART) {
            trumpImg = new ImageActor(table.uiSkin.findRegion("4"));
        } else if (trump == Suit.CLUB) {
            trumpImg = new ImageActor(table.uiSkin.findRegion("1"));
        } else {
            trumpImg = new ImageActor(table.uiSkin.findRegion("2"));
        }
        trumpImg.setZIndex(1);
        trumpImg.setSize(120, 120);
        trumpImg.setPosition(1280 / 2f - trumpImg.getWidth() / 2, 305);
        panel.addActor(trumpImg);

        Actor val;
        // Seat must not be null; any value other than left, right or top shows the "you" image.
        if (seat.equals("left")) {
            val = new ImageActor(table.uiSkin.findRegion("left-unlock"));
        } else if (seat.equals("right")) {
            val = new ImageActor(table.uiSkin.findRegion("right-unlock"));
        } else if (seat.equals("top")) {
            val = new ImageActor(table.uiSkin.findRegion("partner-unlock"));
        } else {
            val = new ImageActor(table.uiSkin.findRegion("you-unlock"));
        }
        val.setPosition(1280 / 2f - val.getWidth() / 2 + 3f, 226f);
        panel.addActor(val);

        addActor(panel);


        // Waits 1.8 seconds on the table's transform holder, then calls onAnimationDone.
        ActionSequence seq = ActionSequence.obtain();

        seq.duration(1.8f);
        seq.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int type, ActionEvent<?> source) {
                runTransition();
            }
        });
        seq.start(table.tweenManager);
    }

    @Override
    public void applyTransition(Action screen) {
        panel.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.4f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (CardGameScreen.landscape) table.landscapeScreen.modalOpen = false; else table.portraitScreen.modalOpen = false;
                TrumpSelectionScene.super.applyTransition(screen);
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event event, Action screen) {
        // Starts from scale zero so each show grows the panel in from nothing.
        panel.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.4f)));
        return super.showWithAction(event, screen);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // The dim overlay is drawn first so the panel sits on top of it.
        table.drawDimOverlay(batch, 0, 0, 1280, 1280);
        super.draw(batch, alpha);
    }
}
