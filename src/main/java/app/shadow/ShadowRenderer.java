/*
 * Holds the colors and paints used to draw a soft shadow. One base color yields three alpha
 * shades, and the gradient color and stop arrays are static, so all instances share them.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

  private static final int COLOR_NONE = Color.TRANSPARENT;

  public static final int[] tempColors = new int[3];
  /**
   * Three evenly spaced stops for a three-color gradient.
   */
  public static final float[] tempPositions = new float[] {0.0F, 0.5F, 1.0F};
  public static final int[] cornerColors = new int[4];
  /**
   * Four stops with the first two both at 0, so the gradient starts with a hard step from the
   * first color to the second.
   */
  public static final float[] cornerPositions = new float[] {0.0F, 0.0F, 0.5F, 1.0F};

  public int darkColor;
  public int mediumColor;
  public int lightColor;

  public final Path shadowPath = new Path();

  public final Paint fillPaint = new Paint();
  public final Paint shadowPaint = new Paint();
  public final Paint cornerShadowPaint;
  public final Paint edgeShadowPaint;

  public ShadowRenderer() {
    // Can run first because it only touches shadowPaint, which the field initializers create
    // before the constructor body runs.
    setShadowColor(Color.BLACK);
    fillPaint.setColor(COLOR_NONE);
    cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    cornerShadowPaint.setStyle(Paint.Style.FILL);
    // Copies the corner paint, so the edge paint shares its dither flag and fill style.
    edgeShadowPaint = new Paint(cornerShadowPaint);
  }

  // Derives the three shadow shades (alpha 68, 20 and 0) from the given color.
  public final void setShadowColor(int shadowColor) {
    darkColor = ColorUtils.setAlphaComponent(shadowColor, 68);
    mediumColor = ColorUtils.setAlphaComponent(shadowColor, 20);
    lightColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    shadowPaint.setColor(darkColor);
  }
}
