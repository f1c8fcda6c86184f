// Stand-in for the Mobile Ads mediation banner listener interface.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Mobile Ads passes MediationBannerAdapter here, not MediationAdapter.
 */
public interface MediationBannerListener {
    void onAdLoaded(MediationAdapter adapter);

    void onAdFailedToLoad(MediationAdapter adapter, AdError error);

    void onAdOpened(MediationAdapter adapter);

    void onAdClicked(MediationAdapter adapter);

    void onAdClosed(MediationAdapter adapter);

    void onAdLeftApplication(MediationAdapter adapter);
}
