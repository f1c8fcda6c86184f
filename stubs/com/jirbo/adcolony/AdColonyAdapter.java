// Stand-in for the AdColony mediation banner adapter: keeps the banner view it is handed.
package com.jirbo.adcolony;

import com.adcolony.sdk.AdColonyAdView;
import com.google.android.gms.ads.mediation.MediationAdapter;

public class AdColonyAdapter implements MediationAdapter {
    public AdColonyAdView adView;

    public void d(AdColonyAdView adView) {
        this.adView = adView;
    }
}
