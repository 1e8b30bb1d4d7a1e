/*
 * Draws a round button's border as an oval stroke coloured by a vertical linear gradient. The top
 * outer and inner colours fade out towards the middle, and the end inner and outer colours fade in
 * below it, each composited over tintColor. The gradient is rebuilt only when shaderDirty is set.
 * That happens at construction and whenever onStateChange sees the state-dependent tint change.
 */
package app.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

import shape.ShapeState;

/** The button's ring: a stroke whose gradient runs from the top (outer, inner) to the end colours. */
public class BorderDrawable extends android.graphics.drawable.Drawable {
    public final ShapeState shapeState;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float borderWidth;
    public int topOuterStrokeColor;
    public int topInnerStrokeColor;
    public int endInnerStrokeColor;
    public int endOuterStrokeColor;
    public int tintColor;
    public ColorStateList borderTint;
    public boolean shaderDirty = true;
    private final RectF bounds = new RectF();

    public BorderDrawable(ShapeState shapeState) {
        this.shapeState = shapeState;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shaderDirty) {
            Rect rect = getBounds();
            float top = rect.top;
            float bottom = rect.bottom;
            // ratio is the border's share of the height, so the outer-to-inner colour step spans
            // one border width. For example, borderWidth 4 on a height of 100 gives stops 0, 0.04,
            // 0.5, 0.5, 0.96 and 1. Math.max avoids dividing by zero when the bounds are empty.
            float ratio = borderWidth / Math.max(1f, rect.height());
            float[] positions = {0f, ratio, 0.5f, 0.5f, 1f - ratio, 1f};
            // The two middle entries reduce to the tint itself, because a colour with alpha set to
            // 0 composited over the tint leaves the tint. The paired 0.5 stops therefore meet at a
            // plain tint band.
            int[] colors = {
                ColorUtils.compositeColors(topOuterStrokeColor, tintColor),
                ColorUtils.compositeColors(topInnerStrokeColor, tintColor),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(topInnerStrokeColor, 0), tintColor),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(endInnerStrokeColor, 0), tintColor),
                ColorUtils.compositeColors(endInnerStrokeColor, tintColor),
                ColorUtils.compositeColors(endOuterStrokeColor, tintColor)};
            // The gradient runs along x = 0 from the top to the bottom of the bounds, so colours
            // vary only vertically.
            paint.setShader(new LinearGradient(0, top, 0, bottom, colors, positions, Shader.TileMode.CLAMP));
            shaderDirty = false;
        }
        // A stroke is centred on its path, so insetting the oval by half the stroke width keeps
        // the whole ring inside the bounds.
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(getBounds());
        bounds.inset(half, half);
        canvas.drawOval(bounds, paint);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (borderTint != null) {
            // The current tint is the fallback when the list has no colour for this state.
            // Returning true only on a real change tells the framework to redraw, and the shader
            // is rebuilt on the next draw.
            int color = borderTint.getColorForState(state, tintColor);
            if (color != tintColor) {
                tintColor = color;
                shaderDirty = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        return (borderTint != null && borderTint.isStateful()) || super.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // With no border width nothing is drawn, so the drawable reports itself fully transparent.
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
