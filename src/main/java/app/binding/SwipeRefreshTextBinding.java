/*
 * Binds a list screen whose empty state is a text view. The two setters store a Boolean, raise bit
 * 0x1 (loading) or 0x2 (empty) and request a rebind. executeBindings takes and clears the flags
 * under the lock. For each raised bit, or the full-bind bit 0x8, it maps the flag to VISIBLE or
 * GONE. It then sets the recycler's adapter on 0x4 or 0x8. The constructor and invalidateAll both
 * request only the full bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.adapter.ListAdapter;

public final class SwipeRefreshTextBinding extends SwipeRefreshBinding  {
  public static final SparseIntArray includedViews = 
  new SparseIntArray();
  static {
    // Puts the included toolbar, banner and swipe layout at binding slots 4, 5 and 6. Slots 0 to 3
    // are the root, the empty text, the progress bar and the recycler.
    includedViews.put(cute.dp.app.R.id.tool_bar, 4);
    includedViews.put(cute.dp.app.R.id.banner, 5);
    includedViews.put(cute.dp.app.R.id.swipeRefreshLayout, 6);
  }

  public long dirtyFlags = -1;

  public final AppCompatTextView emptyTextBinding;

  public SwipeRefreshTextBinding(View root) {
    // Seven slots, numbered 0 to 6 as listed above.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, includedViews));
  }

  private SwipeRefreshTextBinding(View root, Object[] bindings) {
    // The banner in slot 5 is passed up as layoutBinding.
    super(root, (RelativeLayout) bindings[5], (ProgressBar) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[6], (Toolbar) bindings[4]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    this.emptyTextBinding = (AppCompatTextView) bindings[1];
    this.emptyTextBinding.setTag(null);

    this.progressBarBinding.setTag(null);

    this.recyclerViewBinding.setTag(null);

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

    Boolean isLoadingStateValue = this.isLoadingVisible;
    Boolean isEmptyStateValue = this.isEmptyVisible;
    ListAdapter adapterRefValue = this.adapterRef;

      boolean isEmptyStateIsTrue = false;
      boolean isLoadingStateIsTrue = false;
      int emptyTextVisibility = 0;
      int progressBarVisibility = 0;

    // Mask 0x9 matches a loading change or a full bind. Null counts as false, so on the first bind
    // with no setter called, the progress bar is GONE.
    if ((dirtyFlags & 0x9L) != 0) {

          if (isLoadingStateValue != null) {

            isLoadingStateIsTrue = isLoadingStateValue;
          }
      if( (dirtyFlags & 0x9L) != 0) {
        if(isLoadingStateIsTrue) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }


        progressBarVisibility = isLoadingStateIsTrue ? View.VISIBLE : View.GONE;
    }
    // Mask 0xa does the same for the empty text: setIsEmptyVisible(true) gives VISIBLE, while
    // false or null gives GONE.
    if ((dirtyFlags & 0xaL) != 0) {

          if (isEmptyStateValue != null) {

            isEmptyStateIsTrue = isEmptyStateValue;
          }
      if( (dirtyFlags & 0xaL) != 0) {
        if(isEmptyStateIsTrue) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        emptyTextVisibility = isEmptyStateIsTrue ? View.VISIBLE : View.GONE;
    }
    // None of this class's setters raises 0x4, so the adapter is applied only on a full bind from
    // the constructor or invalidateAll.
    long adapterDirty = dirtyFlags & 0xcL;
    // A single setter touches only its own view: setIsLoadingVisible(true) raises 0x1, which
    // passes the 0x9 test below but not the 0xa test.
    if ((dirtyFlags & 0xaL) != 0) {

        this.emptyTextBinding.setVisibility(emptyTextVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.progressBarBinding.setVisibility(progressBarVisibility);
    }
    if (adapterDirty != 0) {

        this.recyclerViewBinding.setAdapter(adapterRefValue);
    }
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
