// Stand-in for Material's FloatingActionButton internals (package-private in Material); see README.
package app.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The state a FAB implementation works on, and padding from the FAB's shadow. */
public abstract class FabImpl {
    public static final TimeInterpolator ANIM_INTERPOLATOR = new LinearInterpolator();
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] STATE_HOVERED_FOCUSED = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] STATE_HOVERED = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] STATE_ENABLED_ANIMATED = {android.R.attr.state_enabled};
    public static final int[] STATE_DISABLED = {};

    public final FabView fab;
    public final ShadowViewDelegate shadowViewDelegate;
    public boolean compatPadding;
    public int minSize;
    public ShapeAppearanceModel shapeAppearance;
    public MaterialShapeDrawable shapeDrawable;
    public Drawable rippleDrawable;
    public FabBorderDrawable borderDrawable;
    public Drawable shadowDrawable;
    public float elevation;
    public float hoveredTranslationZ;
    public float pressedTranslationZ;

    protected FabImpl(FabView fab, ShadowViewDelegate shadowViewDelegate) {
        this.fab = fab;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    /**
     * Only stores the tint on the border, so currentTintColor and the cached shader stay as they
     * were; Material's border also takes the tint's current colour and rebuilds its shader.
     */
    public void setBackgroundTintList(ColorStateList tint) {
        if (shapeDrawable != null) {
            shapeDrawable.setTintList(tint);
        }
        if (borderDrawable != null) {
            borderDrawable.borderTint = tint;
        }
    }

    public void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            rippleDrawable.setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /** Room for the shadow: the resting elevation plus the pressed lift, on every side. */
    public void getPadding(Rect rect) {
        // Pads all four sides by the same amount, e.g. elevation 6 and pressed lift 6 give 12;
        // Material pads more vertically and keeps a minimum touch target.
        int shadow = (int) Math.ceil(getElevation() + pressedTranslationZ);
        rect.set(shadow, shadow, shadow, shadow);
    }

    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        fab.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract boolean shouldAddPadding();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract float getElevation();

    public abstract void onCompatShadowChanged();

    public abstract void updateBackground(ColorStateList tint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth);

    public abstract void onAttachedToWindow();

    public abstract void onStateChanged(int[] state);

    public abstract void onRotationChanged();
}
