/*
 * Builds a 1280 by 720 overlay that announces a bid: a centered bar, the winning team's image, the
 * bid value image and two seat images, with each image choice made by teamAWon. The constructor
 * schedules runTransition through the game one second later. showWithAction queues a fade on the
 * root and sets finished when it ends. applyTransition runs the root's fade first and only then
 * calls the inherited transition and the callback.
 */
package unnamed;

public class BidScene extends Screen2 {
    /**
     * Becomes true only after the fade sequence queued in showWithAction has finished.
     */
    public boolean finished = false;
    public boolean enabled = true;

    public CardGameScreen game;
    public Callback callback;

    public Stage root;

    public BidScene(final CardGameScreen game, final Callback callback, final boolean teamAWon, final int bidValue) {
        this.game = game;
        this.callback = callback;
        (this.root = new Stage()).setSize(1280.0f, 720.0f);
        this.root.setZIndex(1);
        this.root.setVisible(true);

        final Actor bg = new ImageActor(game.uiSkin.getRegion("bid-bar"));
        // Centers the bar on the stage, whose middle is (640, 360).
        bg.setPosition(640.0F - bg.getWidth() / 2.0F, 360.0F - bg.getHeight() / 2.0f);

        this.root.addActor(bg);
        final Actor team = new ImageActor((teamAWon ? game.uiSkin.getRegion("Team-a-wins") : game.uiSkin.getRegion("team-b")));
        team.setPosition(640 - team.getWidth() / 2.0F, 388.0f);
        this.root.addActor(team);

        // The region name comes from the bid number: bidValue 18 looks up region bid18, so every
        // bid passed in needs a matching region in the skin.
        final Actor bid = new ImageActor(game.uiSkin.getRegion("bid" + bidValue));
        bid.setPosition(640.0F - bid.getWidth() / 2.0F + 15.0F, 280.0f);
        this.root.addActor(bid);

        final Actor seat1 = new ImageActor((teamAWon ? game.uiSkin.getRegion("left1") : game.uiSkin.getRegion("partner1")));
        seat1.setPosition(390.0f, 283.0f);
        this.root.addActor(seat1);
        final Actor seat2 = new ImageActor((teamAWon ? game.uiSkin.getRegion("right1") : game.uiSkin.getRegion("user")));
        seat2.setPosition(805.0f, 283.0f);
        this.root.addActor(seat2);
        game.runDelayed(1.0f, new Callback() {
            @Override
            public void run() {
                BidScene.this.runTransition();
            }
        });
        this.addActor(this.root);
    }

    @Override
    public void applyTransition(final Action action) {
        this.root.addAction(Actions.sequence(Actions.fadeTo(0.0f, 1.0f, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs only after the fade action ends, so the inherited transition and the
                // callback wait for it; a null callback is skipped.
                BidScene.super.applyTransition(action);
                if (BidScene.this.callback != null) {
                    BidScene.this.callback.run();
                }
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(final Event stage, final Action action) {
        this.root.addAction(Actions.sequence(Actions.fadeFrom(0.0f, 1.0f), Actions.fadeTo(1.0f, 1.0f, 0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                BidScene.this.finished = true;
            }
        })));

        return super.showWithAction(stage, action);
    }
}
