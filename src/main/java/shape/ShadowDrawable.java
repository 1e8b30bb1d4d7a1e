package shape;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;

/** A shape drawable that draws its elevation's shadow and overlay. */
public class ShadowDrawable extends MaterialShapeDrawable {
    public ShadowDrawable(ShapeState shapeState) {
        super(shapeState);
    }

    public void setupWithContext(Context context) {
        initializeElevationOverlay(context);
    }
}
