package app.wallpaper.ui;

import android.app.Dialog;

import continuation.Continuation;

import core.Unit;

import coroutine.SuspendLambda;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import result.ResultUtils;

import scope.CoroutineScope;

import state.AppState;

/**
 * Replaces the progress dialog with a success dialog; touches UI, so it must run on the main
 * thread.
 */
public final class SetWallpaperCoroutine extends SuspendLambda implements Function2 {
    public final DpDetailsScreen screen;

    public SetWallpaperCoroutine(DpDetailsScreen dpDetailsScreen, Continuation continuation) {
        super(continuation);
        this.screen = dpDetailsScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetWallpaperCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetWallpaperCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Dialog currentDialog = AppState.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        DpDetailsScreen dpDetailsScreen = this.screen;
        // Kind 1 shows an interstitial after the user confirms.
        DetailsDialogCallback detailsDialogCallback = new DetailsDialogCallback(this.screen, 1);
        AppState.showDialog(dpDetailsScreen, "Success", "Cute Wallpaper has successfully set to Your device.", detailsDialogCallback);
        return Unit.INSTANCE;
    }
}
