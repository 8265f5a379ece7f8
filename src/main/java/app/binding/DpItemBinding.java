/*
 * Base binding for an item card: holds the item and the click handler, and leaves setItem to
 * subclasses.
 */
package app.binding;

import android.view.View;

import cute.sweet.wallpapers.responses.DpItem;

import listener.ItemClickListener;

public abstract class DpItemBinding extends androidx.databinding.ViewDataBinding {
  public DpItem item;

  public ItemClickListener clickHandler;

  public abstract void setItem(DpItem item);

  protected DpItemBinding(View root) {
    super(null, root, 0);
  }

}
