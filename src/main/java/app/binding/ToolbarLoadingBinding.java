/*
 * Abstract binding for a screen with a toolbar, a text view and a progress bar, all fixed at
 * construction. Subclasses implement the three setters, each of which stores its value in the
 * public field for the next rebind. The two Boolean flags may be null.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import ui.adapter.WallpaperAdapter;

public abstract class ToolbarLoadingBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public Boolean isLoadingVisible;

  public Boolean isEmptyVisible;

  /**
   * Read by the subclass and attached to its recycler.
   */
  public WallpaperAdapter adapterRef;

  public final Toolbar toolbarBinding;

  public final AppCompatTextView textBinding;

  public final ProgressBar progressBinding;

  public ToolbarLoadingBinding(View root, Toolbar toolbarBinding, AppCompatTextView textBinding, ProgressBar progressBinding) {
    super(null, root, 0);
    this.toolbarBinding = toolbarBinding;
    this.textBinding = textBinding;
    this.progressBinding = progressBinding;
  }

  public abstract void setIsEmptyVisible(Boolean isEmptyVisible);

  public abstract void setIsLoadingVisible(Boolean isLoadingVisible);

  public abstract void setAdapter(WallpaperAdapter adapterRef);
}
