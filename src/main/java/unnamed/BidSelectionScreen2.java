package unnamed;

/**
 * Modal bid picker offering bids 16 to 28 and a pass; it writes the chosen value into
 * bidState.bid and then closes.
 */
public class BidSelectionScreen2 extends Screen2 {
    public Panel rootPanel;
    public CardGameScreen context;
    public BidSession bidState;
    /**
     * Cleared by the first accepted tap and never set again, so each dialog submits at most one
     * bid or pass, even when taps come in during the press animation.
     */
    public boolean bidAllowed = true;

    public BidSelectionScreen2(CardGameScreen context, BidSession state) {
        this.context = context;
        bidState = state;

        // Final local copy of the constructor argument, captured by the anonymous click listeners
        // below.
        final CardGameScreen cardGame = context;

        rootPanel = new Panel();
        rootPanel.q0(1280, 720);
        rootPanel.j0(1);
        rootPanel.S0(true);

        // Centred on the 1280x720 panel by its own size: for a box 400 wide, x = 640 - 200 = 440.
        UiElement dialogFrame = new ImageActor(context.uiSkin.u("select-you-bid-box"));
        dialogFrame.l0(640 - dialogFrame.L() / 2f, 360 - dialogFrame.y() / 2f);
        rootPanel.C0(dialogFrame);

        UiElement selectLabel = new ImageActor(context.uiSkin.u("select-your-bid"));
        selectLabel.l0(640 - selectLabel.L() / 2f, 454);
        rootPanel.C0(selectLabel);

        // Bid buttons form a grid whose columns start at x 415 and step by 95, with rows at y 370,
        // 295 and 220: 16-20, then 21-25, then 26-28.
        ImageActor bid16 = new ImageActor(context.uiSkin.u("16"));
        bid16.l0(415, 370);
        bid16.j0(1);
        // A bid at or below the current bid gets the Color.c colour, and its listener below refuses
        // it.
        if (cardGame.screenListener.contractBid >= 16) bid16.f0(Color.c);
        rootPanel.C0(bid16);

        ImageActor bid17 = new ImageActor(context.uiSkin.u("17"));
        bid17.l0(510, 370);
        bid17.j0(1);
        if (cardGame.screenListener.contractBid >= 17) bid17.f0(Color.c);
        rootPanel.C0(bid17);

        ImageActor bid18 = new ImageActor(context.uiSkin.u("18"));
        bid18.l0(605, 370);
        bid18.j0(1);
        if (cardGame.screenListener.contractBid >= 18) bid18.f0(Color.c);
        rootPanel.C0(bid18);

        ImageActor bid19 = new ImageActor(context.uiSkin.u("19"));
        bid19.l0(700, 370);
        bid19.j0(1);
        if (cardGame.screenListener.contractBid >= 19) bid19.f0(Color.c);
        rootPanel.C0(bid19);

        ImageActor bid20 = new ImageActor(context.uiSkin.u("20"));
        bid20.l0(795, 370);
        bid20.j0(1);
        if (cardGame.screenListener.contractBid >= 20) bid20.f0(Color.c);
        rootPanel.C0(bid20);

        ImageActor bid21 = new ImageActor(context.uiSkin.u("21"));
        bid21.l0(415, 295);
        bid21.j0(1);
        if (cardGame.screenListener.contractBid >= 21) bid21.f0(Color.c);
        rootPanel.C0(bid21);

        ImageActor bid22 = new ImageActor(context.uiSkin.u("22"));
        bid22.l0(510, 295);
        bid22.j0(1);
        if (cardGame.screenListener.contractBid >= 22) bid22.f0(Color.c);
        rootPanel.C0(bid22);

        ImageActor bid23 = new ImageActor(context.uiSkin.u("23"));
        bid23.l0(605, 295);
        bid23.j0(1);
        if (cardGame.screenListener.contractBid >= 23) bid23.f0(Color.c);
        rootPanel.C0(bid23);

        ImageActor bid24 = new ImageActor(context.uiSkin.u("24"));
        bid24.l0(700, 295);
        bid24.j0(1);
        if (cardGame.screenListener.contractBid >= 24) bid24.f0(Color.c);
        rootPanel.C0(bid24);

        ImageActor bid25 = new ImageActor(context.uiSkin.u("25"));
        bid25.l0(795, 295);
        bid25.j0(1);
        if (cardGame.screenListener.contractBid >= 25) bid25.f0(Color.c);
        rootPanel.C0(bid25);

        ImageActor bid26 = new ImageActor(context.uiSkin.u("26"));
        bid26.l0(415, 220);
        bid26.j0(1);
        if (cardGame.screenListener.contractBid >= 26) bid26.f0(Color.c);
        rootPanel.C0(bid26);

        ImageActor bid27 = new ImageActor(context.uiSkin.u("27"));
        bid27.l0(510, 220);
        bid27.j0(1);
        if (cardGame.screenListener.contractBid >= 27) bid27.f0(Color.c);
        rootPanel.C0(bid27);

        ImageActor bid28 = new ImageActor(context.uiSkin.u("28"));
        bid28.l0(605, 220);
        bid28.j0(1);
        if (cardGame.screenListener.contractBid >= 28) bid28.f0(Color.c);
        rootPanel.C0(bid28);

        // Pass takes the grid slot after 28 and is resized to 175x55.
        ImageActor passButton = new ImageActor(context.uiSkin.u("pass-button"));
        passButton.q0(175f, 55f);
        passButton.l0(697, 220);
        passButton.j0(1);
        // Pass is faded to half alpha while no bid of 16 or more exists, because its listener then
        // refuses it.
        if (cardGame.screenListener.contractBid < 16) passButton.e0(1f, 1f, 1f, 0.5f);
        rootPanel.C0(passButton);

        // Each bid listener accepts only a value strictly above the current bid. With currentBid
        // 18, the buttons 19 through 28 respond.
        bid16.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 16) {
                    bidAllowed = false;
                    selectBid(bid16, "16");
                }
            }
        });
        bid17.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 17) {
                    bidAllowed = false;
                    selectBid(bid17, "17");
                }
            }
        });
        bid18.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 18) {
                    bidAllowed = false;
                    selectBid(bid18, "18");
                }
            }
        });
        bid19.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 19) {
                    bidAllowed = false;
                    selectBid(bid19, "19");
                }
            }
        });
        bid20.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 20) {
                    bidAllowed = false;
                    selectBid(bid20, "20");
                }
            }
        });
        bid21.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 21) {
                    bidAllowed = false;
                    selectBid(bid21, "21");
                }
            }
        });
        bid22.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 22) {
                    bidAllowed = false;
                    selectBid(bid22, "22");
                }
            }
        });
        bid23.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 23) {
                    bidAllowed = false;
                    selectBid(bid23, "23");
                }
            }
        });
        bid24.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 24) {
                    bidAllowed = false;
                    selectBid(bid24, "24");
                }
            }
        });
        bid25.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 25) {
                    bidAllowed = false;
                    selectBid(bid25, "25");
                }
            }
        });
        bid26.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 26) {
                    bidAllowed = false;
                    selectBid(bid26, "26");
                }
            }
        });
        // The extra final aliases name the same buttons that bid27 and bid28 refer to.
        ImageActor bid27Button = bid27;
        bid27Button.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 27) {
                    bidAllowed = false;
                    selectBid(bid27Button, "27");
                }
            }
        });
        ImageActor bid28Button = bid28;
        bid28Button.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                if (bidAllowed && cardGame.screenListener.contractBid < 28) {
                    bidAllowed = false;
                    selectBid(bid28Button, "28");
                }
            }
        });
        passButton.l(new ClickListener() {
            public void l(InputEvent event, float x, float y) {
                event.g();
                // Pass is accepted only once some bid of 16 or more is on the table, so the first
                // bidder must bid.
                if (bidAllowed && cardGame.screenListener.contractBid >= 16) {
                    bidAllowed = false;
                    selectBid(passButton, "pass");
                    if (cardGame.isSoundOn()) cardGame.passTurnSound.f();
                }
            }
        });
        C0(rootPanel);
    }

    @Override
    public void exit(final Action b) {
        rootPanel.j(ActionUtils.r(
            ActionUtils.p(0, 0, 0.3f),
            ActionUtils.n(new Runnable() {
                public void run() {
                    context.screenListener.currentSeat = bidState.next;
                    context.screenListener.southSeat.bidding = false;
                    context.screenListener.processBid(context.screenListener.currentSeat);
                    BidSelectionScreen2.super.exit(b);
                }
            })
        ));
    }

    @Override
    public Screen2 enter(final Event l1, Action e1) {
        rootPanel.j(
            ActionUtils.r(
                ActionUtils.o(0, 0),
                ActionUtils.p(1, 1, 0.3f)
            )
        );
        return super.enter(l1, e1);
    }

    /**
     * Plays a 0.15 s shrink and 0.15 s restore on the pressed button, then records the bid and
     * closes. Bid is either "pass" or a decimal string, and parseInt is only reached for the
     * non-pass values.
     */
    public final void selectBid(final ImageActor button, final String bid) {
        context.playLoseSound();
        button.j(
            ActionUtils.s(
                ActionUtils.p(0.9f, 0.9f, 0.15f),
                ActionUtils.p(1, 1, 0.15f),
                ActionUtils.n(new Runnable() {
                    public void run() {
                        // A pass leaves currentBid as it was and only records "pass" as the
                        // selection.
                        if (bid.equals("pass")) {
                            bidState.bid = bid;
                            close();
                        } else {
                            context.playCardSound(Integer.parseInt(bid));
                            // A bid of 21 or more sets a platform flag; 20 itself does not.
                            if (Integer.parseInt(bid) > 20) {
                                context.setPlatformFlag("GAMEPLAY_BID_DIALOG_SELECTING_BID_HIGHER_THAN_20", true);
                            }
                            // The new currentBid becomes the floor the next dialog checks its
                            // buttons against.
                            context.screenListener.contractBid = Integer.parseInt(bid);
                            bidState.bid = bid;
                            close();
                        }
                    }
                })
            )
        );
    }

    @Override
    public void render(DrawBatch p1, float f1) {
        // The full-screen dim is drawn before the children, so the dialog sits on top of it.
        context.drawDimOverlay(p1, 0, 0, 1280, 720);
        super.render(p1, f1);
    }
}
