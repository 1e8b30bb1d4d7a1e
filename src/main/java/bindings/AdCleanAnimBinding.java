/*
 * Holds the four views of the clean-animation screen, given by whoever inflates it. The
 * constructor stores them without any checks.
 */
package bindings;

import android.view.View;

/** Views of activity_ad_clean_anim. */
public final class AdCleanAnimBinding {
    public final View root;
    public final View animationView;
    public final View progressView;
    public final View cleanText;

    public AdCleanAnimBinding(View root, View animationView, View progressView, View cleanText) {
        this.root = root;
        this.animationView = animationView;
        this.progressView = progressView;
        this.cleanText = cleanText;
    }
}
