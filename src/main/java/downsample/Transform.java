package downsample;

import android.widget.ImageView;

/** How a loaded icon is fitted into its view. */
public abstract class Transform {
    public abstract ImageView.ScaleType scaleType();
}
