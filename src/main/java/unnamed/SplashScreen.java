/*
 * Main menu screen: show() resets the UI stage and tween manager, routes input through the stage
 * first and then this screen, builds the themed background and the side buttons below the visible
 * area, and starts their slide-in. Its completion callback sets buttonsReady, which unlocks the
 * side buttons, and starts an endless pulse on the play button. touchDown sends play-button taps
 * to a saved-game dialog, a play-mode dialog or a game screen, while each side button runs a short
 * press animation whose callback performs its action. render depends on show() having created the
 * sprites it draws, so show() must run before the first frame.
 */
package unnamed;

public class SplashScreen implements Screen, InputProcessor {
    /**
     * Owner of the sprite batch, skin, tween manager, camera, UI stage and all settings this
     * screen reads and writes.
     */
    public CardGameScreen game;
    public boolean shown = false;
    /**
     * Created by loadBackground(); backgroundOverlay is non-null only for theme 1.
     */
    public Scene backgroundSprite;
    public Scene backgroundOverlay;
    public Scene backgroundRight;
    public Scene musicOnButton;
    public Scene musicOffButton;
    public Scene howToPlayButton;
    /**
     * Built in show() only when the no-ads purchase is absent, so every use checks it for null.
     */
    public Scene noAdsButton;
    public Scene rateUsButton;
    /**
     * Queried in touchDown to choose between resuming a saved game and starting a new one.
     */
    public GameController controller;
    public Scene titleSprite;
    public Scene playButton;
    /**
     * False while the slide-in runs; side buttons ignore touches until the group callback sets it.
     */
    public boolean buttonsReady;
    /**
     * Cleared while a tap on play, help, no-ads or rate-us is being handled so another tap on
     * those buttons is ignored; the music button does not check it.
     */
    public boolean inputEnabled;

    /**
     * Only created in show() when ads are not purchased; render also hides it once a purchase is
     * detected.
     */
    public AdBanner nativeAdIcon;
    /**
     * These three are reset to empty values in show() and are not otherwise touched in this class.
     */
    public String trickLeadSeat;
    public Card trickLeadCard;
    public boolean rewardedAdDue;
    // Set when a table restores a saved game; read nowhere.
    public boolean resuming;

    /**
     * Title and play button are built once here; every other sprite is rebuilt on each show().
     */
    public SplashScreen(CardGameScreen game) {
        this.game = game;
        this.titleSprite = new Scene(game.uiSkin.getRegion("name"));
        this.titleSprite.setSize(330.0F, 330.0F);
        this.playButton = new Scene(game.uiSkin.getRegion("play"));
        // Centres the play button in the 1280-wide layout: for a width of 200, x = 640 - 100 =
        // 540, at y = 185.
        this.playButton.setPosition(1280.0F / 2.0F - this.playButton.getWidth() / 2.0F, 185.0F);
        controller = new GameController();
    }

    @Override
    public void render(float delta) {
        // Draw order is back to front: background, overlay, right panel, text, title, then
        // buttons.
        backgroundSprite.draw(game.batch);
        if (this.backgroundOverlay != null) {
            this.backgroundOverlay.draw(game.batch);
        }

        this.backgroundRight.draw(game.batch);
        // Version label sits at x = 1180, 15 units above the background's bottom edge.
        game.defaultFont.drawText(game.batch, "Version 1.0." + game.getVersionCode(), 1180.0F, this.backgroundSprite.getY() + 15.0F);
        this.titleSprite.draw(game.batch);
        this.playButton.draw(game.batch);
        if (this.noAdsButton != null) {
            this.noAdsButton.draw(game.batch);
        }

        this.rateUsButton.draw(game.batch);
        // Both music sprites share one position, so exactly one is drawn according to the current
        // setting.
        if (game.isMusicOn()) {
            this.musicOnButton.draw(game.batch);
        } else {
            this.musicOffButton.draw(game.batch);
        }

        this.howToPlayButton.draw(game.batch);
        if (nativeAdIcon != null && !game.isNoAdsPurchased()) {
            nativeAdIcon.draw(game.batch);
        }
    }

    /**
     * Shrinks the named button to 0.9 over 0.15 s and restores it over another 0.15 s, then
     * performs the button's action from the callback, so the effect lands about 0.3 s after the
     * tap; an unknown name yields an empty sequence and a callback that does nothing.
     */
    public final void animateButtonPress(final String buttonName) {
        ActionGroup sequence = ActionGroup.obtain();
        if (buttonName.equals("music")) {
            // Animates whichever music sprite is currently visible.
            if (game.isMusicOn()) {
                sequence.add(ActionFactory.to(this.musicOnButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(0.9F, 0.9F));
                sequence.add(ActionFactory.to(this.musicOnButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(1.0F, 1.0F));
            } else {
                sequence.add(ActionFactory.to(this.musicOffButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(0.9F, 0.9F));
                sequence.add(ActionFactory.to(this.musicOffButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(1.0F, 1.0F));
            }
        } else if (buttonName.equals("help")) {
            sequence.add(ActionFactory.to(this.howToPlayButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(0.9F, 0.9F));
            sequence.add(ActionFactory.to(this.howToPlayButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(1.0F, 1.0F));
        } else if (buttonName.equals("noAds")) {
            sequence.add(ActionFactory.to(this.noAdsButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(0.9F, 0.9F));
            sequence.add(ActionFactory.to(this.noAdsButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(1.0F, 1.0F));
        } else if (buttonName.equals("rateUs")) {
            sequence.add(ActionFactory.to(this.rateUsButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(0.9F, 0.9F));
            sequence.add(ActionFactory.to(this.rateUsButton, SceneFactory.SCALE_XY, 0.15F).scaleTo(1.0F, 1.0F));
        }

        // The callback does not inspect eventType; it acts only on buttonName.
        sequence.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int eventType, ActionEvent<?> source) {
                if (buttonName.equals("music")) {
                    // Flips the stored setting first, then reads the new value to decide whether
                    // to start or stop music.
                    game.setMusicStatus(!game.isMusicOn());
                    if (game.isMusicOn()) {
                        game.playMusicIfIdle();
                    } else {
                        game.stopMusic();
                    }
                } else if (buttonName.equals("help")) {
                    game.hideBanner();
                    new TutorialScreen(game, true, -1).show(game.uiStage);
                } else if (buttonName.equals("noAds")) {
                    game.onGameStart();
                    inputEnabled = true;
                } else if (buttonName.equals("rateUs")) {
                    game.rateGame(true);
                    inputEnabled = true;
                }

            }
        });
        sequence.start(game.tweenManager);
    }

    /**
     * Themes 1 to 6 each map to a background region; any other value falls back to the gray
     * background, the same as theme 2.
     */
    public final void loadBackground() {
        if (game.getTheme() == 1) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_green"));
            backgroundOverlay = new Scene(game.uiSkin.getRegion("bg1"));
        } else if (game.getTheme() == 2) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_gray"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 3) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_wood_bright"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 4) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_blue"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 5) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_light_wood"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 6) {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_woods"));
            backgroundOverlay = null;
        } else {
            backgroundSprite = new Scene(game.uiSkin.getRegion("bg_gray"));
            backgroundOverlay = null;
        }

        backgroundRight = new Scene(game.uiSkin.getRegion("bg2"));
        // Anchors the right panel to the right edge: x = 1280 minus its width.
        backgroundRight.setPosition(1280.0F - backgroundRight.getWidth(), 0.0F);
    }

    /**
     * Animates the menu in: the play button grows from scale 0 while the side buttons slide up to
     * y = 60 over 2 s. Touches on side buttons are ignored until the whole group completes.
     */
    public final void showMenuButtons() {
        this.buttonsReady = false;
        // A parallel group runs every tween at once, so the callback fires after the longest, the
        // 2 s slides.
        ActionGroup group = ActionGroup.obtainParallel();
        group.add(ActionFactory.to(this.playButton, SceneFactory.SCALE_XY, 1.0F).scaleTo(1.0F, 1.0F));
        if (this.noAdsButton != null) {
            // On the POSITION_Y channel the value given to rotateTo is the target y, so each
            // button rises from -104, set in show(), to 60, a 164-unit climb over 2 s.
            group.add(ActionFactory.to(this.noAdsButton, SceneFactory.POSITION_Y, 2.0F).rotateTo(60.0F).setEasing(Easings.easeOut));
        }

        group.add(ActionFactory.to(this.musicOnButton, SceneFactory.POSITION_Y, 2.0F).rotateTo(60.0F).setEasing(Easings.easeOut));
        // This is the only target y that differs from 60.0.
        group.add(ActionFactory.to(this.musicOffButton, SceneFactory.POSITION_Y, 2.0F).rotateTo(60.5F).setEasing(Easings.easeOut));
        group.add(ActionFactory.to(this.howToPlayButton, SceneFactory.POSITION_Y, 2.0F).rotateTo(60.0F).setEasing(Easings.easeOut));
        group.add(ActionFactory.to(this.rateUsButton, SceneFactory.POSITION_Y, 2.0F).rotateTo(60.0F).setEasing(Easings.easeOut));
        group.setCallback(new ActionCallback() {
            @Override
            public void onEvent(int eventType, ActionEvent<?> source) {
                buttonsReady = true;
                // Forces exactly scale 1 so the pulse starts from a known size.
                playButton.setScale(1.0F, 1.0F);
                pulsePlayButton();
                game.showPrivacyPolicy(false);
            }
        });
        group.start(game.tweenManager);
    }

    /**
     * Loops between scale 1.0 and 1.15, one second each way; repeat(-1) makes it endless, and it
     * is cleared only when show() resets the tween manager.
     */
    public final void pulsePlayButton() {
        ActionGroup sequence = ActionGroup.obtain();
        sequence.add(ActionFactory.to(this.playButton, SceneFactory.SCALE_XY, 1.0F).scaleTo(1.15F, 1.15F));
        sequence.add(ActionFactory.to(this.playButton, SceneFactory.SCALE_XY, 1.0F).scaleTo(1.0F, 1.0F));
        sequence.repeat(-1, 0.0F);
        sequence.start(game.tweenManager);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Unprojects the touch into camera world coordinates so it can be compared with sprite
        // bounds laid out on the 1280-wide grid.
        Point touchPoint = new Point();
        touchPoint.set(screenX, screenY, 0.0F);
        game.camera.unproject(touchPoint);
        // A hit on the ad icon does not return, so the same touch still goes through the button
        // checks below.
        if (nativeAdIcon != null && game.getNativeAdIcon() != null) {
            if (nativeAdIcon.getBounds().contains(touchPoint.x, touchPoint.y)) {
                game.logEvent("CLICKED_NATIVE_AD_ICON_FROM_SPLASH", true);
                game.playClickSound();
                game.openNativeAd();
            }
        }
        // The play button responds even before buttonsReady, while it is still growing in.
        if (this.playButton.getBounds().contains(touchPoint.x, touchPoint.y) && inputEnabled) {
            inputEnabled = false;
            game.logEvent("CLICKED_PLAY_BUTTON_FROM_SPLASH", true);
            game.playClickSound();
            // A saved game takes priority and opens the pause dialog; otherwise, when play mode
            // cannot be asked, the stored orientation picks the game screen directly, and only in
            // the remaining case is the play-mode dialog shown.
            if (controller.hasSave()) {
                new PauseDialog(game).show(game.uiStage);
            } else if (!game.canAskForPlaymode()) {
                if (game.isPlayingLandscape()) {
                    game.logEvent("PLAYING_LANDSCAPE_MODE", true);
                    game.setLastPlayingMode("landscape");
                    game.setScreen(game.landscapeScreen);
                } else {
                    game.logEvent("PLAYING_PORTRAIT_MODE", true);
                    game.setLastPlayingMode("portrait");
                    game.setScreen(game.portraitScreen);
                }
            } else {
                new SkipGameDialog(game).show(game.uiStage);
            }
            // Each branch above only opens a dialog or switches screens, so input is restored
            // before touchDown returns.
            inputEnabled = true;
        }

        if (this.buttonsReady) {
            // Music ignores inputEnabled, so each tap starts its own animation and each callback
            // toggles the setting again.
            if (this.musicOnButton.getBounds().contains(touchPoint.x, touchPoint.y) || this.musicOffButton.getBounds().contains(touchPoint.x, touchPoint.y)) {
                game.playClickSound();
                this.animateButtonPress("music");
            } else if (this.howToPlayButton.getBounds().contains(touchPoint.x, touchPoint.y)&& inputEnabled) {
                game.playClickSound();
                inputEnabled = false;
                this.animateButtonPress("help");
            } else if (this.noAdsButton != null && this.noAdsButton.getBounds().contains(touchPoint.x, touchPoint.y)&& inputEnabled) {
                game.playClickSound();
                inputEnabled = false;
                this.animateButtonPress("noAds");
                game.logEvent("FROM_SPLASH_CLICKED_ON_NO_ADS_BUTTON", true);
            } else if (this.rateUsButton.getBounds().contains(touchPoint.x, touchPoint.y) && inputEnabled) {
                game.playClickSound();
                inputEnabled = false;
                this.animateButtonPress("rateUs");
                game.logEvent("FROM_SPLASH_CLICKED_ON_RATE_BUTTON", true);
            }
        }

        // Returning false leaves the touch unconsumed; since the stage is first in the
        // multiplexer, this screen only sees touches the stage did not handle.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void show() {
        // Clearing the stage and resetting tweens removes actors and running animations left from
        // an earlier show(), including the endless play-button pulse.
        game.uiStage.clear();
        game.tweenManager.reset();
        // Stage first, so open dialogs receive touches before the menu buttons do.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(game.uiStage);
        multiplexer.addProcessor(this);
        Engine.input.setInputProcessor(multiplexer);

        this.trickLeadSeat = "";
        this.trickLeadCard = null;
        this.rewardedAdDue = false;
        if(!game.isNoAdsPurchased()){
            this.nativeAdIcon = new AdBanner(new Scene(game.uiSkin.getRegion("adBg")), new Scene(game.uiSkin.getRegion("adFrame")));
            // Right edge of the ad icon sits at x = 1270, at the same y = 60 the side buttons
            // slide to.
            this.nativeAdIcon.setPosition(1270.0F - this.nativeAdIcon.getWidth(), 60.0F);
            this.nativeAdIcon.fadeIn(0.2F, game.tweenManager);
        }
        game.calFont18.setColor(Color.white);
        game.calFont15.setColor(Color.white);
        shown = true;
        loadBackground();
        titleSprite.setPosition(1280.0f/2-titleSprite.getWidth()/2,320f);
        playButton.show();
        // Starts at scale 0 so showMenuButtons grows it to full size.
        playButton.setScale(0.0F, 0.0F);

        if (!game.isNoAdsPurchased()) {
            noAdsButton = new Scene(game.uiSkin.getRegion("no-ads2"));
            noAdsButton.show();
            // y = -104 puts the button below the visible area, ready to slide up.
            noAdsButton.setPosition(537, -104);
        }
        musicOnButton = new Scene(game.uiSkin.getRegion("music-on"));
        musicOnButton.show();
        musicOffButton = new Scene(game.uiSkin.getRegion("music-off"));
        musicOffButton.show();
        howToPlayButton = new Scene(game.uiSkin.getRegion("how-to-play"));
        howToPlayButton.show();
        rateUsButton = new Scene(game.uiSkin.getRegion("rate-us"));
        rateUsButton.show();
        // Without the no-ads button the other three are centred around the help button, 110 apart:
        // for a help width of 100, help x = 595, music 485, rate 705. With ads the four sit at
        // fixed x 437, 537, 637, 737.
        if (game.isNoAdsPurchased()) {
            howToPlayButton.setPosition(1280.0F / 2.0F - howToPlayButton.getWidth() / 2.0F + 5.0F, -104.0F);
            musicOnButton.setPosition(howToPlayButton.getX() - 110.0F, -104.0F);
            musicOffButton.setPosition(howToPlayButton.getX() - 110.0F, -104.0F);
            rateUsButton.setPosition(howToPlayButton.getX() + 110.0F, -104.0F);
        } else {
            howToPlayButton.setPosition(637.0f, -104.0F);
            musicOnButton.setPosition(437.0f, -104.0F);
            musicOffButton.setPosition(437.0f, -104.0F);
            rateUsButton.setPosition(737.0f, -104.0F);
        }

        showMenuButtons();
        game.playMusicIfIdle();
        // The banner is hidden now and made visible 2 s later by the delayed task, matching the
        // slide-in duration.
        game.hideBanner();

        // Delay task
        DelayTimer.schedule(new DelayTimer.DelayTask() {
            @Override
            public void run() {
                game.setBannerVisible(true);
            }
        }, 2.0F);

        inputEnabled = true;

        // Added after the stage was cleared at the top of show(), so repeated show() calls do not
        // stack copies of this strip.
        AdView2 appsStrip = new AdView2(game,"com.mggames.card29",true,game.getDeviceDetails());
        appsStrip.setPosition(0,0);
        game.uiStage.addActor(appsStrip);
    }

    @Override
    public boolean keyDown(int keycode) {
        // 4 is the Android back key
        if(keycode == 131 || keycode == 4){
            // Either branch handles the key, yet keyDown still returns false.
            if(game.isExitAdReady()){
                game.showExitAd();
            }else{
                new ExitDialog(game).show(game.uiStage);
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public void resize(int width, int height) {

    }
}
