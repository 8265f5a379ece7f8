package app.wallpaper.ui;

import android.app.Dialog;

import continuation.Continuation;

import core.Unit;

import coroutine.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import result.ResultUtils;

import scope.CoroutineScope;

import state.AppState;

/**
 * Same behaviour as DismissDialogCoroutine: dismisses AppState.currentDialog if set.
 */
public final class DismissProgressCoroutine extends SuspendLambda implements Function2 {
    protected DismissProgressCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissProgressCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Copied to a local so the null check and dismiss use the same reference.
        Dialog currentDialog = AppState.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
