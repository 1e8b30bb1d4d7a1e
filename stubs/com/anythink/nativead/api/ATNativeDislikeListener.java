// Stand-in for the com.anythink ad SDK (not served): the close button of a shown native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeView view, ATAdInfo atAdInfo);
}
