/*
 * Fits icons with CENTER_CROP: fills the view and crops any overflow.
 */
package downsample;

import android.widget.ImageView;

public final class CenterCropTransform extends Transform {
    @Override
    public ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
