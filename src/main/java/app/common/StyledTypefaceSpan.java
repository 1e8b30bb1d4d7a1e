/*
 * Text span that draws with a given typeface, a fixed size of 18 scaled by paint density, and a
 * given color. It applies the same settings when measuring and when drawing, so layout matches
 * rendering.
 */
package app.common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import helpers.KotlinIntrinsics;

public final class StyledTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    public final int textSize = 18;
    public final int color;

    public StyledTypefaceSpan(Typeface typeface, int i) {
        super("monospace");
        this.typeface = typeface;
        this.color = i;
    }

    public final void applyStyle(TextPaint textPaint) {
        Typeface typeface = textPaint.getTypeface();
        // Fake the bold/italic styles that the span's typeface lacks
        int style = (typeface != null ? typeface.getStyle() : 0) & (~this.typeface.getStyle());
        if ((style & 1) != 0) {
            textPaint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            textPaint.setTextSkewX(-0.25f);
        }
        // Scaling by density makes 18 behave like dp: at density 2 the text is 36 px.
        textPaint.setTextSize(this.textSize * textPaint.density);
        textPaint.setColor(this.color);
        textPaint.setTypeface(this.typeface);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        KotlinIntrinsics.checkParameterNotNull(textPaint, "ds");
        applyStyle(textPaint);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        KotlinIntrinsics.checkParameterNotNull(textPaint, "paint");
        applyStyle(textPaint);
    }
}
