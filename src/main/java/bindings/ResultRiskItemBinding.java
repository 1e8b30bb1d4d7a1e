package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one oa_result_risk_item row: the root, the clean button, description, icon, level and title. */
public final class ResultRiskItemBinding {
    public final ConstraintLayout root;
    public final TextView clean;
    public final TextView des;
    public final ImageView icon;
    public final TextView level;
    public final TextView title;

    public ResultRiskItemBinding(ConstraintLayout root, TextView clean, TextView des, ImageView icon, TextView level,
            TextView title) {
        this.root = root;
        this.clean = clean;
        this.des = des;
        this.icon = icon;
        this.level = level;
        this.title = title;
    }
}
