/*
 * Builds a modal bid picker on its own 720 by 1280 stage: a centred box holding tiles for bids 16
 * to 28 in rows of five, plus a pass button, each dimmed when it cannot be chosen against
 * game.portraitScreen.currentBid. A click passes through the shared canBid latch into submitBid,
 * which plays a press animation and then writes the choice into bidSession.bid (and, for numbers,
 * into currentBid) before calling hide(). onEnter grows the stage from zero, and onExit shrinks it
 * before handing the turn to bidSession.next and resuming the bidding flow. render draws a tinted
 * overlay under the stage each frame.
 */
package unnamed;

public class BidSelectionScreen extends Screen2 {

    public Stage root;
    /**
     * Virtual layout size, used for the viewport, for the centring maths and for the full-screen
     * overlay in render.
     */
    public int screenWidth = 720;
    public int screenHeight = 1280;
    public CardGameScreen game;
    public BidSession bidSession;
    /**
     * Single-use latch: each click handler clears it before calling submitBid, so later taps,
     * during the press animation or after it, are ignored; nothing in this class sets it back to
     * true.
     */
    public boolean canBid = true;

    /**
     * The whole layout, including the greyed states, is built once here from the currentBid value
     * at construction time, so a later change to currentBid shows only in a newly built instance.
     */
    public BidSelectionScreen(final CardGameScreen cardGame, BidSession session) {
        game = cardGame;
        bidSession = session;
        
        root = new Stage();
        root.setViewportSize(screenWidth, screenHeight);
        root.setLayer(1);
        root.setAutoClear(true);
        
        Actor bidDialogBg = new ImageActor(cardGame.uiSkin.getDrawable("select-you-bid-box"));
        // Centres the box on the stage: x is 360 minus half its width, so a 600-wide image would
        // sit at x 60, and y is centred the same way against 640.
        bidDialogBg.setPosition(
            (screenWidth / 2) - (bidDialogBg.getWidth() / 2),
            (screenHeight / 2) - (bidDialogBg.getHeight() / 2)
        );

        root.addActor(bidDialogBg);
        
        Actor bidText = new ImageActor(cardGame.uiSkin.getDrawable("select-your-bid"));
        // Centred horizontally only; its height is fixed at 736, above the first tile row at 650.
        bidText.setPosition((screenWidth / 2) - (bidText.getWidth() / 2), 736);
        root.addActor(bidText);

        // Bids that are not above the current bid get tinted
        ImageActor bid16 = new ImageActor(cardGame.uiSkin.getDrawable("16"));
        // Anchor for the grid: columns step 95 to the right from x 135 (135, 230, 325, 420, 515),
        // and rows step 75 down from y 650 (650, 575, 500).
        bid16.setPosition(135, 650);
        bid16.setAlignment(Align.center);
        // With currentBid at 18, tiles 16, 17 and 18 turn grey while 19 and up keep their colour;
        // the click handlers repeat the same comparison at click time, so grey tiles also ignore
        // taps.
        if(cardGame.portraitScreen.currentBid >= 16) bid16.setColor(Color.GRAY);
        root.addActor(bid16);

        ImageActor bid17 = new ImageActor(cardGame.uiSkin.getDrawable("17"));
        bid17.setPosition(bid16.getX() + 95, bid16.getY());
        bid17.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 17) bid17.setColor(Color.GRAY);
        root.addActor(bid17);

        ImageActor bid18 = new ImageActor(cardGame.uiSkin.getDrawable("18"));
        bid18.setPosition(bid17.getX() + 95, bid16.getY());
        bid18.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 18) bid18.setColor(Color.GRAY);
        root.addActor(bid18);

        ImageActor bid19 = new ImageActor(cardGame.uiSkin.getDrawable("19"));
        bid19.setPosition(bid18.getX() + 95, bid16.getY());
        bid19.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 19) bid19.setColor(Color.GRAY);
        root.addActor(bid19);

        ImageActor bid20 = new ImageActor(cardGame.uiSkin.getDrawable("20"));
        bid20.setPosition(bid19.getX() + 95, bid16.getY());
        bid20.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 20) bid20.setColor(Color.GRAY);
        root.addActor(bid20);

        ImageActor bid21 = new ImageActor(cardGame.uiSkin.getDrawable("21"));
        // The second row restarts at the first column, 75 below the first row.
        bid21.setPosition(bid16.getX(), bid16.getY() - 75);
        bid21.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 21) bid21.setColor(Color.GRAY);
        root.addActor(bid21);

        ImageActor bid22 = new ImageActor(cardGame.uiSkin.getDrawable("22"));
        bid22.setPosition(bid21.getX() + 95, bid21.getY());
        bid22.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 22) bid22.setColor(Color.GRAY);
        root.addActor(bid22);

        ImageActor bid23 = new ImageActor(cardGame.uiSkin.getDrawable("23"));
        bid23.setPosition(bid22.getX() + 95, bid21.getY());
        bid23.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 23) bid23.setColor(Color.GRAY);
        root.addActor(bid23);

        ImageActor bid24 = new ImageActor(cardGame.uiSkin.getDrawable("24"));
        bid24.setPosition(bid23.getX() + 95, bid21.getY());
        bid24.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 24) bid24.setColor(Color.GRAY);
        root.addActor(bid24);

        ImageActor bid25 = new ImageActor(cardGame.uiSkin.getDrawable("25"));
        bid25.setPosition(bid24.getX() + 95, bid21.getY());
        bid25.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 25) bid25.setColor(Color.GRAY);
        root.addActor(bid25);

        ImageActor bid26 = new ImageActor(cardGame.uiSkin.getDrawable("26"));
        // The third row holds only 26 to 28, and the pass button takes the rest of it.
        bid26.setPosition(bid21.getX(), bid21.getY() - 75);
        bid26.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 26) bid26.setColor(Color.GRAY);
        root.addActor(bid26);

        ImageActor bid27 = new ImageActor(cardGame.uiSkin.getDrawable("27"));
        bid27.setPosition(bid26.getX() + 95, bid26.getY());
        bid27.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 27) bid27.setColor(Color.GRAY);
        root.addActor(bid27);

        ImageActor bid28 = new ImageActor(cardGame.uiSkin.getDrawable("28"));
        bid28.setPosition(bid27.getX() + 95, bid26.getY());
        bid28.setAlignment(Align.center);
        if(cardGame.portraitScreen.currentBid >= 28) bid28.setColor(Color.GRAY);
        root.addActor(bid28);

        ImageActor passButton = new ImageActor(cardGame.uiSkin.getDrawable("pass-button"));
        // Unlike the tiles, it is given an explicit 175 by 55 size.
        passButton.setSize(175, 55);
        // Placed 92 to the right of tile 28 (x 325), so at x 417 on the third row.
        passButton.setPosition(bid28.getX() + 92, bid26.getY());
        passButton.setAlignment(Align.center);
        // Half-transparent while currentBid is still below the lowest bid, matching the handler
        // below, which refuses a pass in that state.
        if(cardGame.portraitScreen.currentBid < 16) passButton.setColor(1, 1, 1, 0.5f);
        root.addActor(passButton);

        bid16.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the tap from propagating further, so it does not also
                // reach other listeners.
                event.stop();
                // canBid is cleared before submitBid, so the second tap of a double tap fails this
                // check; currentBid is read fresh here rather than taken from construction time.
                if(canBid && cardGame.portraitScreen.currentBid < 16) {
                    canBid = false;
                    submitBid(bid16, "16");
                }
            }
        });

        bid17.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 17) {
                    canBid = false;
                    submitBid(bid17, "17");
                }
            }
        });

        bid18.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 18) {
                    canBid = false;
                    submitBid(bid18, "18");
                }
            }
        });

        bid19.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 19) {
                    canBid = false;
                    submitBid(bid19, "19");
                }
            }
        });

        bid20.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 20) {
                    canBid = false;
                    submitBid(bid20, "20");
                }
            }
        });

        bid21.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 21) {
                    canBid = false;
                    submitBid(bid21, "21");
                }
            }
        });

        bid22.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 22) {
                    canBid = false;
                    submitBid(bid22, "22");
                }
            }
        });

        bid23.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 23) {
                    canBid = false;
                    submitBid(bid23, "23");
                }
            }
        });

        bid24.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 24) {
                    canBid = false;
                    submitBid(bid24, "24");
                }
            }
        });

        bid25.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 25) {
                    canBid = false;
                    submitBid(bid25, "25");
                }
            }
        });

        bid26.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 26) {
                    canBid = false;
                    submitBid(bid26, "26");
                }
            }
        });

        bid27.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 27) {
                    canBid = false;
                    submitBid(bid27, "27");
                }
            }
        });

        bid28.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if(canBid && cardGame.portraitScreen.currentBid < 28) {
                    canBid = false;
                    submitBid(bid28, "28");
                }
            }
        });

        passButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Passing uses the reverse rule: it is accepted only once currentBid has reached
                // 16.
                if(canBid && cardGame.portraitScreen.currentBid >= 16) {
                    canBid = false;
                    submitBid(passButton, "pass");
                }
            }
        });
        
        addActor(root);
    }

    @Override public void onExit(Action action) {
        // The exit waits for the 0.3-second shrink; the turn hand-off and super.onExit run only
        // inside the trailing run action.
        root.addAction(Actions.sequence(
            Actions.scaleTo(0, 0, 0.3f),
            Actions.run(new Runnable() {
                @Override public void run() {
                    // turnSeat is assigned first so that advanceBidding receives the seat taken
                    // from bidSession.next, and bidding is cleared before the flow advances.
                    game.portraitScreen.turnSeat = bidSession.next;
                    bidSession.bidding = false;
                    game.portraitScreen.advanceBidding(game.portraitScreen.turnSeat);
                    // The qualified super call is required because this code runs inside an
                    // anonymous Runnable, where a plain super would refer to Object.
                    BidSelectionScreen.super.onExit(action);
                }
            })
        ));
    }

    @Override public Screen2 onEnter(Event stage, Action action) {
        // The first scaleTo has no duration, so the stage snaps to zero before the 0.3-second
        // grow; without it the stage would grow from whatever scale it already had.
        root.addAction(Actions.sequence(
            Actions.scaleTo(0, 0),
            Actions.scaleTo(1, 1, 0.3f)
        ));
        return super.onEnter(stage, action);
    }
    
    public final void submitBid(final ImageActor button, final String bid) {
        // The sound plays at once, but the choice is recorded only after the 0.3-second press
        // animation (0.15 down to 0.9 scale, then 0.15 back).
        game.playClickSound();
        button.addAction(Actions.sequence(
            Actions.scaleTo(0.9f, 0.9f, 0.15f),
            Actions.scaleTo(1.0f, 1.0f, 0.15f),
            Actions.run(new Runnable() {
                @Override public void run() {
                    // A pass stores the literal pass and leaves currentBid unchanged.
                    if(bid.equals("pass")) {
                        bidSession.bid = bid;
                        hide();
                    } else {
                        // Numeric bids are parsed from the label string, so it must be a plain
                        // integer such as 22; any other text would throw NumberFormatException
                        // here.
                        game.playBidSound(Integer.parseInt(bid));
                        // Bids above 20 log an event; 16 to 20 do not.
                        if(Integer.parseInt(bid) > 20) game.logEvent("GAMEPLAY_BID_DIALOG_SELECTING_BID_HIGHER_THAN_20", true);
                        // Raising currentBid is what greys out lower tiles the next time the
                        // screen is built: after a 22, tiles 16 to 22 are grey and only 23 to 28
                        // accept clicks.
                        game.portraitScreen.currentBid = Integer.parseInt(bid);
                        // In both branches, bidSession.bid is set before hide() is called.
                        bidSession.bid = bid;
                        hide();
                    }
                }
            })
        ));
    }

    @Override public void render (Batch batch, float deltaTime) {
        // The overlay is drawn before super.render, so the dialog appears on top of a full 720 by
        // 1280 tint drawn at 0.4.
        game.drawTintedOverlay(batch, 0, 0, screenWidth, screenHeight, 0.4f);
        super.render(batch, deltaTime);
    }

}
