/*
 * Binds one app entry to a square card: an image loaded from the item's URL, a name text and a
 * click on the card. Setting the item raises bit 0x2 of dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock and redraws only what
 * they mark; bit 0x4 means a full bind, which the constructor and invalidateAll request. A card
 * click hands the current item to clickHandler if one is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.datepicker.x_2;

import cute.sweet.wallpapers.responses.AppItem;
import cute.sweet.wallpapers.views.SquareCardView;

import callback.ClickListener;
import image.ImageLoader;
import listener.ItemClickListener;

public final class AppItemBinding extends SquareCardItemBinding implements ClickListener {
  /**
   * Bits: 0x2 means the item changed and 0x4 means a full bind. The -1 start value is replaced by
   * 0x4 in the constructor.
   */
  public long dirtyFlags = -1;

  public final AppCompatImageView imageBinding;

  public final AppCompatTextView nameBinding;

  public final x_2 cardClickListener;

  public AppItemBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private AppItemBinding(View root, Object[] bindings) {
    super(root, (SquareCardView) bindings[0]);

    this.imageBinding = (AppCompatImageView) bindings[1];
    this.imageBinding.setTag(null);

    this.nameBinding = (AppCompatTextView) bindings[2];
    this.nameBinding.setTag(null);

    this.cardBinding.setTag(null);

    root.setTag(cute.dp.app.R.id.dataBinding, this);

    cardClickListener = new x_2(this, 1, 1);
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onClick( int sourceId ) {
    // Fields are copied into locals before use. sourceId is ignored, and a null item is passed on
    // as it is.
    ItemClickListener clickHandler = this.clickHandler;
    AppItem item = this.item;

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

    AppItem item = this.item;

    String  cardItemName = null ;
    String  cardItemImgUrl = null;

    // Mask 0x6 matches an item change or a full bind, so the first bind also reads the item.
    if ((dirtyFlags & 0x6L) != 0 && item != null) {
        cardItemName = item.getName();
        cardItemImgUrl = item.getImgUrl();
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageLoader.load(imageBinding, cardItemImgUrl);
        TextView nameView = this.nameBinding;
        // A null name leaves the text as it was rather than clearing it, while the image load
        // above still runs with a null URL.
        if (cardItemName != null) {
            nameView.setText(cardItemName);
            nameView.setSelected(true);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.cardBinding.setOnClickListener(cardClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setItem(AppItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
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

  /**
   * Returns false for every id, so no variable is set through the generic path; callers use
   * setItem instead.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
