/*
 * Shows a modal settings dialog over the landscape game screen: sound, music, vibration and speed
 * toggles, a portrait-mode switch, and buttons for help, more apps, sharing, the privacy policy
 * and closing. The constructor builds every actor inside one root group, marks the landscape
 * screen modal and hides the banner. onShow scales the root in over 0.4 s and then sets entered;
 * onHide scales it out over 0.4 s before clearing the modal flags and restoring the banner. Most
 * buttons clear inputEnabled, call hide, and run their own action after a delay about as long as
 * the close animation.
 */
package unnamed;

public class SettingsScreen extends Screen2
{
    /**
     * Sized to the 1280 by 720 layout that every position in the constructor assumes.
     */
    public Stage root;
    /**
     * Kept as a field because the outside-tap listener tests touches against its bounds.
     */
    public final ImageActor panel;

    public CardGameScreen game;

    /**
     * One-shot guard: the first accepted tap on privacy, help, more fun, share, close, portrait,
     * outside the panel, or back clears it, and nothing here sets it true again, so a second tap
     * during the close animation does nothing. The four toggles do not check it.
     */
    public boolean inputEnabled = true;
    /**
     * Set only when the show animation finishes; outside taps and back are ignored until then, so
     * the dialog cannot be dismissed while it is still growing.
     */
    public boolean entered = false;


    public SettingsScreen(CardGameScreen game)
    {
        this.game = game;
        // Cleared again at the end of onHide, together with setting landscapeScreen.interactive
        // back to true.
        game.landscapeScreen.modalOpen = true;

        game.hideBanner();

        this.root = new Stage();
        this.root.setSize(1280, 720);
        // Origin 1 is the centre, so the scale animations in onShow and onHide grow and shrink the
        // root about the screen centre; setTransform is needed for that scaling to apply to
        // children.
        this.root.setOrigin(Align.center);
        this.root.setTransform(true);

        panel= new ImageActor(game.uiSkin.getDrawable("settin-&-feedback-box2"));
        panel.setSize(662,586);
        // Centres the 662 by 586 panel and lowers it by 55: x = 640 - 331 = 309 and y = 360 - 293
        // - 55 = 12, so it covers x 309 to 971 and y 12 to 598.
        panel.setPosition(640 - panel.getWidth() / 2, 360 - panel.getHeight() / 2 -55);
        this.root.addActor(panel);

        ImageActor titleImage= new ImageActor(game.uiSkin.getDrawable("setting"));
        titleImage.setPosition(640 - titleImage.getWidth()/2,360+145);
        this.root.addActor(titleImage);

        ImageActor stick1= new ImageActor(game.uiSkin.getDrawable("setting-stick"));
        stick1.setWidth(400);
        // The five separator sticks sit at y 420, 350, 280, 210 and 140, 70 apart, one under each
        // settings row.
        stick1.setPosition(440,420);
        this.root.addActor(stick1);

        ImageActor stick2= new ImageActor(game.uiSkin.getDrawable("setting-stick"));
        stick2.setWidth(400);
        stick2.setPosition(440,350);
        this.root.addActor(stick2);

        ImageActor stick3= new ImageActor(game.uiSkin.getDrawable("setting-stick"));
        stick3.setWidth(400);
        stick3.setPosition(440,280);
        this.root.addActor(stick3);

        ImageActor stick4= new ImageActor(game.uiSkin.getDrawable("setting-stick"));
        stick4.setWidth(400);
        stick4.setPosition(440,210);
        this.root.addActor(stick4);

        ImageActor stick5= new ImageActor(game.uiSkin.getDrawable("setting-stick"));
        stick5.setWidth(400);
        stick5.setPosition(440,140);
        this.root.addActor(stick5);

        final ImageActor privacyText= new ImageActor(game.uiSkin.getDrawable("privacy_text"));
        privacyText.setPosition(800,520);
        privacyText.setOrigin(Align.center);
        this.root.addActor(privacyText);
        // A tap shrinks and restores the text over 0.3 s before hide runs, so the press pulse
        // finishes before the dialog starts closing.
        privacyText.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    game.playClickSound();
                    SequenceAction action=Actions.sequence(
                            Actions.scaleTo(.9f,.9f,.15f),
                            Actions.scaleTo(1,1,.15f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    // Hide starts at once; the privacy policy opens 0.4 s later, which
                                    // matches the 0.4 s scale-out in onHide.
                                    hide();
                                    ActionSequence delayed= ActionSequence.createSequence()
                                                                    .delay(0.4f)
                                                                    .setCallback(new ActionCallback() {
                                                                        @Override
                                                                        public void onEvent(int iteration, ActionEvent<?> event)
                                                                        {
                                                                            game.showPrivacyPolicy(true);
                                                                        }
                                                                    });
                                    delayed.start(game.tweenManager);

                                }
                            })
                    );
                    // Logged at tap time, before the press animation completes.
                    game.logEvent("CLICKED_PRIVACY_POLICY_BUTTON_FROM_SETTINGS",true);
                    privacyText.addAction(action);
                }

            }
        });


        ImageActor soundLabel= new ImageActor(game.uiSkin.getDrawable("sound"));
        soundLabel.setSize(118,45);
        // Each label sits 15 above its base y, the same lift the toggles on the right get, so each
        // label lines up with its toggle.
        soundLabel.setPosition(430,415+15);
        this.root.addActor(soundLabel);

        ImageActor musicLabel= new ImageActor(game.uiSkin.getDrawable("music"));
        musicLabel.setSize(104,45);
        musicLabel.setPosition(430,347+15);
        this.root.addActor(musicLabel);

        ImageActor vibrationLabel= new ImageActor(game.uiSkin.getDrawable("vibration"));
        vibrationLabel.setSize(171,45);
        vibrationLabel.setPosition(430,278+15);
        this.root.addActor(vibrationLabel);

        ImageActor speedLabel= new ImageActor(game.uiSkin.getDrawable("game-speed"));
        speedLabel.setSize(209,50);
        speedLabel.setPosition(430,203+15);
        this.root.addActor(speedLabel);

         ImageActor modeLabel= new ImageActor(game.uiSkin.getDrawable("game-mode"));
         modeLabel.setSize(209,50);
         modeLabel.setPosition(430,138+15);
         this.root.addActor(modeLabel);


        // Unchecked shows the off-button art and checked shows the on-button art; the starting
        // state comes from the stored sound setting.
        final ToggleButton soundToggle= new ToggleButton(game.uiSkin.getDrawable("off-button"),null,game.uiSkin.getDrawable("on-button"));
        soundToggle.setSize(120,48);
        if (game.isSoundOn()) {
            soundToggle.setChecked(true);
        }
        soundToggle.setPosition(736,410 +15);
        this.root.addActor(soundToggle);
        soundToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                // Flips the stored setting first, then reads it back to choose the branch; only
                // the on branch sets the button checked.
                game.setSoundStatus(!game.isSoundOn());
                if (game.isSoundOn()) {
                    game.logEvent("TURN_ON_SOUND_FROM_SETTINGS", true);
                    soundToggle.setChecked(true);

                }
                else {
                    game.logEvent("TURN_OFF_SOUND_FROM_SETTINGS", true);

                }

            }
        });

        final ToggleButton musicToggle= new ToggleButton(game.uiSkin.getDrawable("off-button"),null,game.uiSkin.getDrawable("on-button"));
        musicToggle.setSize(120,48);
        if (game.isMusicOn()) {
            musicToggle.setChecked(true);
        }
        musicToggle.setPosition(736,343 +15);
        this.root.addActor(musicToggle);
        musicToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                // Same flip-then-read pattern as sound, but this one also drives playback.
                game.setMusicStatus(!game.isMusicOn());
                if (game.isMusicOn()) {
                    game.logEvent("TURN_ON_MUSIC_FROM_SETTINGS", true);
                    musicToggle.setChecked(true);
                    // playMusicIfIdle runs only in the on branch and stopMusic only in the off
                    // branch, so playback follows the toggle at once.
                    game.playMusicIfIdle();

                }
                else {
                    game.logEvent("TURN_OFF_MUSIC_FROM_SETTINGS", true);
                    game.stopMusic();

                }

            }
        });

        final ToggleButton vibrationToggle= new ToggleButton(game.uiSkin.getDrawable("off-button"),null,game.uiSkin.getDrawable("on-button"));
        vibrationToggle.setSize(120,48);
        if (game.isVibrationOn()) {
            vibrationToggle.setChecked(true);
        }
        vibrationToggle.setPosition(736,275 +15);
        this.root.addActor(vibrationToggle);
        vibrationToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                // Same flip-then-read pattern; vibration changes are not logged.
                game.setVibrationStatus(!game.isVibrationOn());
                if (game.isVibrationOn()) {

                    vibrationToggle.setChecked(true);

                }


            }
        });

        // Uses slow and fast art instead of off and on, and keeps its drawable size because no
        // setSize is called.
        final ToggleButton speedToggle= new ToggleButton(game.uiSkin.getDrawable("slow"),null,game.uiSkin.getDrawable("fast"));
        if(game.isPlayingWithHighSpeed()){speedToggle.setChecked(true); }
        speedToggle.setPosition(736,205 +15);
        this.root.addActor(speedToggle);
        speedToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                game.setPlayingWithHighSpeed(!game.isPlayingWithHighSpeed());
                if (game.isPlayingWithHighSpeed()) {
                    speedToggle.setChecked(true);
                    game.logEvent("PLAYING_GAME_WITH_FAST_SPEED", true);
                }
                else {
                    game.logEvent("PLAYING_GAME_WITH_SLOW_SPEED", true);

                }

            }
        });

        final ImageActor helpButton= new ImageActor(game.uiSkin.getDrawable("help-button"));
        helpButton.setSize(220,76);
        // Help sits left of centre: x = 640 - 110 - 110 = 420, and y = panel y 12 + 30 = 42.
        helpButton.setPosition(640-helpButton.getWidth()/2- 110,panel.getY() + 30);
        helpButton.setOrigin(Align.center);
        this.root.addActor(helpButton);
        helpButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    onMenuButtonClicked(helpButton);
                }

            }
        });

        final ImageActor moreFunButton= new ImageActor(game.uiSkin.getDrawable("more-fun-button"));
        moreFunButton.setSize(213,81);

        // Mirrors help to the right of centre: x = 640 - 106.5 + 110 = 643.5, and y = 42 + 3 = 45.
        moreFunButton.setPosition(640 - moreFunButton.getWidth() / 2+110, helpButton.getY() + 3);
        moreFunButton.setOrigin(Align.center);
        this.root.addActor(moreFunButton);
        moreFunButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    onMenuButtonClicked(moreFunButton);

                }

            }
        });

        // Landscape1 and Landscape2 share one spot, as do Portrait1 and Portrait2; the second
        // image of each pair is drawn on top and marks the selected mode.
        ImageActor landscape1Image= new ImageActor(game.uiSkin.getDrawable("Landscape1"));
        landscape1Image.setPosition(640 + 15,150);
        this.root.addActor(landscape1Image);

        final ImageActor landscape2Image= new ImageActor(game.uiSkin.getDrawable("Landscape2"));
        landscape2Image.setPosition(640 + 15,150);
        this.root.addActor(landscape2Image);

        ImageActor portrait1Image= new ImageActor(game.uiSkin.getDrawable("Portrait1"));
        portrait1Image.setPosition(760,150);
        this.root.addActor(portrait1Image);

        final ImageActor portrait2Image= new ImageActor(game.uiSkin.getDrawable("Portrait2"));
        portrait2Image.setPosition(760,150);
        this.root.addActor(portrait2Image);

        // Starts with landscape selected: Landscape2 is shown and Portrait2 hidden, so taps reach
        // Portrait1. The landscape images have no listener.
        portrait2Image.setVisible(false);

        // Only the portrait image takes taps. It switches the art, closes the dialog, and after
        // 0.4 s, once the close animation is done, switches to portrait and moves to the portrait
        // screen.
        portrait1Image.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    landscape2Image.setVisible(false);
                    portrait2Image.setVisible(true);
                    hide();
                    game.runDelayed(.4f, new Callback() {
                        @Override
                        public void run()
                        {
                            game.setPlayingLandscape(false);
                            game.setLastPlayingMode("portrait");
                            game.setScreen(game.portraitScreen);
                        }
                    });
                }
            }
        });

        // Share and close both go through onMenuButtonClicked, which tells them apart by drawable.
        final ImageActor shareButton= new ImageActor(game.uiSkin.getDrawable("share-settings"));
        shareButton.setPosition(370,520);
        shareButton.setOrigin(Align.center);
        this.root.addActor(shareButton);
        shareButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    onMenuButtonClicked(shareButton);
                }

            }
        });

        final ImageActor feedbackCloseButton= new ImageActor(game.uiSkin.getDrawable("feedback-cross-button"));
        feedbackCloseButton.setSize(65,65);
        // Placed over the panel's top-right corner; the panel ends at x 971 and y 598, and this 65
        // by 65 button spans 922 to 987 and 545 to 610.
        feedbackCloseButton.setPosition(922,545);
        feedbackCloseButton.setOrigin(Align.center);
        this.root.addActor(feedbackCloseButton);
        feedbackCloseButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.stop();
                if(inputEnabled)
                {
                    inputEnabled= false;
                    onMenuButtonClicked(feedbackCloseButton);
                }

            }
        });

        // a tap outside the panel closes the dialog once it is fully shown
        addListener(new InputListener2()
        {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                event.stop();
                // With the panel above, outside means left of 309, right of 971, below 12 or above
                // 598: a tap at (100, 300) closes the dialog and one at (640, 360) does nothing.
                // Requiring entered means the root has finished scaling to full size when the
                // bounds are tested.
                if ((x < panel.getX() || x > panel.getX()
                        + panel.getWidth() || y < panel.getY()
                        || y > panel.getY() + panel.getHeight()) && entered)
                    if(inputEnabled)
                    {
                        inputEnabled= false;
                         hide();

                    }

            }
        });




        // The root is the only direct child, so onShow and onHide can animate the whole dialog by
        // scaling the root.
        this.addActor(this.root);




    }

    /**
     * super.onHide receives action only after the shrink finishes, so whatever the base class does
     * with it follows the close animation.
     */
    @Override
    public void onHide(final Action action)
    {
        // Closes over 0.4 s. The dialog flags, the banner and the base onHide run only once the
        // root has shrunk to nothing.
        this.root.addAction(
                Actions.sequence(
                        Actions.scaleTo(0f, 0f, 0.4f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run()
                            {

                                    // Restored here rather than at tap time, so the landscape
                                    // screen stays marked modal until the dialog has shrunk away.
                                    game.landscapeScreen.interactive = true;
                                    game.landscapeScreen.modalOpen = false;
                                game.setBannerVisible(true);
                                     SettingsScreen.super.onHide(action);

                            }
                        })));


    }

    /**
     * Back works only after the show animation and only once; it shows the banner and calls the
     * base onBack before hide starts the close animation.
     */
    @Override
    public void onBack() {
        if(inputEnabled && entered)
        {
            inputEnabled= false;
            game.setBannerVisible(true);
            super.onBack();
            hide();
        }
    }


    /**
     * scaleTo(0, 0) with no duration snaps the root to zero first, so the 0.4 s grow always starts
     * from nothing whatever scale the root had before.
     */
    @Override
    public Screen2 onShow(Event stage, Action action)
    {
        game.hideBanner();
        this.root.addAction(
                Actions.sequence(
                        Actions.scaleTo(0f, 0f),
                        Actions.scaleTo(1, 1, 0.4f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                         // From here on, outside taps and back can close the dialog.
                         SettingsScreen.this.entered= true;

                         game.hideBanner();
                            }
                        })));
        return super.onShow(stage, action);
    }

    /**
     * Plays a 0.3 s press pulse on the button, then picks the action by comparing its drawable
     * with skin drawables by reference (==), so a branch matches only when the skin returns the
     * same object the button was built with. Every branch calls hide; help, more fun, no-ads and
     * share also start a delayed callback on game.tweenManager.
     */
    public final void onMenuButtonClicked(final ImageActor button)
    {

             game.playClickSound();
            SequenceAction press = Actions.sequence(
                    Actions.scaleTo(0.9f, 0.9f, 0.15f),
                    Actions.scaleTo(1, 1, 0.15f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if(button.getDrawable()== game.uiSkin.getDrawable("help-button"))
                            {
                                hide();
                                game.logEvent("FROM_SETTINGS_CLICKED_ON_HELP_BUTTON", true);

                                // Help waits 0.43 s, slightly past the 0.4 s close animation,
                                // before hiding the banner and showing the tutorial on the UI
                                // stage.
                                ActionSequence delayed = ActionSequence.createSequence()
                                        .delay(0.43f)
                                        .setCallback(new ActionCallback() {
                                            @Override
                                            public void onEvent(int iteration, ActionEvent<?> event) {
                                                game.hideBanner();
                                              new TutorialScreen(game, false, -1).show(game.uiStage);
                                            }
                                        });
                                delayed.start(game.tweenManager);
                            }
                            else if(button.getDrawable()== game.uiSkin.getDrawable("more-fun-button"))
                            {
                                hide();
                                game.logEvent("FROM_SETTINGS_CLICKED_ON_MORE_FUN_BUTTON", true);
                                ActionSequence delayed = ActionSequence.createSequence()
                                        .delay(0.4f)
                                        .setCallback(new ActionCallback() {
                                            @Override
                                            public void onEvent(int iteration, ActionEvent<?> event) {
                                                game.showMoreApps();
                                            }
                                        });
                                delayed.start(game.tweenManager);
                            }
                            else if(button.getDrawable()== game.uiSkin.getDrawable("no-ads"))
                            {
                                hide();
                                game.logEvent("FROM_SETTINGS_CLICKED_ON_NO_ADS_BUTTON", true);
                                ActionSequence delayed = ActionSequence.createSequence()
                                                                 .delay(0.4f)
                                                                 .setCallback(new ActionCallback() {

                                                                     @Override
                                                                     public void onEvent(int iteration, ActionEvent<?> event) {

                                                                         game.onGameStart();

                                                                     }
                                                                 });
                                delayed.start(game.tweenManager);
                            }
                            else if(button.getDrawable()== game.uiSkin.getDrawable("share-settings"))
                            {
                                hide();
                                game.logEvent("FROM_SETTINGS_CLICKED_ON_SHARE_BUTTON", true);
                                ActionSequence delayed = ActionSequence.createSequence()
                                                                 .delay(0.4f)
                                                                 .setCallback(new ActionCallback() {

                                                                     @Override
                                                                     public void onEvent(int iteration, ActionEvent<?> event) {

                                                                         game.shareGame();
                                                                     }
                                                                 });
                                delayed.start(game.tweenManager);

                            }
                            else if(button.getDrawable()== game.uiSkin.getDrawable("feedback-cross-button"))
                                 hide();
                        }
                    })
            );
            // The press runs on the button itself, and hide is called only from its final step.
            button.addAction(press);

    }

    @Override
    public void render(Batch batch, float delta)
    {
        // Dims the whole 1280 by 720 area first so the dialog drawn by super.render appears above
        // the dimmed game.
        game.drawDimOverlay(batch, 0, 0, 1280, 720);

        super.render(batch, delta);
    }



}
