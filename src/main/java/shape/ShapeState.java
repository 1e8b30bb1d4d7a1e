package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/** The shape (corners and edges) a drawable is cut to. */
public class ShapeState extends ShapeAppearanceModel {
}
