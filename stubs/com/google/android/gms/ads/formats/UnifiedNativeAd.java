// Stand-in for the Mobile Ads native ad: holds the assets it gives out; loads nothing.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Concrete here, unlike the abstract Mobile Ads class; each getter returns its public field.
 */
public class UnifiedNativeAd {
    public String headline, body, callToAction, advertiser, store, price;
    public List<Object> images;
    public Object icon, extras, videoController;
    public Double starRating;

    public String getHeadline() { return headline; }
    public List<Object> getImages() { return images; }
    public String getBody() { return body; }
    public Object getIcon() { return icon; }
    public String getCallToAction() { return callToAction; }
    public String getAdvertiser() { return advertiser; }
    public Double getStarRating() { return starRating; }
    public String getStore() { return store; }
    public String getPrice() { return price; }
    public Object zza() { return extras; }
    public Object getVideoController() { return videoController; }
}
