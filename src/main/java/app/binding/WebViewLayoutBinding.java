/*
 * Finds the toolbar and the WebView of a web view layout and registers itself on the root view. It
 * has no variables, so its only dirty bit is 0x1, which is set on construction and by
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewLayoutBinding extends WebViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(cute.dp.app.R.id.tool_bar, 1);
        sViewsWithIds.put(cute.dp.app.R.id.web_view, 2);
    }

    public WebViewLayoutBinding(View root) {
        // The three slots are 0 the tagged root ConstraintLayout, 1 the toolbar and 2 the WebView,
        // the last two found by id.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private WebViewLayoutBinding(View root, Object[] bindings) {
        super(root, (Toolbar) bindings[1],
                (WebView) bindings[2]);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        root.setTag(cute.dp.app.R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings reports
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
