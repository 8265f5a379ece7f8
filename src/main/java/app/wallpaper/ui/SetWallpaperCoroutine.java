/*
 * Suspend lambda that closes the dialog held in AppState.dialog, if any, and then shows a success
 * OK dialog on the DpDetailsScreen. The OK dialog's callback is DetailsDialogCallback with kind 1.
 * Pressing OK therefore dismisses the message and calls AdManager.showInterstitial, while the
 * other button only dismisses it.
 */
package app.wallpaper.ui;

import android.app.Dialog;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.dialogs.AppState;

public final class SetWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DpDetailsScreen screen;

    public SetWallpaperCoroutine(DpDetailsScreen dpDetailsScreen, Continuation continuation) {
        super(2, continuation);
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
        ResultKt.throwOnFailure(obj);
        // The earlier dialog is dismissed first, so it is gone before the success dialog appears.
        Dialog currentDialog = AppState.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        DpDetailsScreen dpDetailsScreen = this.screen;
        // Kind 1 falls to the default branch of DetailsDialogCallback, which takes the same steps
        // as kind 0.
        DetailsDialogCallback detailsDialogCallback = new DetailsDialogCallback(this.screen, 1);
        AppState.showOkDialog(dpDetailsScreen, "Success", "Cute Wallpaper has successfully set to Your device.", detailsDialogCallback);
        return Unit.INSTANCE;
    }
}
