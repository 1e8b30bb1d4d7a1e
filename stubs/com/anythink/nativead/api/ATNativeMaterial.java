// Stand-in for the com.anythink ad SDK (not served): the material of a plain native ad. It has a
// title, a description and a call-to-action text; it carries no images, video or app details.
package com.anythink.nativead.api;

import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String advertiserName;
    private final int expressWidth;
    private final int expressHeight;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, String advertiserName,
                            int expressWidth, int expressHeight) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.advertiserName = advertiserName;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    public String getTitle() { return title; }
    public String getDescriptionText() { return descriptionText; }
    public String getCallToActionText() { return callToActionText; }
    public String getAdvertiserName() { return advertiserName; }
    public String getAdFrom() { return advertiserName; }
    public int getNativeExpressWidth() { return expressWidth; }
    public int getNativeExpressHeight() { return expressHeight; }
    /** "0" for an image/text ad, as the SDK reports it. */
    public String getNativeType() { return "0"; }
    public String getAdType() { return "0"; }
    public int getNativeAdInteractionType() { return 0; }
    public View getAdMediaView() { return null; }
    public View getAdIconView() { return null; }
    public View getAdLogo() { return null; }
    public String getIconImageUrl() { return null; }
    public String getMainImageUrl() { return null; }
    public int getMainImageWidth() { return 0; }
    public int getMainImageHeight() { return 0; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public String getVideoUrl() { return null; }
    public double getVideoDuration() { return 0; }
    public Double getAppPrice() { return null; }
    public int getAppCommentNum() { return 0; }
    public Double getStarRating() { return null; }
    public String getAdChoiceIconUrl() { return null; }
    public List<String> getImageUrlList() { return Collections.emptyList(); }
    public Map<String, Object> getNetworkInfoMap() { return Collections.emptyMap(); }
    public Object getAdAppInfo() { return null; }
    public Object getNativeCustomVideo() { return null; }
}
