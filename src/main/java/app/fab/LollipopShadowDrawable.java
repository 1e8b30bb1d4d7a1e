package app.fab;

import shape.ShadowDrawable;
import shape.ShapeState;

/** The button's shape drawable; always stateful so the tint follows the button's state. */
public class LollipopShadowDrawable extends ShadowDrawable {
    public LollipopShadowDrawable(ShapeState shapeState) {
        super(shapeState);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
