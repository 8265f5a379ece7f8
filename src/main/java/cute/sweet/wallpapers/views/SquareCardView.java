/*
 * A CardView whose measured size is square, based on the smaller of the two incoming size specs.
 */
package cute.sweet.wallpapers.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public final class SquareCardView extends CardView {

    public SquareCardView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the card square by measuring both sides with the smaller spec
    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        // For example, with a width of 400 and a height of 300, both sides are measured with the
        // height spec of 300; when the sizes are equal, the width spec is used.
        if (MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
