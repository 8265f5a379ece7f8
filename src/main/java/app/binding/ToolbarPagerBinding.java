/*
 * Holds the toolbar, the banner and the ViewPager2 of a pager screen plus a DpItem, and leaves
 * setItem and the binding work to subclasses such as PagerImageBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cute.sweet.wallpapers.responses.DpItem;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public DpItem mItem;
    public final RelativeLayout banner;
    public final Toolbar toolBar;
    public final ViewPager2 viewPager;

    public ToolbarPagerBinding(View root, RelativeLayout banner, Toolbar toolBar,
                               ViewPager2 viewPager) {
        // Passes no binding component and zero observed local fields to ViewDataBinding.
        super(null, root, 0);
        this.banner = banner;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    public abstract void setItem(DpItem item);
}
