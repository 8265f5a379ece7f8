/*
 * Holds a toolbar and a WebView found in a layout for subclasses to supply; it binds no data and
 * observes no fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Toolbar toolBar;
    public final WebView webView;

    public WebViewBinding(View root, Toolbar toolBar, WebView webView) {
        super(null, root, 0);
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
