/*
 * Holds a floating action button's elevation, padding and background state, and turns it into the
 * padding that leaves room for the shadow. Subclasses supply the elevation, background, state
 * handling and per-frame work through the abstract methods. The static arrays are shared sets of
 * platform state attributes. ensurePreDrawListener hooks onPreDraw into each draw pass of the
 * button's view tree, registering one listener at most.
 */
package app.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import ripple.RippleColors;
import shape.ShadowDrawable;
import shape.ShapeState;

/**
 * Elevation, padding and background of a floating action button; the platform-specific parts are left to the
 * subclass.
 */
public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ANIMATION_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] DEFAULT_ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /** What holds the button: fab is the button itself. */
    public static final class Host {
        public final View fab;

        public Host(View fab) {
            this.fab = fab;
        }
    }

    /**
     * view is the button whose size and view tree this class uses. host wraps the view that holds
     * it.
     */
    public final FabView view;
    public final Host host;
    public boolean paddingEnabled = true;
    public int minSize;
    /**
     * elevation is the resting elevation. The two translation values are added on hover or focus
     * and on press.
     */
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    public ShapeState shapeState;
    public ShadowDrawable shadowDrawable;
    public BorderDrawable borderDrawable;
    public Drawable rippleDrawable;
    public Drawable backgroundDrawable;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    protected FloatingActionButtonImpl(FabView view, Host host) {
        this.view = view;
        this.host = host;
    }

    public abstract float getElevation();

    public abstract boolean isPaddingNeeded();

    public abstract void onAttachedToWindow();

    public abstract void onCompatShadowChanged();

    public abstract void onPreDraw();

    public abstract void onStateChanged(int[] drawableState);

    public abstract void updateBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth);

    public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /** Room for the shadow around the button, and enough to reach minSize. */
    public void getPadding(Rect rect) {
        // This padding grows the touch target to minSize. For example, minSize 48 and a 40-pixel
        // button give (48 - 40) / 2 = 4 on each side. A larger button gives a negative value that
        // Math.max turns into 0.
        int minPadding = paddingEnabled ? Math.max(0, (minSize - view.getSizeDimension()) / 2) : 0;
        // The shadow is sized at the button's highest point, resting elevation plus pressed
        // translation, so the padding does not change during a press.
        float shadow = getElevation() + pressedTranslationZ;
        int horizontal = Math.max(minPadding, (int) Math.ceil(shadow));
        // Vertical room is 1.5 times the shadow. For example, elevation 6 and pressed translation
        // 6 give 12 horizontally and ceil(18) = 18 vertically, unless the minimum padding is
        // larger.
        int vertical = Math.max(minPadding, (int) Math.ceil(shadow * 1.5f));
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public void setRippleColor(ColorStateList color) {
        if (rippleDrawable != null) {
            // The colour list passes through RippleColors.toRippleColor before tinting. Nothing
            // happens while no ripple drawable is set.
            DrawableCompat.setTintList(rippleDrawable, RippleColors.toRippleColor(color));
        }
    }

    public final void ensurePreDrawListener() {
        // The null check keeps the listener to one registration however often this is called.
        if (preDrawListener == null) {
            preDrawListener = () -> {
                onPreDraw();
                // Returning true lets the draw pass continue after onPreDraw runs.
                return true;
            };
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }
}
