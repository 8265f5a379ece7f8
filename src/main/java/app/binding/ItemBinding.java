package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cute.sweet.wallpapers.responses.DpItem;

/**
 * Base for item bindings; the subclass maps the views of the root it hands up.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public DpItem mItem;

    protected ItemBinding(View root) {
        super(null, root, 0);
    }

    public abstract void setItem(DpItem item);
}
