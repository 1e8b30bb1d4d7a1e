/*
 * Fits icons with FIT_CENTER: scales them up or down to fit, centred.
 */
package downsample;

import android.widget.ImageView;

public final class FitCenterTransform extends Transform {
    @Override
    public ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
