/*
 * Fits icons with CENTER_INSIDE: scales them down to fit and never enlarges them.
 */
package downsample;

import android.widget.ImageView;

public final class CenterInsideTransform extends Transform {
    @Override
    public ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
