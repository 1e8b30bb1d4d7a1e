package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_result: the root, the back button, the continue button, the top bar, the risk
 * panel, its list and the safe panel.
 */
public final class ResultBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView continueView;
    public final LinearLayout nav;
    public final LinearLayout risk;
    public final RecyclerView riskList;
    public final LinearLayout safe;

    public ResultBinding(ConstraintLayout root, ImageView back, TextView continueView, LinearLayout nav,
            LinearLayout risk, RecyclerView riskList, LinearLayout safe) {
        this.root = root;
        this.back = back;
        this.continueView = continueView;
        this.nav = nav;
        this.risk = risk;
        this.riskList = riskList;
        this.safe = safe;
    }
}
