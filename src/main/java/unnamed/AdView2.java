/*
 * Shows a strip of app-promotion buttons, as one row or one column, where a click launches an
 * installed app, opens a click-through URL, or opens a more-apps screen. With a null package name
 * it builds a fixed set of skin buttons at once. Otherwise render() keeps calling updateIfNeeded,
 * which gets the app list from the server, or from preferences if the list was saved today. It
 * then downloads the icons into local storage one after another and builds buttons from the icon
 * files on disk. The flags loading, loaded, loadingIcons and scheduled carry this sequence across
 * frames and HTTP callbacks.
 */
package unnamed;

import com.mggames.card29.util.Apps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdView2 extends Panel {
    public CardGameScreen game;
    public String packageName;
    public boolean exitScreen;
    public final GamePrefs prefs;
    /**
     * Set when a fetch starts; allowRetry clears it only after the first two failures, so at most
     * three fetches are attempted.
     */
    public boolean loading;
    /**
     * Once true, render draws the dark backdrop and updateIfNeeded stops starting fetches.
     */
    public boolean loaded;
    public int retryCount;
    public String details;
    public boolean loadingIcons;
    public ArrayList<Apps> apps;
    /**
     * Keeps buildAppButtons to a single run per instance.
     */
    public boolean scheduled;
    public Panel container;
    public boolean vertical;
    /**
     * Only buildDefaultButtons sets this; while it is false, render calls updateIfNeeded on every
     * draw.
     */
    public boolean initialized;
    public ScrollPane scrollPane;

    /**
     * Thickness of the strip: its width when vertical, its height when horizontal, with 720 on the
     * other side.
     */
    public final float buttonSize = 120;
    /**
     * Parallel to buttonPackages: index i gives the skin drawable and name of a default button,
     * and buttonPackages[i] its click target. buildDefaultButtons indexes both arrays by
     * buttonIds.length.
     */
    public String[] buttonIds = new String[]{"rummy", "roulette", "sudoku", "more-apps"};
    public String[] buttonPackages = new String[]{"com.mggames.rummy", "com.mggames.roulette", "com.mggames.sudoku", "more"};
    public final ClickListener clickListener;
    public Scene adIcon;

    public AdView2(CardGameScreen game, String packageName, boolean vertical, String details) {
        this(game, packageName, vertical, false, details);
    }

    public AdView2(CardGameScreen game, String packageName, boolean vertical, boolean exitScreen, String details) {
        this.game = game;
        this.packageName = packageName;
        this.exitScreen = exitScreen;
        // Each package name gets its own preference store, which holds the DATA list and its
        // UPDATE_DATE stamp.
        this.prefs = Engine.app.getPreferences("tt_" + packageName);
        this.vertical = vertical;
        // Encoded once here; the encoded form goes into both the list-fetch URL and every click
        // URL.
        details = UrlEncoding.encode(details);
        this.details = details;

        // a horizontal strip, or a vertical one
        setSize(vertical ? buttonSize : 720, vertical ? 720 : buttonSize);

        // If the "ad" sprite can't be created, adIcon stays null and addMoreButton leaves out the
        // ad image.
        try {
            adIcon = game.uiSkin.createSprite("ad");
        } catch (Exception e) {
        }

        // A single listener on the container serves every button, because event.getTarget() is the
        // button that was actually hit.
        clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                // The target is the object each button got through setUserObject: a package string, "more",
                // or an Apps entry.
                Object target = event.getTarget().getUserObject();
                if ("more".equals(target)) {
                    // The more-apps screen gets freshly encoded device details rather than the
                    // details string stored in this view.
                    MoreAppsScreen moreApps = new MoreAppsScreen(game.calFont50, true, packageName, UrlEncoding.encode(game.getDeviceDetails()));
                    ImageActor closeButton = new ImageActor(game.uiSkin.getDrawable("close"));
                    moreApps.setTopButton(closeButton);
                    ImageActor bottomButton = new ImageActor(game.uiSkin.getDrawable("ad"));
                    moreApps.setBottomButton(bottomButton);
                    ImageActor exitButton = new ImageActor(game.uiSkin.getDrawable("more-apps"));
                    moreApps.setExitButton(exitButton);
                    moreApps.show(game.uiStage);
                    getGame(AdView2.this).logEvent("MORE_APPS_CLICKED", true);
                } else {
                    String pkg;
                    // An Apps entry carries its package in pkg; any other target is cast to a
                    // package string.
                    if (target instanceof Apps) {
                        pkg = ((Apps) target).pkg;
                    } else
                        pkg = (String) target;
                    // The click URL is requested only when that package is not installed to be
                    // launched.
                    if (!game.launchApp(pkg)) {
                        String url = String.format(Locale.US,
                                "http://moreapps.example/click.php?source=%s&target=%s&details=%s",
                                packageName,
                                pkg,
                                getDetails(AdView2.this));
                        Engine.net.openURI(url);
                    }
                }
            }
        };

        // buildDefaultButtons sets initialized, so render() never polls updateIfNeeded for this
        // instance.
        if (this.packageName == null) buildDefaultButtons();
    }

    /**
     * Static pass-throughs like this one give the anonymous listeners and runnables access to
     * instance fields and methods; each only forwards.
     */
    public static CardGameScreen getGame(AdView2 adView2) {
        return adView2.game;
    }

    public static String getDetails(AdView2 adView2) {
        return adView2.details;
    }

    public static String iconFileNameOf(AdView2 adView2, String url) {
        return adView2.toIconFileName(url);
    }

    public static void restoreApps(AdView2 adView2) {
        adView2.restoreAppsFromPrefs();
    }

    public static GamePrefs getPrefs(AdView2 adView2) {
        return adView2.prefs;
    }

    public static String getTodayStamp(AdView2 adView2) {
        return adView2.todayStamp();
    }

    public static void onFetchFailed(AdView2 adView2) {
        adView2.allowRetry();
    }

    public static void continueLoadingIcons(AdView2 adView2, Panel container, ArrayList<Apps> apps, int i) {
        adView2.loadIconsFrom(container, apps, i);
    }

    public static boolean setLoadingIcons(AdView2 adView2, boolean loadingIcons) {
        adView2.loadingIcons = loadingIcons;
        return loadingIcons;
    }

    public static void saveDownloadedIcon(AdView2 adView2, String fileName, byte[] bytes, IconCallback callback) {
        adView2.writeIconFile(fileName, bytes, callback);
    }

    public static void fetchRedirectedIcon(AdView2 adView2, String url, IconCallback callback) {
        adView2.downloadIcon(url, callback);
    }

    /**
     * Ends the sprite batch so the shape drawer can fill a black rectangle, then restarts it. The
     * caller must therefore be inside an open batch.
     */
    public static void drawBackdrop(Batch batch, float alpha, ShapeDrawer shapeDrawer, OrthographicCamera camera, float x, float y, float width, float height) {
        batch.end();
        // GL_BLEND with GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA
        Engine.gl.glEnable(3042);
        Engine.gl.glBlendFunc(770, 771);
        shapeDrawer.setProjectionMatrix(camera.combined);
        shapeDrawer.begin(ShapeDrawer.ShapeType.Filled);
        shapeDrawer.setColor(Color.BLACK);
        // Alpha is capped at 0.7: a parentAlpha of 1 gives 0.7, while 0.5 stays 0.5.
        shapeDrawer.getColor().a = Math.min(alpha, 0.7f);

        shapeDrawer.rect(x, y, width, height);
        shapeDrawer.end();
        batch.begin();
    }

    /**
     * Needs scrollPane to be set already, by buildDefaultButtons or buildAppsFrom, because positions
     * come from it.
     */
    public final void addMoreButton() {
        // more button
        Canvas canvas = new Canvas(100, 40, Canvas.Format.RGBA8888);
        Color backColor = Color.valueOf("#000000");
        backColor.a = 0.6f;
        canvas.setColor(backColor);
        canvas.fill();
        CanvasImage backTexture = new CanvasImage(canvas);
        backTexture.setFilter(CanvasImage.Filter.Linear, CanvasImage.Filter.Linear);
        canvas.dispose();

        Slot backPatch = new Slot(backTexture, 10, 10, 5, 5);
        TextNode.LabelStyle labelStyle = new TextNode.LabelStyle(game.calFont25, Color.WHITE);
        labelStyle.background = new TextureRegionDrawable(backPatch);
        TextNode moreText = new TextNode("More Fun", labelStyle);
        // x sits 5 past the scroll pane's left edge and y at its top, so the label lines up with
        // the top edge of the button area.
        moreText.setPosition(scrollPane.getX() + 5, scrollPane.getTop());
        addActor(moreText);
        if (adIcon != null) {
            ImageActor adImage = new ImageActor(adIcon);
            // Places the ad image left of scrollPane.getRight() by its width times its scale, plus 2.
            adImage.setPosition(scrollPane.getRight() - adImage.getWidth() * adImage.getScaleX() - 2, scrollPane.getHeight());
            addActor(adImage);
        }
    }

    /**
     * The callback, if non-null, gets null when the url is null, when the icon is already cached,
     * or when the request fails, so the chain in loadIconsFrom moves on in each case.
     */
    public final void downloadIcon(final String url, final IconCallback callback) {
        if (url == null) {
            if (callback != null)
                callback.onIcon(null);
            return;
        }

        // A cached icon counts as done without a download; buildAppButtons later reads it from
        // disk.
        if (hasCachedIcon(url)) {
            if (callback != null)
                callback.onIcon(null);
            return;
        }

        final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
        httpRequest.setHeader("Access-Control-Allow-Origin", "*");
        httpRequest.setUrl(url);
        httpRequest.setFollowRedirects(true);
        Engine.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int status = httpResponse.getStatus().getStatusCode();
                if (status == 200) {
                    byte[] bytes = httpResponse.getResult();
                    // The URL is passed as the file name; writeIconFile turns it into one with
                    // toIconFileName. After a redirect, that is the redirect target's URL.
                    saveDownloadedIcon(AdView2.this, url, bytes, callback);
                } else if (status >= 300 && status < 400) { // moved/redirects
                    // A 3xx reply starts a fresh download of the Location header's URL, with the
                    // same callback.
                    fetchRedirectedIcon(AdView2.this, httpResponse.getHeader("location"), callback);
                    System.out.println(httpResponse.getHeader("location"));
                } else {
                    // Any other status goes through failed, so the callback still receives null.
                    failed(new IOException("HTTP " + status));
                }
            }

            @Override
            public void failed(Throwable t) {
                System.out.println(t.getMessage());
                if (callback != null) {
                    // The null result is posted through Engine.app.postRunnable instead of being
                    // delivered on the network callback.
                    Engine.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            callback.onIcon(null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Keeps the text after the last '/' and ensures a .png suffix: "icons/rummy" gives "rummy.png"
     * and "a/b.png" stays "b.png". With no '/', lastIndexOf returns -1 and the whole string is
     * kept.
     */
    public final String toIconFileName(String url) {
        // extract filename
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        if (!fileName.endsWith(".png")) fileName += ".png";
        return fileName;
    }

    /**
     * Joins day of month, month and four-digit year with '/', unpadded. Date counts months from 0
     * and years from 1900, hence the +1 and +1900. fetchUpdateFromServer compares this string to
     * reuse a list saved on the same calendar day.
     */
    public final String todayStamp() {
        Date d = new Date();
        return d.getDate() + "/" + (d.getMonth() + 1) + "/" + (d.getYear() + 1900);
    }

    /**
     * render() polls this on every draw until initialized. A fetch starts only when nothing is loaded
     * or loading. Buttons are built once, after the icon chain has cleared loadingIcons.
     */
    public final synchronized void updateIfNeeded() {
        if (!loaded && !loading) {
            try {
                // If starting the fetch throws after loading was set, loading stays true, so no
                // further fetch starts.
                fetchUpdateFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (loaded && !loadingIcons && !scheduled) {
            scheduled = true;
            buildAppButtons();
            setVisible(true);
        }
    }

    /**
     * Used when there is no package name and when a stored list is empty. It sets initialized and
     * loaded, so polling stops and the backdrop is drawn.
     */
    public final void buildDefaultButtons() {
        initialized = true;
        loaded = true;
        container = new Panel();
        scrollPane = new ScrollPane(container);
        scrollPane.setSize(getWidth(), getHeight());
        container.setSize(getWidth(), getHeight());

        for (int i = 0; i < buttonIds.length; i++) {
            ImageActor button = new ImageActor(game.uiSkin.getDrawable("" + buttonIds[i]));
            button.setName(buttonIds[i]);
            button.setUserObject(buttonPackages[i]);
            container.add(button);
            // When vertical, each button ends its row, giving one column; otherwise all buttons
            // share one row.
            if (vertical) container.row();
        }
        addActor(scrollPane);
        container.addListener(clickListener);
        //add more button
        addMoreButton();
    }

    /**
     * Downloads icons one at a time, and each callback starts the next index. The chain goes on
     * even when an icon is null. The last one clears loadingIcons, which is what lets
     * updateIfNeeded build the buttons.
     */
    public final void loadIconsFrom(final Panel container, final ArrayList<Apps> apps, final int index) {
        downloadIcon(apps.get(index).icon_url, new IconCallback() {
            @Override
            public void onIcon(Scene icon) {
                // With 3 apps, the callbacks for indexes 0 and 1 start indexes 1 and 2, and the
                // callback for index 2 clears loadingIcons. The first call needs a non-empty list.
                if (index + 1 < apps.size()) {
                    continueLoadingIcons(AdView2.this, container, apps, index + 1);
                } else {
                    setLoadingIcons(AdView2.this, false);
                }
            }
        });
    }

    public final void buildAppButtons() {
        // Clears the container, then adds buttons only for apps that pass the filter and have an
        // icon file.
        container.clear();
        for (int i = 0; i < apps.size(); i++) {
            Apps app = apps.get(i);

            // With exitScreen true, an app is kept if is_forExitScreen is true or is_forMoreApps
            // is false. With exitScreen false, it is kept if is_forExitScreen is false or
            // is_forMoreApps is true. An app with both flags false appears in both modes.
            if (app.is_forExitScreen == exitScreen ||
                    (app.is_forMoreApps == !exitScreen)) {
                // Apps whose icon never reached disk are skipped, and the empty catch also skips
                // any icon that fails to load as an image.
                if (hasCachedIcon(app.icon_url)) {
                    try {
                        FileEntry entry = Engine.files.local("downloadedIcons/" + toIconFileName(app.icon_url));
                        CanvasImage image = new CanvasImage(entry);
                        image.setFilter(CanvasImage.Filter.Linear, CanvasImage.Filter.Linear);
                        ImageActor button = new ImageActor(image);
                        button.setName(app.app_name);
                        button.setUserObject(app);
                        // Buttons are 102 units square, inside the 120-unit strip.
                        container.add(button).width(102.0F).height(102.0F);
                        if (vertical) container.row();
                    } catch (Exception e) {
                    }
                }
            }
        }

        try {
            ImageActor button = new ImageActor(game.uiSkin.getDrawable("more-apps"));
            button.setName("more-apps");
            button.setUserObject("more");
            container.add(button).width(102.0F).height(102.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // add more button
        addMoreButton();
    }

    @Override
    public void render(DrawBatch batch, float parentAlpha) {
        if (loaded) {
            // Drawn before the children, so the backdrop sits beneath the buttons.
            drawBackdrop(batch, parentAlpha, game.shapeDrawer, game.camera, getX(), getY(), getWidth(), getHeight());
        }

        super.render(batch, parentAlpha);
        if (!initialized) {
            updateIfNeeded();
        }
    }

    /**
     * Checks only that the file exists; writeIconFile deletes it when a write or decode fails, so
     * such a file is not counted.
     */
    public final boolean hasCachedIcon(String url) {
        String fileName = toIconFileName(url);
        return Engine.files.local("downloadedIcons/" + fileName).exists();
    }

    public final void fetchUpdateFromServer() {
        loading = true;

        // A stored list is reused only when its UPDATE_DATE equals today's stamp; otherwise the
        // list is fetched again.
        if (prefs.contains("UPDATE_DATE") && prefs.getString("UPDATE_DATE", "").equals(todayStamp())) {
            Engine.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    restoreApps(AdView2.this);
                }
            });
        } else {
            final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
            httpRequest.setHeader("Access-Control-Allow-Origin", "*");
            httpRequest.setUrl("http://moreapps.example/more_app_bar.php?pkg="
                    + packageName + "&details=" + details);
            Engine.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // A non-200 reply counts toward the retry limit through allowRetry.
                    if (httpResponse.getStatus().getStatusCode() != 200) {
                        onFetchFailed(AdView2.this);
                        return;
                    }
                    String data = httpResponse.getResultAsString();
                    // DATA is flushed before UPDATE_DATE, so a stored stamp for today is written
                    // only once the list itself is saved.
                    getPrefs(AdView2.this).putString("DATA", data).flush();
                    getPrefs(AdView2.this).putString("UPDATE_DATE", getTodayStamp(AdView2.this)).flush();
                    // Restoring builds actors, so it is posted through Engine.app.postRunnable
                    // rather than run in the HTTP callback.
                    Engine.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            restoreApps(AdView2.this);
                        }
                    });
                }

                @Override
                public void failed(Throwable t) {
                    onFetchFailed(AdView2.this);
                }
            });
        }
    }

    /**
     * Failures 1 and 2 clear loading for another attempt; at the third, retryCount reaches 3 and
     * loading stays true.
     */
    public final void allowRetry() {
        retryCount++;
        if (retryCount < 3) {
            loading = false;
        }
    }

    /**
     * Runs posted through Engine.app.postRunnable. It creates the downloadedIcons directory if
     * needed, overwrites the file, and passes the callback a Scene built from the saved image.
     */
    public final void writeIconFile(final String fileName, final byte[] bytes, final IconCallback callback) {
        Engine.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                String name = iconFileNameOf(AdView2.this, fileName);
                FileEntry dir = Engine.files.local("downloadedIcons/");
                try {
                    if (!dir.exists())
                        dir.mkdirs();
                    FileEntry entry = Engine.files.local("downloadedIcons/" + name);
                    entry.writeBytes(bytes, false);
                    if (callback != null) {
                        CanvasImage image = new CanvasImage(entry);
                        image.setFilter(CanvasImage.Filter.Linear, CanvasImage.Filter.Linear);
                        callback.onIcon(new Scene(image));
                    }
                } catch (Exception e) {
                    // The file is deleted so a failed write or decode is not treated as cached,
                    // and the callback gets null.
                    Engine.files.local("downloadedIcons/" + name).delete();
                    if (callback != null)
                        callback.onIcon(null);
                }
            }
        });
    }

    /**
     * Receives the downloaded icon, or null when there is none.
     */
    public interface IconCallback {
        void onIcon(Scene icon);
    }

    public final void restoreAppsFromPrefs() {
        try {
            Json json = new Json();
            // Parses the DATA preference as a JSON array of Apps.
            ArrayList<Apps> apps = json.fromJson(ArrayList.class, Apps.class, prefs.getString("DATA", ""));
            if (apps.size() == 0) {
                buildDefaultButtons();
                return;
            }
            this.apps = apps;
            buildAppsFrom(apps);
            // loaded is set only after the icon chain has started, so updateIfNeeded then waits
            // for loadingIcons to clear.
            loaded = true;
            setVisible(true);
        } catch (Exception e) {
            // Any parse or build failure wipes every preference, including UPDATE_DATE, and clears
            // loading. The next poll then fetches again without counting a retry.
            prefs.clear();
            loading = false;
        }
    }

    public final void buildAppsFrom(ArrayList<Apps> apps) {
        // Each call adds a new scroll pane; container and scrollPane now point to the new pair.
        container = new Panel();
        scrollPane = new ScrollPane(container);
        scrollPane.setSize(getWidth(), getHeight());
        container.setSize(getWidth(), getHeight());
        addActor(scrollPane);
        container.addListener(clickListener);

        // loadingIcons is true while the download chain is running.
        if (apps.size() > 0) {
            loadingIcons = true;
            loadIconsFrom(container, apps, 0);
        } else {
            //add more button
            ImageActor button = new ImageActor(game.uiSkin.getDrawable("more-apps"));
            button.setName("more-apps");
            button.setUserObject("more");
            container.add(button);
            setVisible(true);
        }
    }
}
