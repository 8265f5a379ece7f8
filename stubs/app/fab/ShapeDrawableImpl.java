// Stand-in for Material's FloatingActionButton internals (package-private in Material); see README.
package app.fab;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The FAB's shape; always stateful, so its tint follows the FAB's state. */
public final class ShapeDrawableImpl extends MaterialShapeDrawable {
    public ShapeDrawableImpl(ShapeAppearanceModel shapeAppearance) {
        super(shapeAppearance);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
