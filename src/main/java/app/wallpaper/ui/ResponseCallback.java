/*
 * Retrofit callback that fills a list screen from a network response. Kind 0 serves DeveloperApps
 * with AppItem lists, any other kind serves MainActivity with DpItem lists, and the activity field
 * is cast to match. On HTTP 200 with a body, items whose status is 1 are appended to that screen's
 * list (DeveloperApps.items or the shared AppState.items). The empty view shows only if the whole
 * list is still empty, then the adapter is notified and the loading indicators are cleared. A
 * non-200 code, a null body or a transport failure shows the error state instead: kind 0 sets the
 * binding's empty flag and hides the loader, other kinds call MainActivity.showError.
 */
package app.wallpaper.ui;

import app.binding.SwipeRefreshBinding;
import app.binding.ToolbarLoadingBinding;
import app.binding.ToolbarRecyclerBinding;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.responses.AppItem;
import cute.sweet.wallpapers.responses.DpItem;
import cute.sweet.wallpapers.screens.DeveloperApps;
import cute.sweet.wallpapers.screens.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import ui.adapter.ListAdapter;
import ui.adapter.WallpaperAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.dialogs.AppState;

public final class ResponseCallback implements Callback {
    public final int kind;
    /**
     * Must be a DeveloperApps for kind 0 and a MainActivity otherwise; any other pairing throws
     * ClassCastException on the first callback.
     */
    public final BaseActivity activity;

    public ResponseCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        int i2 = 0;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Any code other than exactly 200, including other 2xx codes, goes to the error
                // path, and so does a 200 with no body.
                if (response.code() != 200 || response.body() == null) {
                    DeveloperApps developerApps = (DeveloperApps) baseActivity;
                    ToolbarLoadingBinding binding = developerApps.getBinding();
                    Boolean error = Boolean.TRUE;
                    // The cast to the generated ToolbarRecyclerBinding class gives direct access
                    // to the isEmptyVisible field and the dirty flags.
                    ToolbarRecyclerBinding bindingImpl = (ToolbarRecyclerBinding) binding;
                    // Set the error flag, mark it dirty and rebind
                    bindingImpl.isEmptyVisible = error;
                    synchronized (bindingImpl) {
                        // The dirty bit is set while holding the binding's monitor, and
                        // notifyChange and requestRebind follow it, so the rebind they schedule
                        // sees the new bit.
                        bindingImpl.dirtyFlags |= 2L;
                    }
                    bindingImpl.notifyChange();
                    bindingImpl.requestRebind();
                    developerApps.getBinding().setIsLoadingVisible(Boolean.FALSE);
                    return;
                }
                DeveloperApps developerApps2 = (DeveloperApps) baseActivity;
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                ArrayList appItems = (ArrayList) body;
                developerApps2.getClass();
                ArrayList list = new ArrayList();
                for (Object element : appItems) {
                    // Only status 1 is kept. For example, statuses [1, 0, 1] keep the first and
                    // third items, in their original order.
                    if (((AppItem) element).getStatus() == 1) {
                        list.add(element);
                    }
                }
                ArrayList items = developerApps2.items;
                String str = "adapter";
                // The kept items are appended to what the list already holds, so the empty check
                // below covers the whole list, not just this response.
                items.addAll(list);
                // i2 becomes 1, giving true for setIsEmptyVisible, only when the list is empty.
                // For example, a response whose items all have status 0, arriving at an empty
                // list, shows the empty view.
                if (developerApps2.items.size() == 0) {
                    i2 = 1;
                }
                developerApps2.getBinding().setIsEmptyVisible(i2 != 0);
                WallpaperAdapter adapterWrapper = developerApps2.adapter;
                // adapter is late-initialised; a response that arrives before it is set throws
                // UninitializedPropertyAccessException instead of updating the list.
                if (adapterWrapper != null) {
                    adapterWrapper.notifyDataSetChanged();
                    developerApps2.getBinding().setIsLoadingVisible(Boolean.FALSE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.code() != 200 || response.body() == null) {
                    MainActivity.showError((MainActivity) baseActivity);
                    return;
                }
                MainActivity mainActivity = (MainActivity) baseActivity;
                Object body2 = response.body();
                Intrinsics.checkNotNull(body2);
                ArrayList dpItems = (ArrayList) body2;
                mainActivity.getClass();
                ArrayList list2 = new ArrayList();
                for (Object element2 : dpItems) {
                    if (((DpItem) element2).getStatus() == 1) {
                        list2.add(element2);
                    }
                }
                // The kept items are shuffled before they are appended, so their order changes
                // from one load to the next, while items already in AppState.items keep their
                // positions.
                Collections.shuffle(list2);
                // AppState.items is a static list, so the appended items stay available to any
                // code that reads it, beyond this activity instance.
                ArrayList allItems = AppState.items;
                allItems.addAll(list2);
                SwipeRefreshBinding swipeRefreshBinding = mainActivity.binding;
                if (swipeRefreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                swipeRefreshBinding.setIsEmptyVisible(AppState.items.size() == 0);
                ListAdapter adapterWrapper2 = mainActivity.adapter;
                if (adapterWrapper2 != null) {
                    adapterWrapper2.notifyDataSetChanged();
                    SwipeRefreshBinding swipeRefreshBinding2 = mainActivity.binding;
                    if (swipeRefreshBinding2 != null) {
                        swipeRefreshBinding2.setIsLoadingVisible(Boolean.FALSE);
                        // Stops the pull-to-refresh spinner that a refresh may have started, along
                        // with the loading indicator cleared above.
                        swipeRefreshBinding2.swipeRefreshBinding.setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Retrofit calls onFailure for transport problems such as no connection, a timeout or a
        // body that cannot be parsed. Each kind gets the same error display as for a bad status
        // code.
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                DeveloperApps developerApps = (DeveloperApps) baseActivity;
                ToolbarLoadingBinding binding = developerApps.getBinding();
                Boolean error = Boolean.TRUE;
                ToolbarRecyclerBinding bindingImpl = (ToolbarRecyclerBinding) binding;
                // Set the error flag, mark it dirty and rebind
                bindingImpl.isEmptyVisible = error;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 2L;
                }
                bindingImpl.notifyChange();
                bindingImpl.requestRebind();
                developerApps.getBinding().setIsLoadingVisible(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // For MainActivity, the whole error display is delegated to
                // MainActivity.showError, as in onResponse.
                MainActivity.showError((MainActivity) baseActivity);
                return;
        }
    }
}
