// Stand-in for the Mobile Ads mediation adapter interface.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
