// Stand-in for the Mobile Ads native view holder: maps container views to holders, each keeping the native ad set on it.
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class zze {
    public static final Map<View, zze> zza = new WeakHashMap<>();
    public UnifiedNativeAd nativeAd;

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
