/*
 * ViewPager2 transformer with two effects chosen by kind. Kind 0 fades each page by its distance
 * from the centre. Any other kind moves the page down in proportion to that distance and resets
 * its scale to 1.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public PageTransformer(int i) {
        this.kind = i;
    }

    @Override
    public final void transformPage(View page, float offset) {
        switch (kind) {
            case 0:
                // Fade with distance from the centre, never below 0.2
                float alpha = 1 - Math.abs(offset);
                // Example: offset 0.5 gives alpha 0.5; offset -0.9 gives 0.1, which is raised to
                // the 0.2 floor.
                page.setAlpha(!(0.2F < alpha) ? 0.2F : alpha);
                break;
            default:
                // offset is measured in page positions, so a page one position away (offset of 1
                // or -1) sits 500 pixels lower, and the centred page is not moved.
                page.setTranslationY(Math.abs(offset) * 500);
                page.setScaleX(1.0f);
                page.setScaleY(1.0f);
                break;
        }
    }
}
