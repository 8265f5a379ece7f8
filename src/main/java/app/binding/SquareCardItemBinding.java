/*
 * Base binding for an app card. It keeps the card view passed in by the subclass, plus the item
 * and the click handler that subclasses read when binding and on click.
 */
package app.binding;

import android.view.View;

import cute.sweet.wallpapers.responses.AppItem;
import cute.sweet.wallpapers.views.SquareCardView;

import listener.ItemClickListener;

public abstract class SquareCardItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public AppItem item;

  public ItemClickListener clickHandler;

  public final SquareCardView cardBinding;

  public SquareCardItemBinding(View root, SquareCardView cardBinding) {
    super(null, root, 0);
    this.cardBinding = cardBinding;
  }

  public abstract void setItem(AppItem item);

}
