/*
 * Binds a wallpaper list screen: a recycler, an empty-state text and a progress bar under an
 * included toolbar. Each setter stores its value, raises its own bit (0x1 loading, 0x2 empty, 0x4
 * adapter) and asks for a rebind. executeBindings copies and clears the bits under the lock and
 * turns each Boolean into VISIBLE or GONE, reading null as false. It then applies the adapter, the
 * text visibility and the progress visibility, in that order. The full-bind bit 0x8, set by the
 * constructor and invalidateAll, refreshes all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.WallpaperAdapter;

public final class ToolbarRecyclerBinding extends ToolbarLoadingBinding  {
  public static final SparseIntArray includedViews = 
  new SparseIntArray();
  static {
    // Places the included toolbar at slot 4 and the banner at slot 5. Slots 0 to 3 are the root,
    // the recycler, the progress bar and the text.
    includedViews.put(cute.dp.app.R.id.da_tool_bar, 4);
    includedViews.put(cute.dp.app.R.id.banner, 5);
  }

  public long dirtyFlags = -1;

  public final RecyclerView recyclerBinding;

  public ToolbarRecyclerBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, includedViews));
  }

  private ToolbarRecyclerBinding(View root, Object[] bindings) {
    // Slot 3 becomes the text view and slot 2 the progress bar in the base class.
    super(root, (Toolbar) bindings[4], (AppCompatTextView) bindings[3], (ProgressBar) bindings[2]);
    // The banner is cast here but not kept in a field.
    RelativeLayout banner = (RelativeLayout) bindings[5];

    ((ConstraintLayout) bindings[0]).setTag(null);

    this.recyclerBinding = (RecyclerView) bindings[1];
    this.recyclerBinding.setTag(null);

    this.textBinding.setTag(null);

    this.progressBinding.setTag(null);

    root.setTag(cute.dp.app.R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    Boolean isLoadingVisibleValue = this.isLoadingVisible;
    Boolean isEmptyVisibleValue = this.isEmptyVisible;
    WallpaperAdapter adapterRefValue = this.adapterRef;

      boolean isLoadingVisibleIsTrue = false;
      boolean isEmptyVisibleIsTrue = false;
      int progressVisibility = 0;
      int textVisibility = 0;

    // Example: setIsLoadingVisible(null) raises 0x1, and null counts as false, so the progress bar
    // goes GONE.
    if ((dirtyFlags & 0x9L) != 0) {

          if (isLoadingVisibleValue != null) {

            isLoadingVisibleIsTrue = isLoadingVisibleValue;
          }
      if( (dirtyFlags & 0x9L) != 0) {
        if(isLoadingVisibleIsTrue) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }


        progressVisibility = isLoadingVisibleIsTrue ? View.VISIBLE : View.GONE;
    }
    // Mask 0xa matches an empty-flag change or a full bind; true gives VISIBLE, while false or
    // null gives GONE.
    if ((dirtyFlags & 0xaL) != 0) {

          if (isEmptyVisibleValue != null) {

            isEmptyVisibleIsTrue = isEmptyVisibleValue;
          }
      if( (dirtyFlags & 0xaL) != 0) {
        if(isEmptyVisibleIsTrue) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        textVisibility = isEmptyVisibleIsTrue ? View.VISIBLE : View.GONE;
    }
    // 0xc means adapter changed or first bind.
    if ((dirtyFlags & 0xcL) != 0) {

        this.recyclerBinding.setAdapter(adapterRefValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.textBinding.setVisibility(textVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.progressBinding.setVisibility(progressVisibility);
    }
  }

  @Override
  public final void requestRebind() {
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setIsEmptyVisible(Boolean isEmptyVisible) {
    this.isEmptyVisible = isEmptyVisible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }
  /**
   * Raising 0x4 alone makes the next bind replace the recycler's adapter and leave both
   * visibilities as they were.
   */
  @Override
  public final void setAdapter(WallpaperAdapter adapterRef) {
    this.adapterRef = adapterRef;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyChange();
    super.requestRebind();
  }
  @Override
  public final void setIsLoadingVisible(Boolean isLoadingVisible) {
    this.isLoadingVisible = isLoadingVisible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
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
