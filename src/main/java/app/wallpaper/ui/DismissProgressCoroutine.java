/*
 * Suspend lambda that, when launched, closes the dialog stored in AppState.dialog if one is set,
 * then completes with Unit. create builds a new instance around the given continuation, and invoke
 * runs it at once. Each launch therefore acts on whatever dialog the field holds at that moment,
 * not on one captured earlier.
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

/**
 * Same behaviour as DismissDialogCoroutine: dismisses AppState.dialog if set.
 */
public final class DismissProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    protected DismissProgressCoroutine(Continuation continuation) {
        super(2, continuation);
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
        ResultKt.throwOnFailure(obj);
        // A null field means no dialog is stored, and the body then does nothing.
        Dialog currentDialog = AppState.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
