/*
 * Adapts a loaded UnifiedNativeAd to the mediation mapper: the constructor copies each asset onto
 * the mapper, and trackViews later attaches the same ad to the view it is given.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class UnifiedNativeAdWrapper extends UnifiedNativeAdMapper {
    public final UnifiedNativeAd nativeAd;

    public UnifiedNativeAdWrapper(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.setHeadline(nativeAd.getHeadline());
        this.setImages(nativeAd.getImages());
        this.setBody(nativeAd.getBody());
        this.setIcon(nativeAd.getIcon());
        this.setCallToAction(nativeAd.getCallToAction());
        this.setAdvertiser(nativeAd.getAdvertiser());
        this.setStarRating(nativeAd.getStarRating());
        this.setStore(nativeAd.getStore());
        this.setPrice(nativeAd.getPrice());
        this.zzd(nativeAd.zza());
        // These two flags tell the mediation layer that this mapper records impressions and
        // handles clicks itself.
        this.setOverrideImpressionRecording(true);
        this.setOverrideClickHandling(true);
        this.zze(nativeAd.getVideoController());
    }

    @Override
    public final void trackViews(View view, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
        // A zzg view gets the ad directly; otherwise the ad is set only on what zze.zza returns
        // for the view, and nothing happens when that lookup is null.
        if (view instanceof zzg) {
            zzg adView = (zzg) view;
            adView.setNativeAd(nativeAd);
            return;
        }
        if (zze.zza.get(view) != null) {
            zze.zza.get(view).setNativeAd(nativeAd);
        }
    }
}
