// Stand-in for the Mobile Ads native ad mapper: holds the assets and flags set on it; tracks no views.
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Concrete with public fields here, while the Mobile Ads class is abstract and keeps its assets
 * behind getters.
 */
public class UnifiedNativeAdMapper {
    public String headline, body, callToAction, advertiser, store, price;
    public List<Object> images;
    public Object icon, extras, videoController;
    public Double starRating;
    public boolean overrideImpressionRecording, overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }
    public void setImages(List<Object> images) { this.images = images; }
    public void setBody(String body) { this.body = body; }
    public void setIcon(Object icon) { this.icon = icon; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public void setStore(String store) { this.store = store; }
    public void setPrice(String price) { this.price = price; }
    public void zzd(Object extras) { this.extras = extras; }
    public void setOverrideImpressionRecording(boolean value) { overrideImpressionRecording = value; }
    public void setOverrideClickHandling(boolean value) { overrideClickHandling = value; }
    public void zze(Object videoController) { this.videoController = videoController; }

    public void trackViews(View view, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
    }
}
