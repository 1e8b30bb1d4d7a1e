package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the subscribe screen: the root, close, continue, header and the benefit list. */
public final class SubscribeBinding {
    private final ConstraintLayout root;
    public final ImageView close;
    public final ConstraintLayout continueButton;
    public final ImageView header;
    public final LinearLayout hint;

    public SubscribeBinding(ConstraintLayout root, ImageView close, ConstraintLayout continueButton, ImageView header,
            LinearLayout hint) {
        this.root = root;
        this.close = close;
        this.continueButton = continueButton;
        this.header = header;
        this.hint = hint;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
