package app.binding;

import androidx.databinding.ViewDataBinding;

import cute.sweet.wallpapers.responses.DpItem;

/**
 * Base for item bindings; it passes no root view up, so subclasses set up their own views.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public DpItem mItem;

    protected ItemBinding() {
        super(null);
    }
}
