/*
 * Binds a list item layout to a DpItem by loading the item's image URL into its image view.
 * setItem stores the item and sets bit 0x1, and the constructor and invalidateAll set 0x4.
 * executeBindings takes a snapshot of the bits, clears them and loads the image when either bit is
 * present.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cute.dp.app.R;
import cute.sweet.wallpapers.responses.DpItem;

import image.ImageLoader;

public final class ItemImageBinding extends ItemBinding {
    public final AppCompatImageView img;
    public long mDirtyFlags = -1L;

    public ItemImageBinding(View root) {

        super(root);
        // The two slots are both tagged in the layout: 0 is the root RelativeLayout and 1 is the
        // image.
        Object[] bindings = mapBindings(null, root, 2, null, null);
        RelativeLayout banner = (RelativeLayout) bindings[0];
        banner.setTag(null);
        this.img = (AppCompatImageView) bindings[1];
        this.img.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        String imageUrl = null;
        DpItem item = mItem;
        // With a null item, imageUrl stays null and ImageLoader.load still receives it, so the
        // view is handed null rather than being skipped.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            imageUrl = item.getImgUrl();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.load(img, imageUrl);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so items must go through setItem.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
