/*
 * Drives the floating action button's depth, background and padding on API 21 and later, using
 * platform elevation, translationZ, StateListAnimator and RippleDrawable. onElevationsChanged
 * builds an animator mapping pressed, focused, hovered, enabled and disabled states to elevation
 * animations. It installs that animator only while the button still holds the one this class last
 * installed. On API 21 itself, onStateChanged sets the values by hand instead. updateBackground
 * wraps a tinted shape, with an optional border beneath it, in one ripple. getPadding and
 * shouldAddPadding share one compat-padding and minimum-size test.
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

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cute.dp.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

/** Lollipop FAB implementation. */
public final class LollipopFabImpl extends FabImpl {

  /**
   * The animator most recently installed by onElevationsChanged. It is null until then, which also
   * matches a button that has no animator.
   */
  public StateListAnimator stateListAnimator;

  public LollipopFabImpl(FabView fab, ShadowViewDelegate shadowViewDelegate) {
    super(fab, shadowViewDelegate);
  }

  @Override
  public final boolean shouldAddPadding() {
    // Only pad FAB if compat padding is on or its size is smaller than the min size
    return ((FloatingActionButton) shadowViewDelegate.view).getUseCompatPadding()
        || (compatPadding && fab.getSizeDimension() < minSize);
  }

  @Override
  public final void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    int sdkInt = Build.VERSION.SDK_INT;
    // On API 21 only the drawable state is refreshed; the values come from onStateChanged on that
    // version.
    if (sdkInt == Build.VERSION_CODES.LOLLIPOP) {
      fab.refreshDrawableState();
    } else if (fab.getStateListAnimator() == stateListAnimator) {
      // Only update the elevation animator if the animator is the internal animator.
      StateListAnimator stateListAnimator = new StateListAnimator();

      // Animate elevation and translationZ to our values when pressed
      stateListAnimator.addState(
              FabImpl.STATE_PRESSED,
              createElevationAnimator(elevation, pressedTranslationZ));

      // Animate translationZ to our value when hovered or focused
      stateListAnimator.addState(
              FabImpl.STATE_FOCUSED,
              createElevationAnimator(elevation, hoveredFocusedTranslationZ));
      // States are matched in the order they were added, so a button that is both pressed and
      // focused gets the pressed animation.
      stateListAnimator.addState(
              FabImpl.STATE_HOVERED,
              createElevationAnimator(elevation, hoveredFocusedTranslationZ));
      stateListAnimator.addState(
              FabImpl.STATE_HOVERED_FOCUSED,
              createElevationAnimator(elevation, hoveredFocusedTranslationZ));

      // Animate the FAB to its resting state after press
      AnimatorSet set = new AnimatorSet();

      List<Animator> animators = new ArrayList<>();
      // When the button returns to its plain enabled state, elevation jumps at once (0 ms) and
      // translationZ then falls to 0 over 100 ms.
      animators.add(
              ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0));

      // The current translationZ is read now, when the animator is built, not when it runs. It
      // adds a 100 ms step before the drop to 0.
      if (sdkInt >= 22 && sdkInt <= 24) {
        // On API 22 to 24 the translationZ is first animated from its current value
        animators.add(
                ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ()).setDuration(100));
      }
      animators.add(
              ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0f).setDuration(100));
      // Steps run one after another, and the set's interpolator applies to each.
      set.playSequentially(animators.toArray(new Animator[0]));
      set.setInterpolator(FabImpl.ANIM_INTERPOLATOR);
      stateListAnimator.addState(FabImpl.STATE_ENABLED_ANIMATED, set);

      // Animate to 0 when disabled, resetting translationZ and setting elevation to 0 too
      stateListAnimator.addState(
              FabImpl.STATE_DISABLED,
              createElevationAnimator(0, 0));
      // Kept so the next call can tell its own animator from one installed elsewhere, which it
      // leaves alone.
      this.stateListAnimator = stateListAnimator;
      fab.setStateListAnimator(stateListAnimator);
    }

    if (shouldAddPadding()) {
      updatePadding();
    }
  }

  @Override
  public final void setRippleColor(ColorStateList tint) {
    // When the background is a RippleDrawable, the colour goes to its ripple; otherwise the
    // base class handles it.
    if (rippleDrawable instanceof RippleDrawable) {
      ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(tint));
    } else {
      super.setRippleColor(tint);
    }
  }

  @Override
  public final float getElevation() {
    return fab.getElevation();
  }

  @Override
  public final void onCompatShadowChanged() {}

  @Override
  public final void updateBackground(
      ColorStateList tint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
      // A new shape is built on every call, replacing the previous one; a null tintMode keeps the
      // drawable's default mode.
      shapeDrawable = createShapeDrawable();
      shapeDrawable.setTintList(tint);
      if (tintMode != null) {
        shapeDrawable.setTintMode(tintMode);
      }
      shapeDrawable.initializeElevationOverlay(this.fab.getContext());

      Drawable rippleContent;
      if (borderWidth > 0) {
        Context context = fab.getContext();
        // shapeAppearance must be set before a border is built, or requireNonNull throws
        // NullPointerException.
        FabBorderDrawable border = new FabBorderDrawable(Objects.requireNonNull(shapeAppearance));
        border.topOuterStrokeColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
        border.topInnerStrokeColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
        border.endInnerStrokeColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
        border.endOuterStrokeColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
        float width = borderWidth;
        // The stroke is the border width times 1.3333F, so 3 gives 4.0. The shader is flagged for
        // rebuilding only when the width changes.
        if (border.borderWidth != width) {
          border.borderWidth = width;
          border.paint.setStrokeWidth(width * 1.3333F);
          border.invalidateShader = true;
          border.invalidateSelf();
        }
        if (tint != null) {
          // Picks the tint for the border's current state, keeping the previous colour when the
          // list has none for that state.
          border.currentTintColor = tint.getColorForState(border.getState(), border.currentTintColor);
        }
        border.borderTint = tint;
        border.invalidateShader = true;
        border.invalidateSelf();
        borderDrawable = border;
        // Layers draw in array order, so the border sits under the shape.
        rippleContent = new LayerDrawable(new Drawable[] {borderDrawable, shapeDrawable });
      } else {
        borderDrawable = null;
        rippleContent = shapeDrawable;
      }

      RippleDrawable ripple =
          new RippleDrawable(
              RippleUtils.sanitizeRippleDrawableColor(rippleColor),
              rippleContent,
              /* mask= */ null);
      rippleDrawable = ripple;
      shadowDrawable = ripple;
  }

  @Override
  public final void onAttachedToWindow() {
    updatePadding();
  }

  @Override
  public final void onStateChanged(int[] state) {
    // Elevation follows the view state by hand only on API 21; later versions use the state list animator
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      // A disabled button drops to zero elevation and zero translationZ; pressed takes precedence
      // over focused or hovered.
      if (fab.isEnabled()) {
        fab.setElevation(elevation);
        if (fab.isPressed()) {
          fab.setTranslationZ(pressedTranslationZ);
        } else if (fab.isFocused() || fab.isHovered()) {
          fab.setTranslationZ(hoveredTranslationZ);
        } else {
          fab.setTranslationZ(0);
        }
      } else {
        fab.setElevation(0f);
        fab.setTranslationZ(0f);
      }
    }
  }

  @Override
  public final void onRotationChanged() {}

  /**
   * Plays both animations together: elevation is set with no delay, and translationZ animates to
   * its target over 100 ms. "elevation" is looked up by property name.
   */
  public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet set = new AnimatorSet();

    set.play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0))
        .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100));
    set.setInterpolator(FabImpl.ANIM_INTERPOLATOR);

    return set;
  }

  /**
   * Throws NullPointerException if shapeAppearance is unset, so updateBackground needs it too.
   */
  public final MaterialShapeDrawable createShapeDrawable() {
    return new ShapeDrawableImpl(Objects.requireNonNull(shapeAppearance));
  }

  /**
   * Uses the same condition as shouldAddPadding. Example: minSize 56 and size 40 give (56 - 40) /
   * 2 = 8 on each side, and integer division makes size 41 give 7. Otherwise the inset is 0.
   */
  @Override
  public final void getPadding(Rect rect) {
    if (((FloatingActionButton) shadowViewDelegate.view).getUseCompatPadding()) {
      super.getPadding(rect);
    } else {
      int elevationOffset = 0;
      if (compatPadding && fab.getSizeDimension() < minSize) {
        elevationOffset = (minSize - fab.getSizeDimension()) / 2;
      }
      rect.set(elevationOffset, elevationOffset, elevationOffset, elevationOffset);
    }
  }
}
