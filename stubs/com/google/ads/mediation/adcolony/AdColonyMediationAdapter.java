// Stand-in for the AdColony mediation adapter: its log tag and the error it reports when the SDK fails.
package com.google.ads.mediation.adcolony;

import com.google.android.gms.ads.AdError;

public class AdColonyMediationAdapter {
    public static final String TAG = "AdColonyMediationAdapter";

    public static AdError createSdkError() {
        return new AdError(100, "AdColony SDK reported a failure.", "com.google.ads.mediation.adcolony");
    }
}
