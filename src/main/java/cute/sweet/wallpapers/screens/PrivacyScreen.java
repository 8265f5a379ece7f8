/*
 * Activity that shows a toolbar with an up arrow above a WebView, which loads the privacy policy
 * address from the privacy_url string resource.
 */
package cute.sweet.wallpapers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.binding.WebViewBinding;

import cute.dp.app.R;

import app.wallpaper.ui.BaseActivity;
import app.wallpaper.ui.UrlOverrideClient;

public final class PrivacyScreen extends BaseActivity {

    public WebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.privacy_screen, null, false);
        binding.setLifecycleOwner(this);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().toolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.app_name));
        }
        ActionBar ab1 = getSupportActionBar();
        if (ab1 != null) {
            ab1.setDisplayHomeAsUpEnabled(true);
        }

        // JavaScript is turned on before the page loads so that scripts on the policy page can
        // run, and the client is set before loadUrl so that its callbacks also apply to this first
        // load.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setWebViewClient(new UrlOverrideClient());
        getBinding().webView.loadUrl(getString(R.string.privacy_url));
    }

    public WebViewBinding getBinding() {
        return binding;
    }
}
