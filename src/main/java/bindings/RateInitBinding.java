package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_rate_init: the root, the label, the row of stars and the title.
 */
public final class RateInitBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final LinearLayout progressLayout;
    public final TextView title;

    public RateInitBinding(ConstraintLayout root, TextView label, LinearLayout progress, TextView title) {
        this.root = root;
        this.label = label;
        this.progressLayout = progress;
        this.title = title;
    }
}
