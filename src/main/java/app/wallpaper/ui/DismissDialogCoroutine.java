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
 * Closes the shared AppState dialog if one is showing; a no-op when none is.
 */
public final class DismissDialogCoroutine extends SuspendLambda implements Function2 {
    protected DismissDialogCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Read once into a local so a concurrent reassignment cannot cause a null dereference
        // between check and call.
        Dialog currentDialog = AppState.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
