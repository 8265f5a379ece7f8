/*
 * Abstract binding for a list screen with a toolbar, a banner layout, a progress bar, a recycler
 * and a swipe-refresh layout, all fixed at construction. Subclasses turn the two Boolean flags
 * into view visibility and attach adapterRef to the recycler.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.adapter.ListAdapter;

public abstract class SwipeRefreshBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Boxed, so it can be null; the subclass treats null as false.
   */
  public Boolean isEmptyVisible;

  public Boolean isLoadingVisible;

  /**
   * No setter is declared here; the subclass applies it to the recycler only on a full bind.
   */
  public ListAdapter adapterRef;

  public final RelativeLayout layoutBinding;

  public final ProgressBar progressBarBinding;

  public final RecyclerView recyclerViewBinding;

  public final SwipeRefreshLayout swipeRefreshBinding;

  public final Toolbar toolBarBinding;

  public SwipeRefreshBinding(View root, RelativeLayout layoutBinding, ProgressBar progressBarBinding, RecyclerView recyclerViewBinding, SwipeRefreshLayout swipeRefreshBinding, Toolbar toolBarBinding) {
    super(null, root, 0);
    this.layoutBinding = layoutBinding;
    this.progressBarBinding = progressBarBinding;
    this.recyclerViewBinding = recyclerViewBinding;
    this.swipeRefreshBinding = swipeRefreshBinding;
    this.toolBarBinding = toolBarBinding;
  }

  public abstract void setIsEmptyVisible(Boolean isEmptyVisible);

  public abstract void setIsLoadingVisible(Boolean isLoadingVisible);

}
