// Stand-in for the Mobile Ads own mediation adapter: a plain adapter that loads nothing.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationAdapter;

public abstract class AbstractAdViewAdapter implements MediationAdapter {
}
