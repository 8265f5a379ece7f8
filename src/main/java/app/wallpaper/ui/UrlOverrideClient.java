/*
 * WebViewClient that keeps link navigation inside the WebView: each URL is loaded into the same
 * view and true is returned, so the system never hands it to another app.
 */
package app.wallpaper.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // A null URL or view skips the load but still returns true, so that navigation is dropped.
        if (!(str == null || webView == null)) {
            webView.loadUrl(str);
        }
        return true;
    }
}
