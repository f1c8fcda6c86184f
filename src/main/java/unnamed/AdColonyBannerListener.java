/*
 * Forwards AdColony banner view callbacks to a mediation banner listener, passing the stored
 * adapter as the ad source. The constructor stores both references. After clear() nulls them,
 * every callback does nothing, because each one checks both fields first. A filled request hands
 * the view to the adapter through d before reporting the load. An unfilled request builds an SDK
 * error, logs its message as a warning and reports a load failure.
 */
package unnamed;

import android.util.Log;

import com.adcolony.sdk.AdColonyAdView;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.jirbo.adcolony.AdColonyAdapter;

public class AdColonyBannerListener extends AdColonyAdViewListener {
    public MediationBannerListener mediationListener;
    public AdColonyAdapter adapter;

    public AdColonyBannerListener(AdColonyAdapter adapter, MediationBannerListener mediationListener) {
        this.mediationListener = mediationListener;
        this.adapter = adapter;
    }

    /**
     * Detaches the listener, so SDK callbacks that arrive later are dropped instead of forwarded.
     */
    public void clear() {
        adapter = null;
        mediationListener = null;
    }

    @Override
    public void onClicked(AdColonyAdView ad) {
        if (mediationListener != null && adapter != null) {
            mediationListener.onAdClicked(adapter);
        }
    }

    @Override
    public void onClosed(AdColonyAdView ad) {
        if (mediationListener != null && adapter != null) {
            mediationListener.onAdClosed(adapter);
        }
    }

    @Override
    public void onLeftApplication(AdColonyAdView ad) {
        if (mediationListener != null && adapter != null) {
            mediationListener.onAdLeftApplication(adapter);
        }
    }

    @Override
    public void onOpened(AdColonyAdView ad) {
        if (mediationListener != null && adapter != null) {
            mediationListener.onAdOpened(adapter);
        }
    }

    @Override
    public void onRequestFilled(AdColonyAdView ad) {
        if (mediationListener != null && adapter != null) {
            // This call comes before onAdLoaded, so the adapter already has the view when the load
            // is reported.
            adapter.d(ad);
            mediationListener.onAdLoaded(adapter);
        }
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        if (mediationListener != null && adapter != null) {
            // The zone argument is not read, so every unfilled request reports the same SDK error.
            AdError adError = AdColonyMediationAdapter.createSdkError();
            Log.w(AdColonyMediationAdapter.TAG, adError.getMessage());
            mediationListener.onAdFailedToLoad(adapter, adError);
        }
    }
}
