package bindings;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_launch: the root, the agree box, the agree-policy row, the continue button, the
 * icon, the policy text and the title.
 */
public final class LaunchBinding {
    public final ConstraintLayout root;
    public final CheckBox agree;
    public final LinearLayout agreePolicy;
    public final ConstraintLayout continueButton;
    public final ImageView icon;
    public final TextView policy;
    public final TextView title;

    public LaunchBinding(ConstraintLayout root, CheckBox agree, LinearLayout agreePolicy, ConstraintLayout continueButton,
            ImageView icon, TextView policy, TextView title) {
        this.root = root;
        this.agree = agree;
        this.agreePolicy = agreePolicy;
        this.continueButton = continueButton;
        this.icon = icon;
        this.policy = policy;
        this.title = title;
    }
}
