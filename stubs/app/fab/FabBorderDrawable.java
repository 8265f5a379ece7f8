// Stand-in for Material's FloatingActionButton internals (package-private in Material); see README.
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
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/** A stroke round the FAB, shaded from its top colours to its end colours over the tint. */
public final class FabBorderDrawable extends Drawable {
    public final ShapeAppearanceModel shapeAppearance;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int topOuterStrokeColor;
    public int topInnerStrokeColor;
    public int endOuterStrokeColor;
    public int endInnerStrokeColor;
    public float borderWidth;
    public boolean invalidateShader = true;
    public int currentTintColor;
    public ColorStateList borderTint;

    public FabBorderDrawable(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws an oval inside the bounds with the paint's default stroke width and ignores
     * shapeAppearance and borderWidth; Material's border follows the shape and strokes a width set
     * from the border width.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (invalidateShader) {
            paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                    new int[] {topOuterStrokeColor, topInnerStrokeColor, currentTintColor, endInnerStrokeColor, endOuterStrokeColor},
                    null, Shader.TileMode.CLAMP));
            invalidateShader = false;
        }
        float inset = paint.getStrokeWidth() / 2f;
        RectF oval = new RectF(bounds);
        oval.inset(inset, inset);
        canvas.drawOval(oval, paint);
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
        return PixelFormat.TRANSLUCENT;
    }
}
