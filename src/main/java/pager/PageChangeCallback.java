package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.AppState;

import cute.sweet.wallpapers.responses.DpItem;
import cute.sweet.wallpapers.screens.DpDetailsScreen;

/**
 * Keeps the details screen's selected index, and the blurred background, on the page shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DpDetailsScreen screen;

    public PageChangeCallback(DpDetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageSelected(int position) {
        // position indexes AppState.items directly, so the pager's pages must be that list in the
        // same order.
        screen.selectedIndex = position;
        screen.getBinding().setItem((DpItem) AppState.items.get(position));
    }
}
