/*
 * Holds the scan screen's views that ScanCallback updates: the progress bar, the percent text and
 * the path of the current file.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of activity_scan. */
public final class ScanBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * ScanCallback sets the max to 100 and the progress to the scan percent.
     */
    public final ProgressBar progressBar;
    public final TextView progressDetail;
    public final TextView progressText;

    /**
     * progressDetail and progressText are both TextViews next to each other, so swapping them
     * compiles and shows the path where the percent belongs.
     */
    public ScanBinding(LinearLayout root, ImageView backButton, ProgressBar progressBar, TextView progressDetail, TextView progressText) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.progressDetail = progressDetail;
        this.progressText = progressText;
    }
}
