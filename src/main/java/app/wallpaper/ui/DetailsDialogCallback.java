/*
 * Button handler for dialogs shown from a DpDetailsScreen. The switch on kind has two branches,
 * but kind 0 and every other kind take the same steps. A positive click dismisses the dialog and
 * then calls AdManager.showInterstitial with the screen; a negative click only dismisses.
 */
package app.wallpaper.ui;

import android.app.Dialog;

import ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import listener.DialogActionListener;

public final class DetailsDialogCallback implements DialogActionListener {
    public final int kind;
    public final DpDetailsScreen screen;

    public DetailsDialogCallback(DpDetailsScreen dpDetailsScreen, int i) {
        this.kind = i;
        this.screen = dpDetailsScreen;
    }

    @Override
    public final void onPositiveClick(Dialog dialog) {
        switch (this.kind) {
            case 0:
                // Dismiss comes before the ad call, so the dialog is already closed whatever that
                // call does.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                AdManager.showInterstitial(this.screen);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                AdManager.showInterstitial(this.screen);
                return;
        }
    }

    @Override
    public final void onNegativeClick(Dialog dialog) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
        }
    }
}
