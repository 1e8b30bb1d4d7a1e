/*
 * Groups the fourteen views of the self-rendered native ad block, so AdResultNativeBinding can
 * expose them as one field.
 */
package bindings;

import android.view.View;

/** Views of the self-rendered native ad block in activity_ad_result_native. */
public final class NativeSelfRenderBinding {
    /**
     * Every view is typed as a plain View, so callers cast to the widget type they need before
     * using widget methods.
     */
    public final View root, close, contentImageArea, desc, domain, from, image, installButton, logo,
            logoContainer, title, warning, advertiserIcon, selfAdLogo;

    /**
     * All fourteen arguments are positional Views, so swapping two still compiles and binds the
     * wrong view. Call sites must keep this order.
     */
    public NativeSelfRenderBinding(View root, View close, View contentImageArea, View desc, View domain, View from,
                                   View image, View installButton, View logo, View logoContainer, View title,
                                   View warning, View advertiserIcon, View selfAdLogo) {
        this.root = root;
        this.close = close;
        this.contentImageArea = contentImageArea;
        this.desc = desc;
        this.domain = domain;
        this.from = from;
        this.image = image;
        this.installButton = installButton;
        this.logo = logo;
        this.logoContainer = logoContainer;
        this.title = title;
        this.warning = warning;
        this.advertiserIcon = advertiserIcon;
        this.selfAdLogo = selfAdLogo;
    }
}
