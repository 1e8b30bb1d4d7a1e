package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one oa_result_risk_item row: b root, c clean, d des, e icon, f level, g title. */
public final class y_2 {
    public final ConstraintLayout b;
    public final TextView c;
    public final TextView d;
    public final ImageView e;
    public final TextView f;
    public final TextView g;

    public y_2(ConstraintLayout root, TextView clean, TextView des, ImageView icon, TextView level, TextView title) {
        b = root;
        c = clean;
        d = des;
        e = icon;
        f = level;
        g = title;
    }
}
