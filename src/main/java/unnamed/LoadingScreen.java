/*
 * Shows a centred logo and progress bar while a packed zip of assets is opened and loaded, then
 * builds the skin, fonts and sounds and switches to the first screen. render drives everything. On
 * its first call it releases the pack, wires loaders onto a new asset manager stored on game, and
 * queues every asset through queueAssets and queueFontsAndSounds. On later calls it advances
 * loading until update reports completion, then runs createSkin (which calls
 * createDialogBackgrounds) and loadGameAssets, creates the three screens and hands control to the
 * menu screen. The key strings in each queue method must match the ones read back in createSkin
 * and loadGameAssets.
 */
package unnamed;

import java.util.zip.ZipFile;

/** Pack-based loading screen that bootstraps atlases, audio, and the splash/gameplay screens. */
public class LoadingScreen implements Screen {

    /**
     * Shared game object; render stores the asset manager, skin, fonts, sounds and screens on it.
     */
    public CardGameScreen game;
    public Texture logoTexture;
    /**
     * Sized to the logo in the constructor, so the bar and the logo cover the same rectangle when
     * both are centred.
     */
    public LoadingBar progressBar;
    public Batch batch;
    /**
     * Set on the first render so that pack setup and queueing run once; later frames only advance
     * loading.
     */
    public boolean assetsQueued;
    /**
     * Guards the one-time switch so the skin and screens are built once, even if update keeps
     * reporting completion on later frames.
     */
    public boolean assetsLoaded;

    /**
     * Builds only what the loading screen itself draws; no pack asset is touched until the first
     * render.
     */
    public LoadingScreen(final CardGameScreen game) {
        this.game = game;
        batch = new SpriteBatch();
        logoTexture = new Texture(Engine.files.internal("logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        progressBar = new LoadingBar();
        progressBar.setColor(Color.valueOf("ffca08"));
        progressBar.setVisible(true);
        progressBar.setWidth(logoTexture.getWidth());
        progressBar.setHeight(logoTexture.getHeight());
    }

    @Override
    public void render(float delta) {
        Engine.gl.glClearColor(0, 0, 0, 1);
        Engine.gl.glClear(16384); // color buffer bit

        // The batch draws in the game camera's space; the centring below assumes a 1280 by 720
        // view.
        batch.setProjectionMatrix(game.camera.combined);
        batch.begin();

        if (!assetsQueued) {
            // Set before the try, so a failure during setup is printed and not retried on later
            // frames.
            assetsQueued = true;
            try {
                // The pack is released to a file entry so it can be opened as a ZipFile; the atlas
                // and texture paths queued below are resolved inside this archive.
                FileEntry packedFile = ResourceReleaser.release("horse.pack");

                ZipFile zipFile = new ZipFile(packedFile.file());
                ZipFileSource source = new ZipFileSource(zipFile);
                // The new manager replaces any manager already on game; the atlas and texture
                // loaders share the same zip source.
                game.assetManager = new DisposableList(source);
                game.assetManager.setLoader(TextureAtlas.class, new AtlasLoader(source));
                game.assetManager.setLoader(Texture.class, new TextureFileLoader(source));

                // One audio backend is shared by the sound and music loaders.
                AudioBackend audio = new AudioBackend();
                game.assetManager.setLoader(SoundEffect.class, new SoundEffectLoader(audio));
                game.assetManager.setLoader(BackgroundMusic.class, new BackgroundMusicLoader(audio));

                // Textures and the atlas are queued first, then fonts, sounds and music; all of
                // them load through the update calls on later frames.
                queueAssets();
                queueFontsAndSounds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The manager's progress is scaled by 100, so 0.25 shows as 25 on the bar.
            progressBar.setProgress(game.assetManager.getProgress() * 100.0f);
            if (game.assetManager.update() && !assetsLoaded) {
                assetsLoaded = true;
                // createSkin must run first: it creates game.uiSkin, which createDialogBackgrounds
                // fills and which later UI such as TutorialDialog reads.
                createSkin();
                loadGameAssets();
                // The three screens are built only after every asset is in place, and the menu
                // screen is the one shown first.
                game.menuScreen = new SplashScreen(game);
                game.landscapeScreen = new GameplayScreen(game);

                game.portraitScreen = new CardGameScreen2(game);

                game.setScreen(game.menuScreen);

                // Called after setScreen, so the menu screen is already current when the game is
                // told loading is done.
                game.onLoadingDone();
            }

            // Integer centring in the 1280 by 720 view: a 400 by 200 logo gives x 440 and y 260.
            // This replaces the y of 360 set in show on every frame.
            int x = (1280 - logoTexture.getWidth()) / 2;
            int y = (720 - logoTexture.getHeight()) / 2;

            progressBar.setPosition(x, y);
            // The bar is drawn before the logo, so the logo is drawn over it.
            progressBar.draw(batch, game.camera);
        }

        // Draw the logo centred
        batch.draw(logoTexture, (1280 - logoTexture.getWidth()) / 2,
                (720 - logoTexture.getHeight()) / 2);
        batch.end();
    }

    /**
     * Create semi-transparent background textures for dialogs.
     */
    public final void createDialogBackgrounds() {
        // Create gameplay dialog background (1280x720)
        Pixmap landscapePixmap = new Pixmap(1280, 720,
                Pixmap.Format.Alpha);
        landscapePixmap.setBlending(Pixmap.Blending.SourceOver);
        // The 0.6 alpha is set on a copy, so the shared Color.BLACK keeps its own.
        Color dimColor = new Color().set(Color.BLACK);
        // The whole pixmap is filled with black at 0.6 alpha, giving a dimming layer for dialogs.
        dimColor.a = 0.6f;
        landscapePixmap.setColor(dimColor);
        landscapePixmap.fill();
        GLTexture landscapeTexture = new Texture(landscapePixmap);

        // The pixmap is disposed as soon as the texture has been built from it; the skin keeps
        // only the texture.
        landscapePixmap.dispose();
        // Apply linear filtering for smooth scaling
        landscapeTexture.setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        // The landscape 1280 by 720 layer is stored under dialogBgL, and the portrait 720 by 1280
        // one below under dialogBg.
        game.uiSkin.add("dialogBgL", landscapeTexture);

        // Create portrait dialog background (720x1280)
        Pixmap portraitPixmap = new Pixmap(720,
                1280, Pixmap.Format.Alpha);
        portraitPixmap.setBlending(Pixmap.Blending.SourceOver);
        dimColor.a = 0.6f;
        portraitPixmap.setColor(dimColor);
        portraitPixmap.fill();
        GLTexture portraitTexture = new Texture(portraitPixmap);
        portraitPixmap.dispose();
        // Apply linear filtering for smooth scaling
        portraitTexture.setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        game.uiSkin.add("dialogBg", portraitTexture);
    }

    /**
     * Apply linear filtering to texture for smooth scaling
     */
    public final Texture applyLinearFilter(Texture texture) {
        // Returns the same texture, so the call can wrap assetManager.get inline in createSkin.
        texture.setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Apply linear filtering to BitmapFont texture for smooth scaling
     */
    public final Backdrop applyLinearFilterFont(Backdrop font) {
        // Only the texture behind the font's getRegion() is filtered; the same font object is
        // returned for inline use.
        GLTexture texture = font.getRegion().getTexture();
        texture.setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        return font;
    }

    /**
     * Runs only after the manager has finished loading, because get reads loaded assets; it copies
     * each font, each sound and the music onto fields of game.
     */
    public final void loadGameAssets() {
        // These names must match the keys queued in queueFontsAndSounds exactly, or get
        // finds nothing.
        game.calFont75 = applyLinearFilterFont(
                game.assetManager.get("cal75.fnt", Backdrop.class));
        game.calFont50 = applyLinearFilterFont(
                game.assetManager.get("cal50.fnt", Backdrop.class));
        game.calFont28 = applyLinearFilterFont(
                game.assetManager.get("cal28.fnt", Backdrop.class));
        game.calFont25 = applyLinearFilterFont(
                game.assetManager.get("cal25.fnt", Backdrop.class));
        game.calFont18 = applyLinearFilterFont(
                game.assetManager.get("cal18.fnt", Backdrop.class));
        game.calFont15 = applyLinearFilterFont(
                game.assetManager.get("cal15.fnt", Backdrop.class));
        game.brFont20 = applyLinearFilterFont(
                game.assetManager.get("br20.fnt", Backdrop.class));
        game.brFont30 = applyLinearFilterFont(
                game.assetManager.get("br30.fnt", Backdrop.class));
        game.brFont35 = applyLinearFilterFont(
                game.assetManager.get("br35.fnt", Backdrop.class));
        game.brFont50 = applyLinearFilterFont(
                game.assetManager.get("br50.fnt", Backdrop.class));

        game.clickSound = game.assetManager.get("sound/click.mp3", SoundEffect.class);
        game.swipeSound = game.assetManager.get("sound/swipe.mp3", SoundEffect.class);
        game.gameLostSound = game.assetManager.get("sound/final score lose.mp3", SoundEffect.class);
        game.gameWonSound = game.assetManager.get("sound/final score win.mp3", SoundEffect.class);
        game.flipCardSound = game.assetManager.get("sound/flip_card.mp3", SoundEffect.class);
        game.roundLostSound = game.assetManager.get("sound/Round 1 lost.mp3", SoundEffect.class);
        game.roundWonSound = game.assetManager.get("sound/Round 1 win.mp3", SoundEffect.class);
        game.clubSound = game.assetManager.get("sound/club.mp3", SoundEffect.class);
        game.diamondSound = game.assetManager.get("sound/diamond.mp3", SoundEffect.class);
        game.heartSound = game.assetManager.get("sound/heart.mp3", SoundEffect.class);
        game.spadeSound = game.assetManager.get("sound/spade.mp3", SoundEffect.class);
        game.welcomeSound = game.assetManager.get("sound/welcome.mp3", SoundEffect.class);
        game.turnSound = game.assetManager.get("sound/turn-sound.mp3", SoundEffect.class);
        // Thirteen bid sounds, one for each value from 16 to 28, each read from sound/<value>.mp3.
        game.bidSound16 = game.assetManager.get("sound/16.mp3", SoundEffect.class);
        game.bidSound17 = game.assetManager.get("sound/17.mp3", SoundEffect.class);
        game.bidSound18 = game.assetManager.get("sound/18.mp3", SoundEffect.class);
        game.bidSound19 = game.assetManager.get("sound/19.mp3", SoundEffect.class);
        game.bidSound20 = game.assetManager.get("sound/20.mp3", SoundEffect.class);
        game.bidSound21 = game.assetManager.get("sound/21.mp3", SoundEffect.class);
        game.bidSound22 = game.assetManager.get("sound/22.mp3", SoundEffect.class);
        game.bidSound23 = game.assetManager.get("sound/23.mp3", SoundEffect.class);
        game.bidSound24 = game.assetManager.get("sound/24.mp3", SoundEffect.class);
        game.bidSound25 = game.assetManager.get("sound/25.mp3", SoundEffect.class);
        game.bidSound26 = game.assetManager.get("sound/26.mp3", SoundEffect.class);
        game.bidSound27 = game.assetManager.get("sound/27.mp3", SoundEffect.class);
        game.bidSound28 = game.assetManager.get("sound/28.mp3", SoundEffect.class);
        game.passSound = game.assetManager.get("sound/pass.mp3", SoundEffect.class);
         game.mainMusic = game.assetManager.get("sound/music.mp3", BackgroundMusic.class);
         // Music is set to loop at volume 0.05; nothing here starts playback.
         game.mainMusic.setLooping(true);
         game.mainMusic.setVolume(0.05f);


        // Font for toasts
        Backdrop toastFont = applyLinearFilterFont(
                game.calFont18);
        // Toasts get the same object as game.calFont18, so a later change to one also affects the
        // other.
        Toasts.setFont(toastFont);
    }

    /**
     * Queues all fonts and sounds.
     */
    public final void queueFontsAndSounds() {
        // Only queues the assets; nothing can be read back with get until update reports
        // completion in render.
        DisposableList assets = game.assetManager;
        assets.load("cal75.fnt", Backdrop.class);
        assets.load("cal50.fnt", Backdrop.class);
        assets.load("cal28.fnt", Backdrop.class);
        assets.load("cal25.fnt", Backdrop.class);
        assets.load("cal18.fnt", Backdrop.class);
        assets.load("cal15.fnt", Backdrop.class);
        assets.load("br20.fnt", Backdrop.class);
        assets.load("br30.fnt", Backdrop.class);
        assets.load("br35.fnt", Backdrop.class);
        assets.load("br50.fnt", Backdrop.class);

         assets.load("sound/click.mp3", SoundEffect.class);
        assets.load("sound/swipe.mp3", SoundEffect.class);
        assets.load("sound/final score lose.mp3", SoundEffect.class);
        assets.load("sound/final score win.mp3", SoundEffect.class);
        assets.load("sound/flip_card.mp3", SoundEffect.class);
        assets.load("sound/Round 1 lost.mp3", SoundEffect.class);
        assets.load("sound/Round 1 win.mp3", SoundEffect.class);
        assets.load("sound/club.mp3", SoundEffect.class);
        assets.load("sound/diamond.mp3", SoundEffect.class);
        assets.load("sound/heart.mp3", SoundEffect.class);
        assets.load("sound/spade.mp3", SoundEffect.class);
        assets.load("sound/welcome.mp3", SoundEffect.class);
        assets.load("sound/turn-sound.mp3", SoundEffect.class);
        assets.load("sound/pass.mp3", SoundEffect.class);
        // Covers 16 to 28 inclusive, 13 sounds, matching the bidSound fields set in
        // loadGameAssets.
        for (int i = 16; i <= 28; i++) {
            assets.load("sound/" + i + ".mp3", SoundEffect.class);
        }
        // Music has its own type, so it goes through the BackgroundMusicLoader registered in
        // render.
        assets.load("sound/music.mp3", BackgroundMusic.class);
    }

    /**
     * Runs after loading completes: it filters the atlas textures, builds game.uiSkin from the
     * atlas, then adds the standalone textures under short keys.
     */
    public final void createSkin() {
        DisposableList assets = game.assetManager;
        TextureAtlas skinAtlas = assets.get("graphics.atlas", TextureAtlas.class);
        // Filtering is set before the skin wraps the atlas, so every region drawn from it uses
        // linear filtering.
        for (GLTexture texture : skinAtlas.getTextures()) {
            texture.setFilter(
                    Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
        }

        game.uiSkin = new UiSkin(skinAtlas);

        // Keys drop only the .png extension, so card_distribution/image (12).png is stored as
        // card_distribution/image (12).
        for (int i = 1; i <= 94; i++) {
            game.uiSkin.add("card_distribution/image (" + i + ")", applyLinearFilter(assets.get("card_distribution/image (" + i + ").png", Texture.class)));
        }

        // Background keys are file names without folder or extension: backgrounds/bg_blue.jpg
        // becomes bg_blue.
        game.uiSkin.add("bg_blue", applyLinearFilter(assets.get("backgrounds/bg_blue.jpg", Texture.class)));
        game.uiSkin.add("bg_gray", applyLinearFilter(assets.get("backgrounds/bg_gray.jpg", Texture.class)));
        game.uiSkin.add("bg_green", applyLinearFilter(assets.get("backgrounds/bg_green.jpg", Texture.class)));
        game.uiSkin.add("bg_light_wood", applyLinearFilter(assets.get("backgrounds/bg_light_wood.jpg", Texture.class)));
        game.uiSkin.add("bg_wood_bright", applyLinearFilter(assets.get("backgrounds/bg_wood_bright.jpg", Texture.class)));
         game.uiSkin.add("bg_woods", applyLinearFilter(assets.get("backgrounds/bg_woods.jpg", Texture.class)));
         game.uiSkin.add("bg1", applyLinearFilter(assets.get("backgrounds/bg1.png", Texture.class)));

        for (int i = 1; i <= 6; i++) {
            // strip1 to strip6 are read from backgrounds/strip1.jpg to backgrounds/strip6.jpg.
            game.uiSkin.add("strip" + i, applyLinearFilter(assets.get("backgrounds/strip" + i + ".jpg",Texture.class)));
        }
        // Create dialog background texture programmatically
        createDialogBackgrounds();
    }

    /**
     * Each path here must match a get in createSkin, and the loops use the same index ranges
     * there: 1 to 6 for strips and 1 to 94 for card images.
     */
    public final void queueAssets() {
        DisposableList assets = game.assetManager;
        assets.load("graphics.atlas", TextureAtlas.class);

        assets.load("backgrounds/bg_blue.jpg", Texture.class);
        assets.load("backgrounds/bg_gray.jpg", Texture.class);
        assets.load("backgrounds/bg_green.jpg", Texture.class);
        assets.load("backgrounds/bg_light_wood.jpg", Texture.class);
        assets.load("backgrounds/bg_wood_bright.jpg", Texture.class);
        assets.load("backgrounds/bg_woods.jpg", Texture.class);
        assets.load("backgrounds/bg1.png", Texture.class);

        for (int i = 1; i <= 6; i++) {
            assets.load("backgrounds/strip" + i + ".jpg", Texture.class);
        }
        for (int i = 1; i <= 94; i++) {
            assets.load("card_distribution/image (" + i + ").png", Texture.class);
        }
    }

    @Override
    public void show() {
        int x = (1280 - logoTexture.getWidth()) / 2;

        // Initial bar position only; once loading starts, render moves the bar on every frame to
        // the logo's centred position.
        progressBar.setPosition(x, 360.0f);
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void pause() {
    }
}
