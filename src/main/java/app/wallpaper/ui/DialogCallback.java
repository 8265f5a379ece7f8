/*
 * Button handler shared by several dialogs; kind decides how the context and payload fields are
 * cast and used. Kind 0 treats context as DeveloperApps and payload as an AppItem, and opens the
 * store for that item's package. Kind 1 treats them as a DpDetailsScreen and a wallpaper String,
 * shows a progress dialog and launches ApplyWallpaperCoroutine. Any other kind opens the store for
 * a package name given as a String payload. Each negative click only dismisses, and a kind paired
 * with the wrong types throws ClassCastException on the positive click.
 */
package app.wallpaper.ui;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.responses.AppItem;
import cute.sweet.wallpapers.screens.DeveloperApps;
import cute.sweet.wallpapers.screens.DpDetailsScreen;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import listener.DialogActionListener;

import app.dialogs.AppState;

public final class DialogCallback implements DialogActionListener {
    /**
     * Valid values are 0, 1 or any other; onPositiveClick shows the context and payload types each
     * kind expects.
     */
    public final int kind;
    public final Context context;
    public final Object payload;

    public DialogCallback(int i, Context context, Object obj) {
        this.kind = i;
        this.context = context;
        this.payload = obj;
    }

    @Override
    public final void onPositiveClick(Dialog dialog) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                AppState.openPlayStore((DeveloperApps) this.context, ((AppItem) this.payload).getPackageName());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                DpDetailsScreen dpDetailsScreen = (DpDetailsScreen) this.context;
                String wallpaper = (String) this.payload;
                dpDetailsScreen.getClass();
                // The progress dialog is shown before the launch, so it is already on screen when
                // the coroutine starts.
                AppState.showProgressDialog(dpDetailsScreen);
                // GlobalScope ties the job to no lifecycle, so it outlives this dialog and screen.
                // With an empty context it runs on the default dispatcher, and
                // CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ApplyWallpaperCoroutine(wallpaper, dpDetailsScreen, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                AppState.openPlayStore(this.context, (String) this.payload);
        }
    }

    @Override
    public final void onNegativeClick(Dialog dialog) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
        }
    }
}
