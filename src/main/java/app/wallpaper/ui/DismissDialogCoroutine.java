/*
 * Suspend lambda that dismisses the dialog held in the shared AppState.dialog field, if one is
 * set, and completes with Unit. create makes a new instance for each launch, and invoke runs its
 * body straight away.
 */
package app.wallpaper.ui;

import android.app.Dialog;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.dialogs.AppState;

public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    protected DismissDialogCoroutine(Continuation continuation) {
        super(2, continuation);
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
        ResultKt.throwOnFailure(obj);
        // The shared field is read once into a local, so the null check and the dismiss act on the
        // same dialog even if the field changes in between.
        Dialog currentDialog = AppState.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
