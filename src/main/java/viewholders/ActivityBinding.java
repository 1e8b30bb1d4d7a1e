package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.anythink.nativead.api.ATNativeView;

import bindings.NativeSelfRenderBinding;

/**
 * The views of the subscribe screen (close, continue, header, benefit list) or of the native ad
 * result screen (bottom button, top icon, native ad view, self-render block), in constructor order.
 */
public final class ActivityBinding {
    private final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final Object fourthView;
    public final int kind;

    public ActivityBinding(ConstraintLayout root, ImageView close, ConstraintLayout continueButton, ImageView header,
                           LinearLayout hint, int kind) {
        this(root, close, continueButton, header, (Object) hint, kind);
    }

    public ActivityBinding(ConstraintLayout root, LinearLayout bottomButton, ImageView iconTop, ATNativeView nativeAdView,
                           NativeSelfRenderBinding selfRender, int kind) {
        this(root, bottomButton, iconTop, nativeAdView, (Object) selfRender, kind);
    }

    private ActivityBinding(ConstraintLayout root, View first, View second, View third, Object fourth, int kind) {
        this.root = root;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The native ad view (the third view of the native ad screen). */
    public ATNativeView getAtNativeView() {
        return (ATNativeView) thirdView;
    }
}
