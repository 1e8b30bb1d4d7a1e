// Stand-in for the com.anythink ad SDK (not served): events of a shown native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeView view, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeView view, ATAdInfo atAdInfo);
}
