/*
 * Floating action button behaviour that takes its shadow and lift from the view's platform
 * elevation and translationZ. setElevations installs a StateListAnimator keyed on pressed,
 * focused, hovered and enabled states. On API 21 it only refreshes drawable state, and
 * onStateChanged sets the values directly. updateBackground builds the shadow, an optional border
 * and the ripple, stores them in inherited fields, and setRippleColor later updates that ripple in
 * place. Padding is reported only when compat padding is on or the button is smaller than minSize.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import compat.ColorResources;
import ripple.RippleColors;
import shape.ShadowDrawable;
import shape.ShapeState;

public final class LollipopFabImpl extends FloatingActionButtonImpl {
    /**
     * Last animator this class installed on the view, null at first; setElevations compares the
     * view's current animator against it before replacing anything.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float getElevation() {
        // Reads the live platform elevation, so a running elevation animation shows its current
        // value.
        return this.view.getElevation();
    }

    /**
     * With compat padding set, the base padding applies. Otherwise padding is added only when enabled and the
     * button is smaller than minSize.
     */
    @Override
    public final void getPadding(Rect rect) {
        if (((FloatingActionButton) this.host.fab).getUseCompatPadding()) {
            super.getPadding(rect);
        } else if (!this.paddingEnabled || this.view.getSizeDimension() >= this.minSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // Half the shortfall goes on each side, rounded down: minSize 48 with a 40-pixel
            // button gives 4 per side, and a 41-pixel button gives 3.
            int sizeDimension = (this.minSize - this.view.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override
    public final boolean isPaddingNeeded() {
        // Mirrors the branches of getPadding: true exactly when that method does not reset the
        // rect to zero.
        return ((FloatingActionButton) this.host.fab).getUseCompatPadding() || (this.paddingEnabled && this.view.getSizeDimension() < this.minSize);
    }

    @Override
    public final void onAttachedToWindow() {
        ensurePreDrawListener();
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onPreDraw() {
    }

    @Override
    public final void onStateChanged(int[] drawableState) {
        // Only API 21 takes this manual path; on any other level this method changes nothing and
        // the animator from setElevations drives elevation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            FloatingActionButton floatingActionButton = this.view;
            if (floatingActionButton.isEnabled()) {
                floatingActionButton.setElevation(this.elevation);
                // Pressed wins over focus and hover, and a disabled button drops to zero elevation
                // and zero lift whatever its other states.
                if (floatingActionButton.isPressed()) {
                    floatingActionButton.setTranslationZ(this.pressedTranslationZ);
                } else if (floatingActionButton.isFocused() || floatingActionButton.isHovered()) {
                    floatingActionButton.setTranslationZ(this.hoveredFocusedTranslationZ);
                } else {
                    floatingActionButton.setTranslationZ(0.0f);
                }
            } else {
                floatingActionButton.setElevation(0.0f);
                floatingActionButton.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void updateBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        Drawable content;
        // A fresh shadow drawable replaces the previous one on every call, so tint and mode set on
        // the old one are not carried over.
        ShadowDrawable shadow = createBorderDrawable();
        this.shadowDrawable = shadow;
        shadow.setTintList(backgroundTint);
        if (mode != null) {
            this.shadowDrawable.setTintMode(mode);
        }
        ShadowDrawable currentShadow = this.shadowDrawable;
        FloatingActionButton floatingActionButton = this.view;
        currentShadow.setupWithContext(floatingActionButton.getContext());
        // A border is added only for a positive width; zero or a negative value leaves
        // borderDrawable null and the shadow alone as content.
        if (borderWidth > 0) {
            Context context = floatingActionButton.getContext();
            ShapeState shapeState = this.shapeState;
            Objects.requireNonNull(shapeState);
            BorderDrawable borderDrawable = new BorderDrawable(shapeState);
            int topOuterColor = ColorResources.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = ColorResources.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = ColorResources.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = ColorResources.getColor(context, R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterStrokeColor = topOuterColor;
            borderDrawable.topInnerStrokeColor = topInnerColor;
            borderDrawable.endInnerStrokeColor = endInnerColor;
            borderDrawable.endOuterStrokeColor = endOuterColor;
            float width = (float) borderWidth;
            // The paint stroke is 1.3333 times the requested width, so width 3 gives a stroke of
            // about 4.0. The shader is marked dirty so it is rebuilt.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                borderDrawable.paint.setStrokeWidth(width * 1.3333f);
                borderDrawable.shaderDirty = true;
                borderDrawable.invalidateSelf();
            }
            // With a null tint, the earlier tintColor is kept, but borderTint is still set to
            // null.
            if (backgroundTint != null) {
                borderDrawable.tintColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.tintColor);
            }
            borderDrawable.borderTint = backgroundTint;
            borderDrawable.shaderDirty = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            BorderDrawable layerBorder = this.borderDrawable;
            Objects.requireNonNull(layerBorder);
            ShadowDrawable layerShadow = this.shadowDrawable;
            Objects.requireNonNull(layerShadow);
            // LayerDrawable draws in array order, so the border sits beneath the shadow layer.
            content = new LayerDrawable(new Drawable[]{layerBorder, layerShadow});
        } else {
            this.borderDrawable = null;
            content = this.shadowDrawable;
        }
        // The mask is null, so the ripple is bounded by the content layers; the same object serves
        // as both the ripple and the view background.
        RippleDrawable ripple = new RippleDrawable(RippleColors.toRippleColor(rippleColor), content, null);
        this.rippleDrawable = ripple;
        this.backgroundDrawable = ripple;
    }

    /**
     * Elevation jumps to its target at once (duration 0) while translationZ animates over 100 ms;
     * both start together under the shared interpolator.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.view;
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ANIMATION_INTERPOLATOR);
        return animatorSet;
    }

    /**
     * Builds the shadow drawable that updateBackground uses, on the current shape state, which
     * must be non-null.
     */
    public final ShadowDrawable createBorderDrawable() {
        ShapeState shapeState = this.shapeState;
        Objects.requireNonNull(shapeState);
        return new LollipopShadowDrawable(shapeState);
    }

    @Override
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = this.view;
        // API 21 gets no animator; refreshing drawable state lets onStateChanged apply the values
        // on that level.
        if (sdkInt == 21) {
            floatingActionButton.refreshDrawableState();
        } else {
            // Rebuilds only while the view still carries the animator this class last set (both
            // are null at first). An animator installed elsewhere is left in place, and the new
            // values are not applied through it.
            if (floatingActionButton.getStateListAnimator() == this.stateListAnimator) {
                StateListAnimator animator = new StateListAnimator();
                // StateListAnimator uses the first state set that matches, so this add order sets
                // the precedence: pressed, then focused, hovered, enabled.
                animator.addState(FloatingActionButtonImpl.PRESSED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
                animator.addState(FloatingActionButtonImpl.FOCUSED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                animator.addState(FloatingActionButtonImpl.HOVERED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                animator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList arrayList = new ArrayList();
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0));
                // On API 22 to 24, an extra step holds translationZ at its current value for 100
                // ms before the drop to 0.
                if (sdkInt >= 22 && sdkInt <= 24) {
                    arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100));
                }
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
                animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
                animatorSet.setInterpolator(FloatingActionButtonImpl.ANIMATION_INTERPOLATOR);
                animator.addState(FloatingActionButtonImpl.DEFAULT_ENABLED_STATE_SET, animatorSet);
                // Fallback entry: a state matched by none of the sets above animates elevation and
                // translationZ to zero.
                animator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
                this.stateListAnimator = animator;
                floatingActionButton.setStateListAnimator(animator);
            }
        }
        // Checked after every elevation change, so a button that needs padding gets its pre-draw
        // listener.
        if (isPaddingNeeded()) {
            ensurePreDrawListener();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        // Recolours the existing ripple in place when there is one; otherwise the base class
        // handles the change.
        Drawable drawable = this.rippleDrawable;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleColors.toRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    protected LollipopFabImpl() {
        super(null, null);
    }
}
