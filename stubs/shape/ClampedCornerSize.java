// Stand-in for Material's ClampedCornerSize: the radius, at most half the shorter side.
package shape;

import android.graphics.RectF;

public final class ClampedCornerSize implements CornerSize {
    public final float target;

    public ClampedCornerSize(float target) {
        this.target = target;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.min(target, Math.min(bounds.width() / 2f, bounds.height() / 2f));
    }
}
