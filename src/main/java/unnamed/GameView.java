package unnamed;

/**
 * What the game asks of its host platform (ads, links, sharing, rating, orientation, toasts),
 * together with the rating dialog callbacks it inherits.
 */
public interface GameView extends RatingDialog.Listener {
    void openNativeAd();
    void hideBanner();
    void exitApp();
    void showExitAd();
    void onLoadingDone();
    void requestLandscape();

    boolean isExitAdReady();

    void logEvent(String event, boolean value);
    void openUrl(String url);

    int getVersionCode();
    String getDeviceDetails();
    void showMoreApps();
    boolean isBannerShown();
    void requestPortrait();
    void setBannerVisible(boolean show);
    void onHide();
    void setAppMuted(boolean muted);
    void showBanner();
    Scene getBannerSprite();
    void showPrivacyPolicy(boolean force);
    boolean launchApp(String pkg);
    void shareGame();
    void rateGame(boolean force);
    Scene getNativeAdIcon();
    void showRewardedAd();
    void showToast(String message);
    void notifyGameStart();
}
