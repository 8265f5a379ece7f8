/*
 * Suspend lambda that downloads and decodes one image for a DpDetailsScreen. create copies the
 * screen and URL into a new instance for each launch, and invoke builds that instance and runs
 * invokeSuspend at once. invokeSuspend opens the URL, decodes the stream into a Bitmap and returns
 * it. Any IOException while opening or reading yields null instead of an exception, so the caller
 * must handle a null result.
 */
package app.wallpaper.ui;

import android.graphics.BitmapFactory;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DpDetailsScreen screen;
    public final URL url;

    public BitmapLoadCoroutine(DpDetailsScreen dpDetailsScreen, URL url, Continuation continuation) {
        super(2, continuation);
        this.screen = dpDetailsScreen;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapLoadCoroutine(this.screen, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure. Otherwise the body runs once, top to
        // bottom, with no suspension point.
        ResultKt.throwOnFailure(obj);
        URL url = this.url;
        this.screen.getClass();
        try (InputStream stream = url.openStream()) {
            // Blocking network read; must run on a background dispatcher, not the main thread. The
            // stream is closed once decoded.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // Null stands for any I/O failure. A stream that holds no decodable image also gives
            // null, because that is what BitmapFactory returns.
            return null;
        }
    }
}
