/*
 * Acts as the top-level game object: it owns the shared batch, camera, UI stage, shape drawer,
 * sounds, fonts and persisted settings, and forwards platform services through an optional bridge.
 * create() opens the preferences store, builds the fixed 1280x720 camera, the stage and the shape
 * drawer, then shows LoadingScreen; the sound fields are not assigned in this class. render()
 * clears the screen, advances tweenManager, draws the current screen inside an open batch, then
 * the UI stage, then toasts. Every setter writes through prefs and flushes at once. Banner, native
 * and rewarded ad calls are skipped once isNoAdsPurchased() is true.
 */
package unnamed;

public class CardGameScreen extends BaseGame{
	/**
	 * Null when no bridge is supplied; every method here that uses it checks for null first, then
	 * either falls back or does nothing.
	 */
	public GameView platformBridge;
	/**
	 * Static and starting true; the two orientation setters change it, and getDialogBackground
	 * reads it to choose the skin drawable.
	 */
	public static boolean landscape = true;
	/**
	 * Null until create() runs; until then the getters return their defaults and the setters write
	 * nothing.
	 */
	public GamePrefs prefs;
	/**
	 * Fixed at 1280x720 in create() and never resized; its combined matrix projects the batch and
	 * drawDimOverlay.
	 */
	public ScreenViewport camera;
    public Event uiStage;
	public BackgroundMusic mainMusic;
	public SoundEffect swipeSound, bidSound16, bidSound17, bidSound18, bidSound19, bidSound20, bidSound21, bidSound22, bidSound23, bidSound24, bidSound25, bidSound26, bidSound27, bidSound28, bidSound29, gameWonSound, clickSound, turnSound, clubSound, diamondSound, heartSound, spadeSound, gameLostSound, flipCardSound, roundWonSound, welcomeSound, roundLostSound;
	// pass.mp3, loaded by LoadingScreen and played when a seat passes its bid.
	public SoundEffect passSound;
	public SceneStage batch;
	public Backdrop calFont28, brFont30, calFont75, calFont15, calFont50, calFont25, brFont50, calFont18, brFont35, brFont20, defaultFont;    
	public UiSkin uiSkin;
	public SplashScreen menuScreen;
	public ShapeDrawer shapeDrawer;
    public DisposableList assetManager = new DisposableList();
    /**
     * Updated once per frame in render(); animateBounce and runDelayed start their sequences on
     * it, so those sequences pause whenever render() is not called.
     */
    public TransformHolder tweenManager = new TransformHolder();
    public GameplayScreen landscapeScreen;
    public CardGameScreen2 portraitScreen;

    public CardGameScreen(GameView platformBridge){
		this.platformBridge = platformBridge;
	}

	/**
	 * Returns 0 while prefs is null or before setTotalGamesPlayed has stored a value.
	 */
	public int getTotalGamesPlayed(){
		if(prefs != null && prefs.contains("totalGamesPlayed")){
			return prefs.getInteger("totalGamesPlayed");
		}else{
			return 0;
		}
	}

	public int getTotalGamesWon(){
		if(prefs != null && prefs.contains("totalGamesWon")){
			return prefs.getInteger("totalGamesWon");
		}else{
			return 0;
		}
	}

	/**
	 * With no bridge, returns the fixed fallback 19.
	 */
	public int getVersionCode(){
		if(platformBridge != null){
			return platformBridge.getVersionCode();
		}
		return 19;
	}

	/**
	 * With prefs loaded, an unset key counts as on. With no prefs, vibration reads as off.
	 */
	public boolean isVibrationOn(){
		if(prefs != null){
			return prefs.getBoolean("vibrationStatus", true);
		}
		return false;
	}

	public void hideBanner(){
		if(platformBridge != null){
			platformBridge.hideBanner();
		}
	}

	public boolean isBannerShown(){
		if(platformBridge != null){
			return platformBridge.isBannerShown();
		}
		return false;
	}

	public boolean isPlayingLandscape(){
		if(prefs != null && prefs.contains("playing_landscape")){
			return prefs.getBoolean("playing_landscape");
		}
		return true;
	}

	/**
	 * A missing key yields true, and a stored key is returned as stored. A fresh install therefore
	 * plays at high speed until setPlayingWithHighSpeed(false) is written.
	 */
	public boolean isPlayingWithHighSpeed(){
		if(prefs != null && prefs.contains("playingWithHighSpeed")){
			return prefs.getBoolean("playingWithHighSpeed", false);
		}
		return true;
	}

	public void logEvent(String event, boolean value){
		if (platformBridge != null) {
			platformBridge.logEvent(event, value);
		}
	}

	public void onGameStart(){
		if (platformBridge != null) {
			platformBridge.notifyGameStart();
		}
	}

	public void onLoadingDone(){
		if (platformBridge != null) {
			platformBridge.onLoadingDone();
		}
	}

	public boolean launchApp(String pkg){
		if(platformBridge != null){
			return platformBridge.launchApp(pkg);
		}
		return false;
	}

	public void openUrl(String url){
		if (platformBridge != null) {
			platformBridge.openUrl(url);
		}
	}

	/**
	 * Only bids 16 to 28 make a sound. Any other bid is silently ignored, and bidSound29 is never
	 * played from here.
	 */
	public void playBidSound(int bid){
		if(isSoundOn()){
			if(bid == 16){
				bidSound16.play();
			}else if(bid == 17){
				bidSound17.play(); 
			}else if(bid == 18){
				bidSound18.play();
			}else if(bid == 19){
				bidSound19.play();
			}else if(bid == 20){
				bidSound20.play();
			}else if(bid == 21){
				bidSound21.play();
			}else if(bid == 22){
				bidSound22.play();
			}else if(bid == 23){
				bidSound23.play();
			}else if(bid == 24){
				bidSound24.play();
			}else if(bid == 25){
				bidSound25.play();
			}else if(bid == 26){
				bidSound26.play();
			}else if(bid == 27){
				bidSound27.play();
			}else if(bid == 28){
				bidSound28.play();
			}
		}
	}

	public void playFlipCardSound(){
		if(isSoundOn()){
			// The volume applies only to this playback id, so other flip sounds that are already
			// playing keep their own volume.
			long id = flipCardSound.play();
			flipCardSound.setVolume(id, 0.6f);
		}
	}

	public void playClickSound(){
		if(isSoundOn()){
			long id = clickSound.play();
			clickSound.setVolume(id, 0.3f);
		}
	}

	public void playGameLostSound(){
		if(isSoundOn()){
			gameLostSound.play();
		}
	}

	public void playGameWonSound(){
		if(isSoundOn()){
			gameWonSound.play();
		}
	}

	public void playMusicIfIdle(){
		// The isPlaying check keeps repeated calls from restarting the track. mainMusic must be
		// assigned before this runs, or it throws.
		if(isMusicOn() && !mainMusic.isPlaying()){
			mainMusic.play();
		}
	}	

	public void playSuitSound(String suit){
		if(isSoundOn()){
			// Only the exact lowercase names match; any other string plays nothing.
			if(suit.equals("club")){
				clubSound.play();
			}else if(suit.equals("diamond")){
				diamondSound.play();
			}else if(suit.equals("heart")){
				heartSound.play();
			}else if(suit.equals("spade")){
				spadeSound.play();
			}
		}
	}

	public void playRoundLostSound(){
		if(isSoundOn()){
			roundLostSound.play();
		}
	}

	public void playRoundWonSound(){
		if(isSoundOn()){
			roundWonSound.play();
		}
	}

	public void playSwipeSound(){
		if(isSoundOn()){
			swipeSound.play();
		}
	}

	public void playTurnSound(){
		if(isSoundOn()){
			turnSound.play();
		}
	}

	public void playWelcomeSound(){
		if(isSoundOn()){
			welcomeSound.play();
		}
	}

	public void exitApp(){
		// When no-ads is purchased, or there is no bridge, the app exits through Engine.app
		// directly and skips the bridge's exit handling.
		if(platformBridge != null && !isNoAdsPurchased()){
			platformBridge.exitApp();	
		}else{
			Engine.app.exit();
		}
	}	

    public final void setAppMuted(boolean muted) {
		// create() and setMusicStatus pass the inverse of the music setting, so the platform is
		// muted exactly when music is off.
		if (platformBridge != null) {
			platformBridge.setAppMuted(muted);
		}
    }

	@Override
    public void dispose(){
		// Each resource is null-checked in case create() never ran; ResourceReleaser.releaseAll
		// still runs in every case.
		if(batch != null)batch.dispose();
        if(assetManager != null)assetManager.dispose();
		if(uiStage != null)uiStage.dispose();
		if(shapeDrawer != null)shapeDrawer.dispose();
        ResourceReleaser.releaseAll();
    }

	public void setCanAskForPlaymode(boolean canAsk){
		if(prefs != null){
			prefs.putBoolean("can_ask_for_playmode", canAsk);
			prefs.flush();
		}
	}

	public void setLastPlayingMode(String lastPlayingMode){
		if(prefs != null){
			prefs.putString("lastPlayingMode", lastPlayingMode);
			prefs.flush();
		}
	}

	@Override
    public void create(){
		// Preferences come first because the final setAppMuted(!isMusicOn()) reads them. The
		// camera is updated before the stage viewport receives it. The Scene accessor is
		// registered before any animateBounce call can need it.
		prefs = Engine.app.getPreferences("my-card-game-29-prefs");
		batch = new SceneStage();
		defaultFont = new Backdrop();
		camera = new ScreenViewport();
		camera.setToOrtho(false, 1280f, 720f);
		camera.update();
		uiStage = new UiStage(new StretchViewportAdapter(Scaling.stretch, 1280f, 720f, camera));
		ActionFactory.registerAccessor(Scene.class, new SceneFactory());
		shapeDrawer = new ShapeDrawer();
		shapeDrawer.setAutoShapeType(true);
		setScreen(new LoadingScreen(this));
        Engine.input.setCatchBackKey(true);
        setAppMuted(!isMusicOn());
    }

	public void setMusicStatus(boolean status){
		if(prefs != null){
			prefs.putBoolean("musicStatus", status);
			prefs.flush();
			// Mute follows the stored value. When prefs is null, neither the setting nor the mute
			// state changes.
			setAppMuted(!status);
		}
	}

	@Override
	public void resize(int width,int height){
		super.resize(width,height);
		// Only the stage viewport follows the window size; the camera stays at 1280x720.
		uiStage.getViewport().update(width, height);
	}

	public void setNoAdsPurchased(boolean status){
		if(prefs != null){
			prefs.putBoolean("card29_noads_purchased", status);
			prefs.flush();
		}
	}

	@Override
    public void render(){
	    Engine.gl.glClearColor(1, 1, 1, 1 );
        Engine.gl.glClear( 16384 );
		// The batch is already begun when super.render() runs, so the active screen draws into an
		// open batch. The stage draws only after batch.end(), and the last pass draws toasts above
		// the UI.
		batch.setProjectionMatrix(camera.combined);
        // Tweens advance before drawing, so every scene is drawn with this frame's animation
        // values.
        tweenManager.update(Engine.graphics.getDeltaTime());
		batch.begin();
		super.render();
		batch.end();
		uiStage.act();    
		uiStage.draw();   
		batch.begin();
		Toasts.draw(batch);		
		batch.end(); 
    }

	public void setPlayingLandscape(boolean status){
		if(prefs != null){
			prefs.putBoolean("playing_landscape", status);
			prefs.flush();
		}
	}

	public void setPlayingWithHighSpeed(boolean status){
		if(prefs != null){
			prefs.putBoolean("playingWithHighSpeed", status);
			prefs.flush();
		}
	}

	public void animateBounce(Scene scene, final Callback callback) {
		final ActionSequence sequence = ActionSequence.createSequence();
		// The scene shrinks to 0.9 over 0.1 s and returns to 1 over another 0.1 s, 0.2 s in all; a
		// null callback is ignored.
		sequence.push(ActionFactory.to(scene, SceneFactory.SCALE_XY, 0.1f).target(0.9f,0.9f));
		sequence.push(ActionFactory.to(scene, SceneFactory.SCALE_XY, 0.1f).target(1f,1f));
		sequence.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {
				if (callback != null) callback.run();
			}
		});
		// Driven by tweenManager, which render() updates each frame, so the animation only
		// advances while rendering.
		sequence.start(tweenManager);
    }

	public void setSoundStatus(boolean status){
		if(prefs != null){
			prefs.putBoolean("soundStatus", status);
			prefs.flush();
		}
	}

    public void animatePulse(ImageActor actor, final Callback callback) {
		// Same shape as animateBounce but longer, 0.15 s each way, 0.3 s in all. It runs as an
		// actor action, so it advances when the actor is acted on, not through tweenManager.
		actor.addAction(
			Actions.sequence(
				Actions.scaleTo(0.9f, 0.9f, 0.15f),
				Actions.scaleTo(1f, 1f, 0.15f),
				Actions.run(new Runnable() {
					public void run() { 
						if (callback != null) callback.run(); 
					}
				})
			)
    	);
	}

    public void setTheme(int theme){
		if(prefs != null){
			prefs.putInteger("theme", theme);
			prefs.flush();
		}
    }

	public boolean canAskForPlaymode(){
        if(prefs != null && prefs.contains("can_ask_for_playmode")){
            return prefs.getBoolean("can_ask_for_playmode");
        }else{
			// Defaults to true, so the play-mode question stays allowed until
			// setCanAskForPlaymode(false) is stored.
			return true;
		}
	}

	public void setTotalGamesPlayed(int totalGamesPlayed){
		if(prefs != null){
			prefs.putInteger("totalGamesPlayed", totalGamesPlayed);
			prefs.flush();
		}
	}

	public boolean isExitAdReady(){
		if(platformBridge != null){
			return platformBridge.isExitAdReady();
		}
		return false;
	}

	public void setTotalGamesWon(int totalGamesWon){
		if(prefs != null){
			prefs.putInteger("totalGamesWon", totalGamesWon);
			prefs.flush();
		}
	}

	public void setLandscapeOrientation(){
		landscape = true;
		// Persists the choice, so isPlayingLandscape() returns true afterwards even when the
		// bridge ignores the request.
		setPlayingLandscape(true);
		if(platformBridge != null){
			platformBridge.requestLandscape();
		}else{
			// Desktop fallback resizes the window to a landscape shape. setPortraitOrientation uses 480x800 for
			// portrait.
			Engine.app.getGraphics().setWindowedMode(1280, 720);
		}
	}

	public void setVibrationStatus(boolean status){
		if(prefs != null){
			prefs.putBoolean("vibrationStatus", status);
			prefs.flush();
		}
	}

    public void setPortraitOrientation(){
		// Unlike setLandscapeOrientation, this does not persist the orientation preference.
		landscape = false;
		if(platformBridge != null){
			platformBridge.requestPortrait();
		}else{
			Engine.app.getGraphics().setWindowedMode(480, 800);
	    }
	}	
	
	public void shareGame(){
		if(platformBridge != null){
			platformBridge.shareGame();
		}
	}
	
	public void runDelayed(float time, final Callback callback) {
		// The parallel sequence holds only a delay. The callback therefore fires after time
		// seconds of tweenManager updates, and those updates stop when render() stops.
		final ActionSequence sequence = ActionSequence.createParallel();
		sequence.delay(time);
		sequence.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {
				if (callback != null) callback.run();
			}
		});
		sequence.start(tweenManager);
    }

	public void setBannerVisible(boolean show){
		if(platformBridge != null && !isNoAdsPurchased()){
			platformBridge.setBannerVisible(show);
		}
	}

	/**
	 * Uses a wall-clock timer rather than tweenManager, so it keeps running even when render()
	 * is not called.
	 */
	public void runAfterDelay(float seconds, final Callback callback) {       
        DelayTimer.schedule(new DelayTimer.DelayTask() {
			public void run() {
				if(callback != null)callback.run();
			}
		}, seconds);
	}
	
	public void showExitAd(){
		if(platformBridge != null){
			platformBridge.showExitAd();
		}
	}

	public void drawDimOverlay(Batch batch, float x, float y, float width, float height){
		// Ends the caller's batch so the shape drawer can draw, then begins it again. The caller
		// must pass a batch that is already begun, which leaves it begun on return.
		batch.end();
		Engine.gl.glEnable(3042);
		Engine.gl.glBlendFunc(770, 771);
		shapeDrawer.setProjectionMatrix(camera.combined);
		shapeDrawer.begin(ShapeDrawer.ShapeType.Filled);
		// Black at a fixed 0.6 alpha, in the main camera's 1280x720 coordinates.
		shapeDrawer.setColor(0, 0 , 0 ,0.6f);
		shapeDrawer.rect(x, y, width, height);
		shapeDrawer.end();
		Engine.gl.glDisable(3042);
		batch.begin();
	}

	public void showBanner(){
		if(platformBridge != null && !isNoAdsPurchased()){
			platformBridge.showBanner();
		}
	}

	public void drawTintedOverlay(Batch batch, float x, float y, float width, float height, float alpha){
		batch.end();
		Engine.gl.glEnable(3042);
		Engine.gl.glBlendFunc(770, 771);
		// Uses the portraitScreen camera, unlike drawDimOverlay, so portraitScreen must be set or this
		// throws NullPointerException.
		shapeDrawer.setProjectionMatrix(portraitScreen.camera.combined);
		shapeDrawer.begin(ShapeDrawer.ShapeType.Filled);
		// The caller picks the opacity: 0 leaves the area unchanged, and 1 paints it solid black.
		shapeDrawer.setColor(0, 0 , 0 ,alpha);
		shapeDrawer.rect(x, y, width, height);
		shapeDrawer.end();
		Engine.gl.glDisable(3042);
		batch.begin();
	}

	public void showMoreApps(){
		if(platformBridge != null){
			platformBridge.showMoreApps();
		}
	}

	public String getDeviceDetails(){
		if(platformBridge != null){
			return platformBridge.getDeviceDetails();
		}
		// The desktop fallback is a JSON object holding only LOCALE set to en.
		return "{\"LOCALE\":\"en\"}";
	}  

	public void openNativeAd(){
		if(platformBridge != null && !isNoAdsPurchased()){
			platformBridge.openNativeAd();
		}
	}

	public Drawable getDialogBackground(){
		// uiSkin is not assigned in this class, so it must be set before this is called.
		return landscape ? uiSkin.getDrawable("dialogBgL") : uiSkin.getDrawable("dialogBg");
	}
	
	public void showRewardedVideo(){
		if(platformBridge != null && !isNoAdsPurchased()){
			platformBridge.showRewardedAd();
		}
	}

	public String getLastPlayingMode() {
		if (prefs != null && prefs.contains("lastPlayingMode")) {
			return prefs.getString("lastPlayingMode");
		}
		// With no stored mode, returns "landscape", which matches the landscape defaults elsewhere
		// in this class.
		return "landscape";
	}

	public void showPrivacyPolicy(boolean force){
		if(platformBridge != null){
			platformBridge.showPrivacyPolicy(force);
		}
	}

	public boolean isMusicOn(){
		if(prefs != null){
			return prefs.getBoolean("musicStatus", true);
		}
		return false;
	}

	public void rateGame(boolean force){
		if(platformBridge != null){
			platformBridge.rateGame(force);
		}
	}
	
	public Scene getNativeAdIcon(){
		if(platformBridge != null && !isNoAdsPurchased()){
			return platformBridge.getNativeAdIcon();
		}
		return null;
	}

	public void showToast(String message){
		if(platformBridge != null){
			platformBridge.showToast(message);
		}else{
			// Without a bridge, the message goes to Toasts, which render() draws in its last batch
			// pass.
			Toasts.makeText(message, 2000L).show();
		}
	}
	
	public Scene getBannerSprite(){
		if(platformBridge != null && !isNoAdsPurchased()){
			return platformBridge.getBannerSprite();
		}
		return null;
	}

	public void stopMusic(){
		if(mainMusic.isPlaying()){
			mainMusic.stop();
		}
	}

	public boolean isNoAdsPurchased() {
		// Runs on every ad-gated call. On the first call with no stored key, it writes false and
		// flushes.
		if (prefs != null && prefs.contains("card29_noads_purchased")) {
			return prefs.getBoolean("card29_noads_purchased");
		}else{
			setNoAdsPurchased(false);
		}
		return false;
	}

	public void vibrateIfEnabled(){
		if(isVibrationOn()){
			Engine.input.vibrate(250);
		}
	}

	public boolean isSoundOn(){
		if(prefs != null){
			return prefs.getBoolean("soundStatus", true);
		}
		return false;
	}

	public int getTheme(){
		if(prefs != null && prefs.contains("theme")){
			return prefs.getInteger("theme");
		}
		// Theme 1 is returned until setTheme stores another value.
		return 1;
	}
}
