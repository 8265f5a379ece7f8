/*
 * Binds a pager screen to a DpItem: the superclass holds the toolbar, the banner and the
 * ViewPager2, and this class loads the item's image into one image view with Glide. setItem sets
 * bit 0x1, and the constructor and invalidateAll set 0x2. executeBindings acts when either bit is
 * in its snapshot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import cute.dp.app.R;
import cute.sweet.wallpapers.responses.DpItem;

public final class PagerImageBinding extends ToolbarPagerBinding {
    /**
     * Slots 2, 3 and 4 are found by id, while slot 0 (the root layout) and slot 1 (the image) are
     * tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView image;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public PagerImageBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private PagerImageBinding(View root, Object[] bindings) {
        // Slot order differs from the constructor's argument order: the banner is slot 3, the
        // toolbar slot 2 and the pager slot 4.
        super(root, (RelativeLayout) bindings[3],
                (Toolbar) bindings[2], (ViewPager2) bindings[4]);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DpItem item = mItem;
        String imageUrl = null;

        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            imageUrl = item.getImgUrl();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or URL skips loading, so the view keeps whatever image it last showed.
            if (imageUrl != null) {
                // Glide decodes the image at 18 by 18 pixels and center-crops it to fill that size
                // before setting it on the view.
                Glide.with(image.getContext()).load(imageUrl).override(18, 18)
                        .transform(new CenterCrop()).into(image);
            }
        }
    }

    @Override
    public final void setItem(DpItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
