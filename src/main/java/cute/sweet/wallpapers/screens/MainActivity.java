/*
 * Shows the backend's wallpapers in a two-column grid that a pull-to-refresh reloads. loadItems
 * empties the shared AppState.items, switches the views to the loading state and enqueues the
 * request with a ResponseCallback; showError turns the views to the load-error text. A tap on a
 * card comes back through onDataReceived, which opens DpDetailsScreen at that item's index in the
 * same shared list. While the screen is resumed, one task sits on mainHandler for 30 seconds, and
 * onPause removes it.
 */
package cute.sweet.wallpapers.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import ads.AdManager;

import api.ApiClient;

import app.binding.SwipeRefreshBinding;
import app.binding.SwipeRefreshTextBinding;
import app.dialogs.AppState;
import app.wallpaper.ui.BaseActivity;
import app.wallpaper.ui.MainActivityRunnable;
import app.wallpaper.ui.ResponseCallback;

import cute.dp.app.R;

import java.io.Serializable;

import ui.adapter.ListAdapter;

/**
 * The grid of wallpapers from the backend; a tap opens the picture in DpDetailsScreen.
 */
public final class MainActivity extends BaseActivity {

    public SwipeRefreshBinding binding;
    public ListAdapter adapter;
    // Set by the first back press; a second one within two seconds leaves the app.
    public boolean backPressedOnce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then set as the content, so the binding's root
        // is the whole screen.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_main, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBarBinding);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.app_name));
        }

        // The adapter reads AppState.items directly, so any change to that list reaches the grid
        // only after a notify call.
        adapter = new ListAdapter(AppState.items, this);
        binding.recyclerViewBinding.setLayoutManager(new GridLayoutManager(this, 2));
        // The first bind hands adapterRef to the grid.
        binding.adapterRef = adapter;
        binding.swipeRefreshBinding.setOnRefreshListener(new MainActivityRunnable(this, 2)::run);
        loadItems();
    }

    public void loadItems() {
        // A reload replaces the list rather than adding to it.
        AppState.items.clear();
        // The notify comes right after the clear, so the grid holds no views for items that are
        // gone.
        adapter.notifyDataSetChanged();
        ((SwipeRefreshTextBinding) binding).emptyTextBinding.setText(R.string.no_items);
        // The text was just set to no_items, so if the empty view is shown again it does not keep
        // a previous load_error message.
        binding.setIsEmptyVisible(false);
        binding.setIsLoadingVisible(true);
        // The call is enqueued, not run here; ApiClient's executor delivers the answer on the main
        // thread.
        ApiClient.apiService.getDpItems(getString(R.string.dp_path)).enqueue(new ResponseCallback(this, 1));
    }

    /**
     * Hides the loading indicator and stops the swipe spinner as well, so a failed pull-to-refresh
     * does not keep spinning.
     */
    public static void showError(MainActivity activity) {
        ((SwipeRefreshTextBinding) activity.binding).emptyTextBinding.setText(R.string.load_error);
        activity.binding.setIsEmptyVisible(true);
        activity.binding.setIsLoadingVisible(false);
        activity.binding.swipeRefreshBinding.setRefreshing(false);
    }

    @Override
    public void onDataReceived(Serializable data) {
        Intent intent = new Intent(this, DpDetailsScreen.class);
        // DpItem does not override equals, so indexOf finds the very object the adapter bound. It
        // gives -1 if that object is no longer in the list.
        intent.putExtra("Sel Index", AppState.items.indexOf(data));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        mainHandler.postDelayed(new MainActivityRunnable(this, 0), 2000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The one banner view moves into this screen's frame on each resume; AdsTest checks that
        // it leaves the previous screen's frame.
        AdManager.attachBanner(binding.layoutBinding);
        // Clearing the handler first leaves only one 30-second task pending, however often the
        // screen resumes.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new MainActivityRunnable(this, 1), 30000L);
    }

    @Override
    public void onPause() {
        // Removing the tasks before pausing means none of them runs while the screen is in the
        // background.
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, DeveloperApps.class));
        } else if (item.getItemId() == R.id.privacy_page) {
            startActivity(new Intent(this, PrivacyScreen.class));
        }
        // The superclass result is returned, so the up button and other items still get their
        // default handling.
        return super.onOptionsItemSelected(item);
    }
}
