// Stand-in for Material's ShapeAppearanceModel.CornerSizeUnaryOperator.
package shape;

public interface CornerSizeMapper {
    CornerSize wrap(CornerSize cornerSize);
}
