package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.anythink.nativead.api.ATNativeView;

/** Views of the native ad result screen: the root, bottom button, top icon, native ad view and self-render block. */
public final class AdResultNativeBinding {
    private final ConstraintLayout root;
    public final LinearLayout bottomButton;
    public final ImageView iconTop;
    public final ATNativeView atNativeView;
    public final NativeSelfRenderBinding selfRender;

    public AdResultNativeBinding(ConstraintLayout root, LinearLayout bottomButton, ImageView iconTop,
            ATNativeView atNativeView, NativeSelfRenderBinding selfRender) {
        this.root = root;
        this.bottomButton = bottomButton;
        this.iconTop = iconTop;
        this.atNativeView = atNativeView;
        this.selfRender = selfRender;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
