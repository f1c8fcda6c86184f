package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.mggames.card29.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The game's platform bridge on Android: what each GameView call means for its callers in
 * CardGameScreen (toasts, links, other apps, sharing, rating, privacy, orientation, ads, the
 * no-ads purchase, exit). The Activity cannot be the GameView itself: its getTitle() is final.
 */
public class AndroidBridge implements GameView {
    /**
     * The product id passed to Billing in notifyGameStart; changing it points the purchase at a
     * different store product.
     */
    public static final String NO_ADS_SKU = "card29_noads";
    private final Activity activity;
    private final Ads.Banner banner = new Ads.Banner();
    private final Ads.Interstitial exitAd = new Ads.Interstitial();
    private final Ads.Interstitial interstitial = new Ads.Interstitial();
    private final Ads.Native nativeAd = new Ads.Native();
    private final Ads.Rewarded rewarded = new Ads.Rewarded();
    private final Billing billing = new Billing();

    public AndroidBridge(Activity activity) {
        this.activity = activity;
    }

    private SharedPreferences prefs() {
        // Read on each call, not cached; the keys kept here are consent_accepted and rate_asked.
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private String storePage() {
        // Built from the running package name, so it follows whatever application id the build
        // has.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /** Opens a link in the app that handles it; a toast says so when none does. */
    private void open(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Only the missing-handler case is caught; any other failure from startActivity still
            // propagates.
            showToast("No app can open " + url);
        }
    }

    /** Native ad tapped: open it. */
    @Override
    public void openNativeAd() {
        nativeAd.open();
    }

    /** Hide the banner. */
    @Override
    public void hideBanner() {
        banner.hide();
    }

    /** Exit (after the interstitial, when one is loaded). */
    @Override
    public void exitApp() {
        interstitial.show(activity::finish);
    }

    /** Show the exit ad; the app ends when it closes. */
    @Override
    public void showExitAd() {
        exitAd.show(activity::finish);
    }

    /** Loading is done: nothing waits for it here (the ad stand-ins never load). */
    @Override
    public void onLoadingDone() {
    }

    /** Landscape table. */
    @Override
    public void requestLandscape() {
        // SENSOR_LANDSCAPE allows either landscape direction, following the sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Is the exit ad ready? */
    @Override
    public boolean isExitAdReady() {
        return exitAd.isLoaded();
    }

    /** Analytics event. */
    @Override
    public void logEvent(String event, boolean value) {
        // Events only go to the device log under the tag Analytics.
        Log.i("Analytics", event + " " + value);
    }

    /** Open a URL. */
    @Override
    public void openUrl(String url) {
        open(url);
    }

    /** The version code of the package. */
    @Override
    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        try {
            // The app asks about its own package, so a lookup failure is unexpected and is
            // rethrown unchecked. versionCode is the deprecated int field, matching this method's
            // int return.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device details, as JSON. */
    @Override
    public String getDeviceDetails() {
        try {
            // The keys are fixed upper-case names; the country can be an empty string when the
            // default locale has none.
            return new JSONObject().put("LOCALE", Locale.getDefault().getLanguage())
                    .put("COUNTRY", Locale.getDefault().getCountry())
                    .put("MANUFACTURER", Build.MANUFACTURER)
                    .put("MODEL", Build.MODEL)
                    .put("OS", Build.VERSION.RELEASE)
                    .put("VERSION_CODE", getVersionCode()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** More apps from the same maker, on the store. */
    @Override
    public void showMoreApps() {
        String pkg = activity.getPackageName();
        // The query drops the last package segment, so com.mggames.card29 searches for
        // com.mggames.
        open("https://play.google.com/store/search?c=apps&q=" + pkg.substring(0, pkg.lastIndexOf('.')));
    }

    /** Is the banner shown? */
    @Override
    public boolean isBannerShown() {
        return banner.isShown();
    }

    /** Portrait table. */
    @Override
    public void requestPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /** Show or hide the banner. */
    @Override
    public void setBannerVisible(boolean show) {
        if (show) banner.show();
        else banner.hide();
    }

    @Override
    public void onHide() {
    }

    /** The game's music is off: ads play muted. */
    @Override
    public void setAppMuted(boolean muted) {
        Ads.setAppMuted(muted);
    }

    /** Show the banner. */
    @Override
    public void showBanner() {
        banner.show();
    }

    @Override
    public Scene getBannerSprite() {
        return banner.scene();
    }

    /** The privacy dialog, when asked for or while the player has not accepted it. */
    @Override
    public void showPrivacyPolicy(boolean force) {
        // Only the key's presence is checked, so any stored value counts as accepted.
        if (force || !prefs().contains("consent_accepted")) {
            // Posted to the UI thread, where Android requires dialogs to be created.
            activity.runOnUiThread(() -> new PrivacyPolicyDialog(activity).show());
        }
    }

    /** Launch an installed app; false when it is not installed. */
    @Override
    public boolean launchApp(String pkg) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        // null covers both a package that is not installed and an installed one with no launcher
        // entry.
        if (launch == null) return false;
        activity.startActivity(launch);
        return true;
    }

    /** Share the game. */
    @Override
    public void shareGame() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + ": " + storePage());
        // A null title lets the system use its default chooser heading.
        activity.startActivity(Intent.createChooser(send, null));
    }

    /** Rate the game: the store page when asked for, else the question once. */
    @Override
    public void rateGame(boolean force) {
        if (force) {
            open(storePage());
        } else if (!prefs().getBoolean("rate_asked", false)) {
            // The flag is stored before the dialog appears, so leaving without answering still
            // counts as asked.
            prefs().edit().putBoolean("rate_asked", true).apply();
            activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                    .setMessage("Enjoying the game? Rate it on the store.")
                    .setPositiveButton("Rate", (dialog, which) -> open(storePage()))
                    .setNegativeButton("Later", null).show());
        }
    }

    /** The native ad's icon, or null when none is loaded. */
    @Override
    public Scene getNativeAdIcon() {
        return nativeAd.icon();
    }

    /** Show a rewarded ad. */
    @Override
    public void showRewardedAd() {
        rewarded.show();
    }

    /** Toast. */
    @Override
    public void showToast(String message) {
        // Toasts have to be made on the UI thread, so the message is posted there.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    /** Buy no-ads: once bought, the game stores it and the banner goes. */
    @Override
    public void notifyGameStart() {
        // The result arrives through the callback; a declined or failed purchase changes nothing.
        billing.purchase(activity, NO_ADS_SKU, (sku, bought) -> {
            if (!bought) return;
            ((CardGameScreen) Engine.app.getScreen()).setNoAdsPurchased(true);
            banner.hide();
        });
    }
}
