/*
 * Binds one item to a square card that shows an image and a title and takes clicks. setItem stores
 * the item, raises bit 0x1 and requests a rebind. executeBindings copies and clears dirtyFlags
 * under the lock. When 0x1 or the full-bind bit 0x4 is set, it refreshes the image, the title text
 * and the title visibility. It installs the card's click listener only on a full bind. Clicks
 * forward the current item to clickHandler.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.datepicker.x_2;

import cute.sweet.wallpapers.responses.DpItem;
import cute.sweet.wallpapers.views.SquareCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import image.ImageLoader;
import listener.ItemClickListener;

public final class DpItemCardBinding extends DpItemBinding implements ClickListener {
  /**
   * Bit 0x1 means the item changed and 0x4 means a full bind; 0x08 and 0x10 are only set on the
   * local copy inside executeBindings.
   */
  public long dirtyFlags = -1;

  public final SquareCardView cardBinding;

  public final AppCompatImageView imageBinding;

  public final AppCompatTextView titleBinding;

  public final x_2 cardClickListener;

  public DpItemCardBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private DpItemCardBinding(View root, Object[] bindings) {
    super(root);

    this.cardBinding = (SquareCardView) bindings[0];
    this.cardBinding.setTag(null);

    this.imageBinding = (AppCompatImageView) bindings[1];
    this.imageBinding.setTag(null);

    this.titleBinding = (AppCompatTextView) bindings[2];
    this.titleBinding.setTag(null);

    root.setTag(cute.dp.app.R.id.dataBinding, this);

    // Created once here, but it reaches the card only when a full bind runs.
    cardClickListener = new x_2(this, 1, 1);
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onClick( int sourceId ) {
    DpItem item = this.item;
    ItemClickListener clickHandler = this.clickHandler;

    // With no handler set, the click is dropped; when a handler exists, a null item is still
    // passed.
    if(clickHandler != null) {
      clickHandler.onDataReceived(item);
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    DpItem item = this.item;

    String  itemTitle = null ;
    String  itemImgUrl = null;
    // 0 is View.VISIBLE, which stays the value unless the title is empty.
    int titleVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
    if (item != null)
           {

            itemTitle = item.getTitle();
            itemImgUrl = item.getImgUrl();
        }
        // A null title counts as not empty, so the title stays visible. A null item gives a null
        // title and VISIBLE, a title of "" gives GONE, and "Cats" gives VISIBLE.
        boolean itemTitleIsEmpty;
        if (itemTitle != null) {
            itemTitleIsEmpty = itemTitle.isEmpty();
        } else {
            itemTitleIsEmpty = false;
        }
      if( (dirtyFlags & 0x5L) != 0) {
        if(itemTitleIsEmpty) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x08L;
        }
      }

        if (itemTitleIsEmpty) {
            titleVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.cardBinding.setOnClickListener(cardClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs with a null URL and null text when the item is null.
        ImageLoader.load(imageBinding, itemImgUrl);
        TextViewBindingAdapter.setText(titleBinding, itemTitle);
        titleBinding.setVisibility(titleVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setItem(DpItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
