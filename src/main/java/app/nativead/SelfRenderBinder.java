/*
 * Sets each text field of a self-rendered native ad from the ad material and hides any field whose
 * text is empty. It then hands the title, description and call-to-action views to the prepare info
 * as click targets, and the native_ad_close view as the close control.
 */
package app.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.belnofen.antivirus.secure.R;

import java.util.ArrayList;
import java.util.List;

public final class SelfRenderBinder {
    /**
     * Fills the self-render block with the ad's material and tells the ad which of its views take
     * clicks (title, description, call to action) and which one closes it.
     */
    public static void bindSelfRenderView(Activity activity, ATNativeMaterial material, View view, ATNativePrepareExInfo prepareInfo) {
        List<View> clickViews = new ArrayList<>();
        // setText returns the view it filled, so it can be added straight to the click list. The
        // order is title, description, then call to action.
        clickViews.add(setText(view, R.id.native_ad_title, material.getTitle()));
        clickViews.add(setText(view, R.id.native_ad_desc, material.getDescriptionText()));
        clickViews.add(setText(view, R.id.native_ad_install_btn, material.getCallToActionText()));
        // The source and advertiser fields are filled but not added to the click list, so taps on
        // them are not registered here.
        setText(view, R.id.native_ad_from, material.getAdFrom());
        // setText casts the found view to TextView, so this id must name a TextView in the layout,
        // like the others.
        setText(view, R.id.native_advertiser_icon, material.getAdvertiserName());
        // Without prepare info the texts are still filled, but no click or close views are
        // registered.
        if (prepareInfo != null) {
            prepareInfo.setClickViewList(clickViews);
            prepareInfo.setCloseView(view.findViewById(R.id.native_ad_close));
        }
    }

    private static View setText(View parent, int id, String text) {
        TextView textView = parent.findViewById(id);
        textView.setText(text);
        // TextUtils.isEmpty is true for both null and "", and either hides the view with GONE so
        // it takes no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return textView;
    }
}
