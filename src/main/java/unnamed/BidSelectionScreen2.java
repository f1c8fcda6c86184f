/*
 * Lays out thirteen numbered bid images and a pass button on a 1280x720 panel. Each one is greyed
 * or dimmed by comparing its value with game.landscapeScreen.contractBid when the screen is built,
 * and the same rule is checked again on every click. An accepted click closes the shared
 * bidAllowed gate and calls selectBid, which plays the press animation, stores the choice and
 * calls close(). When the screen exits, its exit override shrinks the panel and only afterwards
 * moves the table on to bidState.next and calls processBid. enter and render supply the grow-in
 * animation and the dim backdrop.
 */
package unnamed;

/**
 * Modal bid picker offering bids 16 to 28 and a pass; it writes the chosen value into
 * bidState.bid and then closes.
 */
public class BidSelectionScreen2 extends Screen2 {
    /**
     * Container for every actor on this screen; its centred origin and setTransform(true) let
     * enter and exit scale the whole dialog about the screen centre.
     */
    public Panel root;
    public CardGameScreen game;
    public BidSession bidState;
    /**
     * One-shot gate shared by all fourteen listeners: the first accepted click sets it false and
     * nothing in this class sets it back, so further taps during the press animation and the close
     * are ignored.
     */
    public boolean bidAllowed = true;

    /**
     * state is the object the table reads back: selectBid writes bid into it and exit reads its
     * next field to pick the following seat.
     */
    public BidSelectionScreen2(CardGameScreen game, BidSession state) {
        this.game = game;
        bidState = state;

        root = new Panel();
        root.setSize(1280, 720);
        root.setOrigin(Align.center);
        root.setTransform(true);

        UiElement dialogFrame = new ImageActor(game.uiSkin.getDrawable("select-you-bid-box"));
        // Centres the frame on the panel: x = 640 - width/2 and y = 360 - height/2, half of 1280
        // and 720.
        dialogFrame.setPosition(640 - dialogFrame.getWidth() / 2f, 360 - dialogFrame.getHeight() / 2f);
        root.addActor(dialogFrame);

        UiElement selectLabel = new ImageActor(game.uiSkin.getDrawable("select-your-bid"));
        // The title is centred horizontally but placed at a fixed y of 454.
        selectLabel.setPosition(640 - selectLabel.getWidth() / 2f, 454);
        root.addActor(selectLabel);

        ImageActor bid16 = new ImageActor(game.uiSkin.getDrawable("16"));
        // Bids form a grid with columns 95 apart (x = 415, 510, 605, 700, 795) on rows y = 370,
        // 295 and 220: 16-20 on the first row, 21-25 on the second, 26-28 on the third.
        bid16.setPosition(415, 370);
        // The centred origin makes the 0.9 press scale in selectBid shrink the image about its
        // middle rather than its corner.
        bid16.setOrigin(Align.center);
        // A bid at or below the current bid gets the Color.GRAY colour, and its listener below refuses
        // it.
        if (game.landscapeScreen.contractBid >= 16) bid16.setColor(Color.GRAY);
        root.addActor(bid16);

        ImageActor bid17 = new ImageActor(game.uiSkin.getDrawable("17"));
        bid17.setPosition(510, 370);
        bid17.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 17) bid17.setColor(Color.GRAY);
        root.addActor(bid17);

        ImageActor bid18 = new ImageActor(game.uiSkin.getDrawable("18"));
        bid18.setPosition(605, 370);
        bid18.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 18) bid18.setColor(Color.GRAY);
        root.addActor(bid18);

        ImageActor bid19 = new ImageActor(game.uiSkin.getDrawable("19"));
        bid19.setPosition(700, 370);
        bid19.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 19) bid19.setColor(Color.GRAY);
        root.addActor(bid19);

        ImageActor bid20 = new ImageActor(game.uiSkin.getDrawable("20"));
        bid20.setPosition(795, 370);
        bid20.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 20) bid20.setColor(Color.GRAY);
        root.addActor(bid20);

        ImageActor bid21 = new ImageActor(game.uiSkin.getDrawable("21"));
        bid21.setPosition(415, 295);
        bid21.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 21) bid21.setColor(Color.GRAY);
        root.addActor(bid21);

        ImageActor bid22 = new ImageActor(game.uiSkin.getDrawable("22"));
        bid22.setPosition(510, 295);
        bid22.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 22) bid22.setColor(Color.GRAY);
        root.addActor(bid22);

        ImageActor bid23 = new ImageActor(game.uiSkin.getDrawable("23"));
        bid23.setPosition(605, 295);
        bid23.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 23) bid23.setColor(Color.GRAY);
        root.addActor(bid23);

        ImageActor bid24 = new ImageActor(game.uiSkin.getDrawable("24"));
        bid24.setPosition(700, 295);
        bid24.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 24) bid24.setColor(Color.GRAY);
        root.addActor(bid24);

        ImageActor bid25 = new ImageActor(game.uiSkin.getDrawable("25"));
        bid25.setPosition(795, 295);
        bid25.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 25) bid25.setColor(Color.GRAY);
        root.addActor(bid25);

        ImageActor bid26 = new ImageActor(game.uiSkin.getDrawable("26"));
        bid26.setPosition(415, 220);
        bid26.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 26) bid26.setColor(Color.GRAY);
        root.addActor(bid26);

        ImageActor bid27 = new ImageActor(game.uiSkin.getDrawable("27"));
        bid27.setPosition(510, 220);
        bid27.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 27) bid27.setColor(Color.GRAY);
        root.addActor(bid27);

        ImageActor bid28 = new ImageActor(game.uiSkin.getDrawable("28"));
        bid28.setPosition(605, 220);
        bid28.setOrigin(Align.center);
        if (game.landscapeScreen.contractBid >= 28) bid28.setColor(Color.GRAY);
        root.addActor(bid28);

        ImageActor passButton = new ImageActor(game.uiSkin.getDrawable("pass-button"));
        // Pass is sized explicitly to 175x55 and fills the space after 28 on the bottom row.
        passButton.setSize(175f, 55f);
        passButton.setPosition(697, 220);
        passButton.setOrigin(Align.center);
        // With no bid made yet (contractBid below 16), pass is drawn at half alpha and its
        // listener refuses it. For example, contractBid 0 leaves all thirteen numbers active and
        // pass dimmed, while contractBid 18 greys 16, 17 and 18 and leaves 19-28 and pass active.
        if (game.landscapeScreen.contractBid < 16) passButton.setColor(1f, 1f, 1f, 0.5f);
        root.addActor(passButton);

        bid16.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // event.stop() runs before any check, so even a refused tap stops propagating past
                // this image.
                event.stop();
                // The contractBid test is repeated at click time because a grey colour alone does
                // not block input. bidAllowed is cleared before selectBid so a second tap during
                // the animation is dropped. Each number listener below follows the same pattern
                // with its own value.
                if (bidAllowed && game.landscapeScreen.contractBid < 16) {
                    bidAllowed = false;
                    selectBid(bid16, "16");
                }
            }
        });
        bid17.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 17) {
                    bidAllowed = false;
                    selectBid(bid17, "17");
                }
            }
        });
        bid18.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 18) {
                    bidAllowed = false;
                    selectBid(bid18, "18");
                }
            }
        });
        bid19.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 19) {
                    bidAllowed = false;
                    selectBid(bid19, "19");
                }
            }
        });
        bid20.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 20) {
                    bidAllowed = false;
                    selectBid(bid20, "20");
                }
            }
        });
        bid21.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 21) {
                    bidAllowed = false;
                    selectBid(bid21, "21");
                }
            }
        });
        bid22.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 22) {
                    bidAllowed = false;
                    selectBid(bid22, "22");
                }
            }
        });
        bid23.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 23) {
                    bidAllowed = false;
                    selectBid(bid23, "23");
                }
            }
        });
        bid24.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 24) {
                    bidAllowed = false;
                    selectBid(bid24, "24");
                }
            }
        });
        bid25.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 25) {
                    bidAllowed = false;
                    selectBid(bid25, "25");
                }
            }
        });
        bid26.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 26) {
                    bidAllowed = false;
                    selectBid(bid26, "26");
                }
            }
        });
        ImageActor bid27Button = bid27;
        bid27Button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 27) {
                    bidAllowed = false;
                    selectBid(bid27Button, "27");
                }
            }
        });
        ImageActor bid28Button = bid28;
        bid28Button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                if (bidAllowed && game.landscapeScreen.contractBid < 28) {
                    bidAllowed = false;
                    selectBid(bid28Button, "28");
                }
            }
        });
        passButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Pass uses the inverse of the numbers' rule: it is accepted only once contractBid
                // is at least 16. It plays passSound when sound is on, in addition to the click
                // sound that selectBid plays.
                if (bidAllowed && game.landscapeScreen.contractBid >= 16) {
                    bidAllowed = false;
                    selectBid(passButton, "pass");
                    if (game.isSoundOn()) game.passSound.play();
                }
            }
        });
        addActor(root);
    }

    @Override
    public void exit(final Action action) {
        root.addAction(ActionUtils.sequence(
            ActionUtils.scaleTo(0, 0, 0.3f),
            ActionUtils.run(new Runnable() {
                public void run() {
                    // bidState.next is read but never written by this screen, so the BidSession
                    // must carry it before the dialog closes.
                    game.landscapeScreen.currentSeat = bidState.next;
                    game.landscapeScreen.southSeat.bidding = false;
                    game.landscapeScreen.processBid(game.landscapeScreen.currentSeat);
                    BidSelectionScreen2.super.exit(action);
                }
            })
        ));
    }

    @Override
    public Screen2 enter(final Event stage, Action action) {
        // root is snapped to scale 0 first so the dialog grows from nothing to full size over 0.3
        // s each time it enters.
        root.addAction(
            ActionUtils.sequence(
                ActionUtils.scaleTo(0, 0),
                ActionUtils.scaleTo(1, 1, 0.3f)
            )
        );
        return super.enter(stage, action);
    }

    /**
     * button shrinks to 0.9 and back in two 0.15 s steps, and only when that finishes is the
     * choice committed and close() called, so the result lands about 0.3 s after the tap. bid is
     * either "pass" or one of the strings "16" to "28" passed by the listeners.
     */
    public final void selectBid(final ImageActor button, final String bid) {
        game.playClickSound();
        button.addAction(
            ActionUtils.sequence(
                ActionUtils.scaleTo(0.9f, 0.9f, 0.15f),
                ActionUtils.scaleTo(1, 1, 0.15f),
                ActionUtils.run(new Runnable() {
                    public void run() {
                        // Pass only records the string; contractBid keeps the last numeric bid.
                        if (bid.equals("pass")) {
                            bidState.bid = bid;
                            close();
                        } else {
                            // parseInt succeeds here because only the listeners' numeric strings
                            // reach this branch; the number picks the bid sound.
                            game.playBidSound(Integer.parseInt(bid));
                            // A bid of 21 or more logs an event; 20 itself does not.
                            if (Integer.parseInt(bid) > 20) {
                                game.logEvent("GAMEPLAY_BID_DIALOG_SELECTING_BID_HIGHER_THAN_20", true);
                            }
                            // contractBid is raised to the chosen number before close(), so the
                            // grey and refusal rules use it the next time this screen is built.
                            game.landscapeScreen.contractBid = Integer.parseInt(bid);
                            bidState.bid = bid;
                            close();
                        }
                    }
                })
            )
        );
    }

    @Override
    public void render(DrawBatch batch, float parentAlpha) {
        // The dim overlay covers the full 1280x720 area and is drawn before the children, so the
        // table behind is darkened but the dialog is not.
        game.drawDimOverlay(batch, 0, 0, 1280, 720);
        super.render(batch, parentAlpha);
    }
}
