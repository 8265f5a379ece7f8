// Stand-in for Material's FloatingActionButton internals (package-private in Material); see README.
package app.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A Material FloatingActionButton that tells its size in pixels (Material keeps that method to itself). */
public class FabView extends FloatingActionButton {
    public FabView(Context context) {
        super(context);
    }

    public FabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSizeDimension() {
        if (getCustomSize() > 0) {
            return getCustomSize();
        }
        // Auto size gives normal here; Material may pick mini.
        return getResources().getDimensionPixelSize(getSize() == SIZE_MINI
                ? cute.dp.app.R.dimen.design_fab_size_mini : cute.dp.app.R.dimen.design_fab_size_normal);
    }
}
