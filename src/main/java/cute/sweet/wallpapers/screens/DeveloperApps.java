/*
 * Activity that lists apps fetched over the network and, when an app entry is reported back as
 * selected, asks whether to open it in the Play Store. onCreate wires the list into an adapter,
 * raises the empty and loading states, then starts an asynchronous request whose callback receives
 * this activity.
 */
package cute.sweet.wallpapers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import ui.adapter.WallpaperAdapter;

import api.ApiClient;

import app.binding.ToolbarLoadingBinding;

import cute.dp.app.R;
import cute.sweet.wallpapers.responses.AppItem;

import java.io.Serializable;
import java.util.ArrayList;

import app.wallpaper.ui.BaseActivity;
import app.wallpaper.ui.DialogCallback;
import app.wallpaper.ui.ResponseCallback;

import app.dialogs.AppState;

public final class DeveloperApps extends BaseActivity {

    public ToolbarLoadingBinding binding;
    public WallpaperAdapter adapter;
    public final ArrayList items = new ArrayList<>();

    @Override
    public void onDataReceived(Serializable data) {
        // Only AppItem payloads open the dialog, and any other Serializable is ignored; the dialog
        // callback is given the original data so the chosen item travels with it.
        if (data instanceof AppItem appItem) {
            AppState.showDialog(
                    this,
                    appItem.getName(),
                    "Would you like to view the " + appItem.getName() + " in PlayStore?",
                    "View",
                    "No",
                    new DialogCallback(0, this, data)
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so setContentView below attaches the root; the lifecycle
        // owner lets bound observable data follow this activity's lifecycle.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_developer_apps, null, false);
        binding.setLifecycleOwner(this);
        setContentView(getBinding().getRoot());

        setSupportActionBar(getBinding().toolbarBinding);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.dev_apps));
        }
        ActionBar ab1 = getSupportActionBar();
        if (ab1 != null) {
            ab1.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new WallpaperAdapter(items, this);
        getBinding().setAdapter(adapter);
        getBinding().setIsEmptyVisible(true);

        // The adapter is told the list is empty before the loading flag is raised; enqueue returns
        // at once and the response arrives later.
        items.clear();
        adapter.notifyDataSetChanged();

        getBinding().setIsLoadingVisible(true);
        ApiClient.apiService.getAppItems().enqueue(new ResponseCallback(this, 0));
    }

    public ToolbarLoadingBinding getBinding() {
        return binding;
    }
}
