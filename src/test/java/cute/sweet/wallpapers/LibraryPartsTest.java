/*
 * Unit tests that drive small parts of the app's libraries directly, without starting any screen:
 * the floating action button's elevation, background and padding logic, the HTTP interceptor over
 * a real local socket, a binder proxy and its stub, the shadow colour renderer, a few classes from
 * the ads package, and the main-looper handler factory. Each test builds its own objects. The HTTP
 * tests share the call helper. It plays a scripted server on a local socket, stores what the
 * client wrote in lastSent, and keeps the exchange in lastExchange for assertions after it
 * returns. The static handshake field is read by call, so a test that sets it must put it back to
 * null afterwards.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextThemeWrapper;

import com.google.android.gms.internal.ads.cj0;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.no0;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.uo0;
import com.google.android.gms.internal.ads.vo;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fab.FabView;
import app.fab.LollipopFabImpl;
import app.fab.ShadowViewDelegate;
import app.fab.ShapeDrawableImpl;
import app.http.CallServerInterceptor;
import app.http.ResponseCodec;
import app.ipc.ServiceProxy;
import app.ipc.ServiceStub;
import app.shadow.ShadowRenderer;
import cute.dp.app.R;
import exchange.StreamAllocation;
import net.Headers;
import net.Interceptor;
import net.Request;
import net.RequestBody;
import net.Response;
import support.HttpDefaults;
import transport.HttpExchange;
import ui.handler.MainHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Builds an implementation around a themed button with a default shape and a minimum size 8
     * larger than the button's own size dimension. Reaching that minimum therefore needs padding
     * of 4 on each side, which the padding test relies on.
     */
    private static LollipopFabImpl fab() {
        FabView view = new FabView(new ContextThemeWrapper(Launcher.app(), R.style.AppTheme));
        LollipopFabImpl impl = new LollipopFabImpl(view, new ShadowViewDelegate(view));
        impl.shapeAppearance = ShapeAppearanceModel.builder().build();
        impl.minSize = view.getSizeDimension() + 8;
        return impl;
    }

    @Test
    public void fabInstallsItsElevationAnimatorOnlyOverItsOwn() {
        LollipopFabImpl impl = fab();
        // Clearing the view's animator first means the first elevation change finds none on the
        // view and installs the implementation's own.
        impl.fab.setStateListAnimator(null);
        impl.onElevationsChanged(6, 8, 12);
        StateListAnimator installed = impl.fab.getStateListAnimator();
        assertSame(impl.stateListAnimator, installed);
        // A second change while the view still holds the implementation's animator is expected to
        // put a new one in its place, so the object installed before no longer matches.
        impl.onElevationsChanged(4, 8, 12);
        assertNotSame(installed, impl.fab.getStateListAnimator());
        // Once something else has set its own animator on the view, later elevation changes must
        // leave that animator in place.
        StateListAnimator outside = new StateListAnimator();
        impl.fab.setStateListAnimator(outside);
        impl.onElevationsChanged(2, 8, 12);
        assertSame(outside, impl.fab.getStateListAnimator());
    }

    @Test
    public void fabBackgroundHasABorderOnlyForAPositiveWidth() {
        LollipopFabImpl impl = fab();
        // A border width of 3 is expected to give a stroke width of 4. With a border, the ripple's
        // first layer is a layer drawable rather than the bare shape, and the ripple also serves
        // as the shadow drawable.
        impl.updateBackground(ColorStateList.valueOf(Color.RED), null, ColorStateList.valueOf(Color.WHITE), 3);
        assertTrue(impl.shapeDrawable instanceof ShapeDrawableImpl);
        assertEquals(4f, impl.borderDrawable.paint.getStrokeWidth(), 0.01f);
        assertTrue(((RippleDrawable) impl.rippleDrawable).getDrawable(0) instanceof LayerDrawable);
        assertSame(impl.rippleDrawable, impl.shadowDrawable);
        // With no colours and a zero width no border drawable is kept, and the shape itself sits
        // as the ripple's first layer.
        impl.updateBackground(null, null, null, 0);
        assertNull(impl.borderDrawable);
        assertSame(impl.shapeDrawable, ((RippleDrawable) impl.rippleDrawable).getDrawable(0));
        // A background tint colours the shape inside the ripple.
        impl.setBackgroundTintList(ColorStateList.valueOf(Color.BLUE));
        assertEquals(Color.BLUE, impl.shapeDrawable.getTintList().getDefaultColor());
    }

    @Test
    public void fabPadsToTheMinimumSizeOrForItsShadow() {
        LollipopFabImpl impl = fab();
        // One Rect is reused for both calls; each assertion compares all four sides, so the second
        // call must overwrite the first result.
        Rect padding = new Rect();
        // Padding is wanted only once compat padding is switched on in the implementation; a fresh
        // one answers false.
        assertFalse(impl.shouldAddPadding());
        impl.compatPadding = true;
        assertTrue(impl.shouldAddPadding());
        // The minimum size exceeds the button size by 8, split over two sides: 8 / 2 = 4 on each.
        impl.getPadding(padding);
        assertEquals(new Rect(4, 4, 4, 4), padding);
        // With compat padding on the view, an elevation of 3 and a pressed translation of 2, the
        // expected padding becomes 5 on each side, their sum, which is above the 4 that the
        // minimum size alone needs.
        impl.fab.setUseCompatPadding(true);
        impl.fab.setElevation(3);
        impl.pressedTranslationZ = 2;
        impl.getPadding(padding);
        assertEquals(new Rect(5, 5, 5, 5), padding);
    }

    /** Answers one connection on this machine with the given bytes, recording what it was sent. */
    private static Response call(Request request, boolean followRedirects, String... answers) throws Exception {
        // Port 0 lets the system choose a free port, so no fixed port has to be reserved for these
        // tests.
        ServerSocket server = new ServerSocket(0);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The peer thread acts as the server. For each scripted answer it first drains what the
        // client has sent, then writes that answer, so an interim answer such as 100 Continue can
        // come between the client's head and its body.
        Thread peer = new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                for (String answer : answers) {
                    // Reads until the head ends or, after an interim answer, for what follows.
                    socket.setSoTimeout(300);
                    try {
                        // Reading stops at end of stream or when the 300 ms timeout fires. A
                        // timeout does not close the socket, so the next answer can still be
                        // written and read.
                        for (int c = in.read(); c != -1; c = in.read()) {
                            received.write(c);
                        }
                    } catch (java.net.SocketTimeoutException e) {
                        // The client has sent all it will before this answer.
                    }
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
                // Keeps the connection open briefly after the last answer so the client can read
                // it before try-with-resources closes the socket.
                Thread.sleep(300);
            } catch (Exception e) {
                // Thrown on the peer thread, this ends only that thread and is not raised to the
                // caller of call.
                throw new RuntimeException(e);
            }
        });
        peer.start();
        Socket socket = new Socket("localhost", server.getLocalPort());
        // The exchange pairs a codec on the client socket with fresh tk and StreamAllocation
        // objects. Its connection gets the current handshake value before the interceptor runs.
        HttpExchange exchange = new HttpExchange(new ResponseCodec(socket), new tk(), new StreamAllocation());
        exchange.connection().handshake = handshake;
        try {
            return new CallServerInterceptor(followRedirects).intercept(new Interceptor.Chain(request, exchange));
        } finally {
            // Joining the peer before reading received makes every byte it recorded visible here
            // and ensures all scripted answers were written first.
            peer.join();
            lastSent = received.toString(StandardCharsets.UTF_8);
            lastExchange = exchange;
            // The sockets are closed only after the response is built and the peer has finished.
            socket.close();
            server.close();
        }
    }

    /**
     * When non-null, the next call's connection is given a handshake; null is the plain-socket
     * case.
     */
    private static Object handshake;
    /**
     * Everything the client wrote during the last call, decoded as UTF-8.
     */
    private static String lastSent;
    private static HttpExchange lastExchange;

    @Test
    public void interceptorExchangesARequestForAResponse() throws Exception {
        // The request line must come first, followed directly by the Host header the request
        // carried.
        Response get = call(new Request("GET", "/a", new Headers().add("Host", "localhost"), null), false,
                "HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: 2\r\n\r\nhi");
        assertTrue(lastSent.startsWith("GET /a HTTP/1.1\r\nHost: localhost\r\n"));
        assertEquals(200, get.code);
        assertEquals("hi", get.body.string());
        // A plain 200 without Connection: close leaves the connection open for further streams.
        assertFalse(lastExchange.connection().noNewStreams);

        // The body name=dp is 7 bytes and must be announced as Content-Length: 7. A Connection:
        // close answer must then stop new streams on this connection.
        Response post = call(new Request("POST", "/p", new Headers(), new RequestBody("name=dp")), false,
                "HTTP/1.1 201 Created\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
        assertTrue(lastSent.endsWith("Content-Length: 7\r\n\r\nname=dp"));
        assertEquals(201, post.code);
        assertTrue(lastExchange.connection().noNewStreams);
    }

    @Test
    public void interceptorHandlesContinueAnswers() throws Exception {
        // With Expect: 100-continue the client sends only the head and waits. The peer's read
        // timeout ends its first read, and the 100 answer releases the body.
        Headers expect = new Headers().add("Expect", "100-continue");
        Response sent = call(new Request("PUT", "/c", expect, new RequestBody("body")), false,
                "HTTP/1.1 100 Continue\r\n\r\n", "HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n");
        assertEquals(200, sent.code);
        assertTrue(lastSent.endsWith("\r\n\r\nbody"));

        // A final answer instead of 100 means the body is never written, the request is marked
        // done, and the connection takes no new streams.
        Response refused = call(new Request("PUT", "/c", expect, new RequestBody("body")), false,
                "HTTP/1.1 417 Expectation Failed\r\nContent-Length: 0\r\n\r\n");
        assertEquals(417, refused.code);
        assertFalse(lastSent.contains("body"));
        assertTrue(((StreamAllocation) lastExchange.streamAllocation).requestDone);
        assertTrue(lastExchange.connection().noNewStreams);
        // Over TLS too, an HTTP/1 connection with an unsent body is not reused.
        handshake = new Object();
        try {
            call(new Request("PUT", "/c", expect, new RequestBody("body")), false,
                    "HTTP/1.1 417 Expectation Failed\r\nContent-Length: 0\r\n\r\n");
        } finally {
            handshake = null;
        }
        assertTrue(lastExchange.connection().noNewStreams);

        // Without Expect, an unasked-for 100 followed by the real answer in the same write must be
        // skipped, so the 200 and its body come through.
        Response interim = call(new Request("GET", "/i", new Headers(), null), false,
                "HTTP/1.1 100 Continue\r\n\r\nHTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok");
        assertEquals(200, interim.code);
        assertEquals("ok", interim.body.string());
    }

    @Test
    public void interceptorRefusesABodyOn204AndEmptiesA101WhenFollowing() throws Exception {
        try {
            // A 204 may not carry a body, so a non-zero Content-Length must raise a
            // ProtocolException whose message names the code and the length.
            call(new Request("GET", "/n", new Headers(), null), false, "HTTP/1.1 204 No Content\r\nContent-Length: 5\r\n\r\n");
            fail("a 204 with a body length was accepted");
        } catch (ProtocolException e) {
            assertEquals("HTTP 204 had non-zero Content-Length: 5", e.getMessage());
        }
        String upgrade = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n\r\n";
        // The same 101 answer yields the shared empty body when the flag is true and some other
        // body when it is false.
        assertSame(HttpDefaults.EMPTY_RESPONSE, call(new Request("GET", "/u", new Headers(), null), true, upgrade).body);
        assertNotSame(HttpDefaults.EMPTY_RESPONSE, call(new Request("GET", "/u", new Headers(), null), false, upgrade).body);
    }

    @Test
    public void serviceProxyCallsTheStubAndRaisesItsException() throws Exception {
        ServiceStub stub = new ServiceStub() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                String name = data.readString();
                if (name.isEmpty()) {
                    reply.writeException(new IllegalArgumentException("no name"));
                } else {
                    reply.writeNoException();
                    reply.writeString("hello " + name);
                }
                return true;
            }

            @Override
            public Binder asBinder() {
                return this;
            }
        };
        ServiceProxy proxy = new ServiceProxy(stub);
        Parcel args = Parcel.obtain();
        args.writeString("dp");
        // transact sends args under the stub's transaction code and returns the reply parcel; the
        // test recycles that reply itself.
        Parcel reply = proxy.transact(args, ServiceStub.transactionCode);
        assertEquals("hello dp", reply.readString());
        reply.recycle();
        // A data size of 0 shows that transact emptied the argument parcel after the call.
        assertEquals(0, args.dataSize());

        Parcel bad = Parcel.obtain();
        bad.writeString("");
        // The exception the stub wrote into the reply must come back out of transact with its
        // message, and the argument parcel is emptied here too.
        try {
            proxy.transact(bad, ServiceStub.transactionCode);
            fail("the stub's exception was not raised");
        } catch (IllegalArgumentException e) {
            assertEquals("no name", e.getMessage());
        }
        assertEquals(0, bad.dataSize());
    }

    @Test
    public void shadowRendererShadesAColour() {
        ShadowRenderer renderer = new ShadowRenderer();
        // Before any colour is set, the dark tier is black with alpha 0x44.
        assertEquals(0x44000000, renderer.darkColor);
        // Each tier keeps its own alpha (0x44 dark, 0x14 medium, 0x00 light) and takes red, green
        // and blue from the shadow colour; the paint uses the dark tier.
        renderer.setShadowColor(Color.RED);
        assertEquals(0x44FF0000, renderer.darkColor);
        assertEquals(0x14FF0000, renderer.mediumColor);
        assertEquals(0x00FF0000, renderer.lightColor);
        assertEquals(0x44FF0000, renderer.shadowPaint.getColor());
    }

    @Test
    public void adEventsAndLoader() {
        List<Object> events = new ArrayList<>();
        // The forwarder hands events to the list. The five calls below are expected to yield only
        // three events, l20.l, n20.l, l20.l in that order, and to leave m true.
        o00 forwarder = new o00(events::add);
        forwarder.i3();
        forwarder.s2();
        forwarder.B1(3);
        forwarder.s2();
        forwarder.i3();
        assertEquals(List.of(l20.l, n20.l, l20.l), events);
        assertTrue(forwarder.m.get());

        AtomicBoolean loaderCalled = new AtomicBoolean();
        // Wraps the delegate so the test can see whether the loader falls through to it.
        oo0 loader = new oo0(new no0() {
            @Override
            public v5.a_2 a(cj0 config, uo0 params, g10 cache) {
                loaderCalled.set(true);
                return super.a(config, params, cache);
            }
        });
        cj0 config = new cj0();
        uo0 params = new uo0();
        // With no m on the config, f reaches the delegate's a, and the result's value is the
        // params object itself.
        assertSame(params, loader.f(config, params).value);
        assertTrue(loaderCalled.getAndSet(false));
        // Once config.m is set, a returns it as the value without calling the delegate, and k then
        // gives back the cache that was passed in.
        config.m = new vo();
        g10 cache = new g10();
        assertSame(config.m, loader.a(config, params, cache).value);
        assertFalse(loaderCalled.get());
        assertSame(cache, loader.k());
    }

    @Test
    public void mainHandlerRunsWhatIsPostedOnTheMainLooper() {
        // Nothing posted runs until the main looper is idled, which is why the flag is checked
        // only after idle.
        Handler handler = MainHandlers.Companion.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        AtomicBoolean ran = new AtomicBoolean();
        handler.post(() -> ran.set(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
