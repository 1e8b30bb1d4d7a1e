package bindings;

import android.widget.LinearLayout;

/**
 * Views of activity_rate: the root, the issue list and the row of stars.
 */
public final class RateBinding {
    public final LinearLayout root;
    public final LinearLayout issuesLayout;
    public final LinearLayout progressLayout;

    public RateBinding(LinearLayout root, LinearLayout issues, LinearLayout progress) {
        this.root = root;
        this.issuesLayout = issues;
        this.progressLayout = progress;
    }
}
