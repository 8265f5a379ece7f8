/*
 * Suspend lambda that opens the system share chooser for an intent the caller has already built on
 * a DpDetailsScreen. The body only wraps that intent with Intent.createChooser, titled "Share
 * image", and starts it from the screen. create copies the screen and intent into a new instance
 * for each launch, and invoke runs it at once.
 */
package app.wallpaper.ui;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShareImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DpDetailsScreen screen;
    public final Intent intent;

    public ShareImageCoroutine(DpDetailsScreen dpDetailsScreen, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.screen = dpDetailsScreen;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareImageCoroutine(this.screen, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The chooser always lists the matching apps, even when just one can handle the intent. It
        // is the chooser's own intent that is started, not the one passed in.
        this.screen.startActivity(Intent.createChooser(this.intent, "Share image"));
        return Unit.INSTANCE;
    }
}
