// Stand-in for the Mobile Ads native ad view: a view that keeps the native ad set on it; draws nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class zzg extends View {
    public UnifiedNativeAd nativeAd;

    public zzg(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
