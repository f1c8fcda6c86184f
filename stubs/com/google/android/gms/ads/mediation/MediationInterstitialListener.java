// Stand-in for the Mobile Ads mediation interstitial listener interface.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationAdapter adapter);

    void onAdClosed(MediationAdapter adapter);
}
