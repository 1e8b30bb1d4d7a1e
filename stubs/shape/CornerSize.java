// Stand-in for Material's shape CornerSize: a corner radius for given bounds.
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
