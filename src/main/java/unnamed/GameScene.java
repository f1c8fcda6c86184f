/*
 * Shows a bid result panel. Images for the bid bar, the team, the bid number and two player
 * portraits are scaled and placed on a root group. Construction asks runDelayed with 2 to call
 * runTransition, which closes the window. Opening and closing both animate the root first. Only
 * after the closing animation ends does the base removal run and the listener fire.
 */
package unnamed;

public class GameScene extends BaseScreen {
    public Stage root;
    /**
     * Layout positions assume a 720x1280 portrait area, whatever CardGameScreen.landscape says.
     */
    public int screenWidth = 720, screenHeight = 1280;
    public boolean introDone = false, interactive = true;
    public CardGameScreen game;
    public Callback listener;

    public GameScene(CardGameScreen game, Callback listener, boolean isTeamA, int bid) {
        this.game = game;
        this.listener = listener;

        root = new Stage();
        root.setSize(screenWidth, screenHeight);
        root.setAlignment(Align.center);
        root.setFillParent(true);

        ImageActor bidBar = new ImageActor(game.uiSkin.getRegion("bid-bar"));
        // The bar is drawn at 60% of its region's width and 80% of its height, centred
        // horizontally and raised 90 above centre. A 400x200 region becomes 240x160 at (240, 650)
        // in the 720x1280 area.
        bidBar.setSize(bidBar.getWidth() * 60 / 100f, bidBar.getHeight() * 80 / 100f);
        bidBar.setPosition(screenWidth / 2f - (bidBar.getWidth() / 2f), (screenHeight / 2f) - (bidBar.getHeight() / 2f) + 90);
        root.addActor(bidBar);

        ImageActor teamText = new ImageActor(game.uiSkin.getRegion(isTeamA ? "Team-a-wins" : "team-b"));
        teamText.setSize(teamText.getWidth() * 60 / 100f, teamText.getHeight() * 60 / 100f);
        teamText.setPosition(screenWidth / 2f - (teamText.getWidth() / 2f), 755);
        root.addActor(teamText);

        // The bid number picks the region by name, so bid 5 looks up "bid5" in uiSkin.
        ImageActor roundBid = new ImageActor(game.uiSkin.getRegion("bid" + bid));
        roundBid.setSize(roundBid.getWidth() * 70 / 100f, roundBid.getHeight() * 70 / 100f);
        roundBid.setPosition(screenWidth / 2f - (roundBid.getWidth() / 2f) + 10, 670);
        root.addActor(roundBid);

        ImageActor leftPlayer;
        if (isTeamA) {
            leftPlayer = new ImageActor(game.uiSkin.getRegion("left1"));
        } else {
            leftPlayer = new ImageActor(game.uiSkin.getRegion("partner1"));
        }
        leftPlayer.setSize(leftPlayer.getWidth() * 70 / 100f, leftPlayer.getHeight() * 70 / 100f);
        // The two portraits sit 150 to either side of the centre line at y 671. When isTeamA is
        // false, the partner and user images are used instead.
        leftPlayer.setPosition(screenWidth / 2f - (leftPlayer.getWidth() / 2f) - 150, 671);
        root.addActor(leftPlayer);

        ImageActor rightPlayer;
        if (isTeamA) {
            rightPlayer = new ImageActor(game.uiSkin.getRegion("right1"));
        } else {
            rightPlayer = new ImageActor(game.uiSkin.getRegion("user"));
        }
        rightPlayer.setSize(rightPlayer.getWidth() * 70 / 100f, rightPlayer.getHeight() * 70 / 100f);
        rightPlayer.setPosition(screenWidth / 2f - (rightPlayer.getWidth() / 2f) + 150, 671);
        root.addActor(rightPlayer);

        game.runDelayed(2, new Callback() {
            @Override
            public void run() {
                runTransition();
            }
        });

        this.addActor(root);
    }

    @Override
    public void applyTransition(final Action action) {
        // Base removal and focus restore wait until the root's scale action ends, so the window
        // stays on stage during the 0.3 animation. The listener runs right after removal.
        root.addAction(ActionFactory.chain(ActionFactory.scaleOver(0, 1f, 0.3f), ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                GameScene.super.applyTransition(action);
                if (listener != null) listener.run();
            }
        })));
    }

    @Override
    public BaseScreen showWithAction(Event stage, Action action) {
        root.addAction(ActionFactory.sequence(Actions.scaleTo(0f, 1f), ActionFactory.scaleOver(1f, 1f, 0.3f), ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                introDone = true;
            }
        })));
        return super.showWithAction(stage, action);

    }
}
