package cute.sweet.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Dialog;
import android.view.ViewGroup;

import app.binding.ActionDialogBinding;
import app.binding.DpItemCardBinding;
import cute.sweet.wallpapers.screens.DpDetailsScreen;
import cute.sweet.wallpapers.screens.MainActivity;
import cute.sweet.wallpapers.screens.SplashScreen;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a phone's launcher does, against the backend files of stubs/backend. */
final class Launcher {
    /**
     * One server serves every test in this JVM: serveBackend starts it once, and later calls only
     * swap its dispatcher.
     */
    static MockWebServer backend;

    /** Serves stubs/backend on the app's baseUrl (port 8642 of this machine). */
    static final Dispatcher FILES = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // The request path is appended as is, so /wallpapers.json reads
            // stubs/backend/wallpapers.json, relative to the directory the tests run in.
            File file = new File("stubs/backend" + request.getPath());
            try {
                return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                // A file that can't be read, whether missing or a directory, answers 404 instead
                // of failing the server.
                return new MockResponse().setResponseCode(404);
            }
        }
    };

    /** The backend files, but for path, which gets the given answer. */
    static Dispatcher answering(String path, MockResponse response) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Compared with the whole request path, query included, so /a?x=1 does not match
                // /a.
                return request.getPath().equals(path) ? response : FILES.dispatch(request);
            }
        };
    }

    /**
     * Synchronized so two callers can't both start a server; a second bind to port 8642 would
     * throw.
     */
    static synchronized void serveBackend(Dispatcher dispatcher) throws IOException {
        if (backend == null) {
            backend = new MockWebServer();
            // The port is fixed because the app's baseUrl names it; if it is already taken, start
            // throws IOException.
            backend.start(8642);
        }
        backend.setDispatcher(dispatcher);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The content providers of the manifest, then SplashScreen from a launcher intent. */
    static ActivityController<SplashScreen> launch() {
        Robolectric.setupContentProvider(InitializationProvider.class, "cute.dp.app.androidx-startup");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashScreen.class.getName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup();
    }

    /** Starts the activity that the app last asked to start, which must be of the given class. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // The intent returned is taken off the list of started ones, so each started activity can
        // be built only once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // A null intent means nothing was started; either mismatch fails with what was actually
        // found.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** From the launcher to the main screen, once its first load has ended. */
    static MainActivity mainScreen() throws InterruptedException {
        launch();
        // Advances the looper clock two seconds, so work the splash screen posted with a delay
        // runs before next looks for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(MainActivity.class).get();
        idleUntil(() -> !main.binding.isLoadingVisible);
        return main;
    }

    /** From the main grid, a tap on the picture at position; the details screen it opens. */
    static ActivityController<DpDetailsScreen> detailsScreen(int position) throws InterruptedException {
        RecyclerView grid = mainScreen().binding.recyclerViewBinding;
        // Children exist only once the adapter has data and a layout pass has run; getChildAt
        // would give null before that.
        idleUntil(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        return next(DpDetailsScreen.class);
    }

    /** The binding of the dialog on screen, found from its content view. */
    static ActionDialogBinding dialogBinding(Dialog dialog) {
        // Lets a dialog that was just shown inflate and attach its content before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The cast holds only for a dialog whose content root was inflated from the ActionDialog
        // layout.
        return (ActionDialogBinding) content.getChildAt(0).getTag(cute.dp.app.R.id.dataBinding);
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Wall-clock time, not looper time, because the loads run on real threads that the looper
        // clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last pass, so work posted as done turned true still runs; a timeout is not an error
        // here, and the caller's asserts decide.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, for work that ends in nothing to wait for. */
    static void settle() throws InterruptedException {
        // Fifteen passes 20 ms apart, about 300 ms of real time.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The titles of the cards a grid shows. */
    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Only cards laid out on screen count, not every item of the adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            DpItemCardBinding card = (DpItemCardBinding) grid.getChildAt(i).getTag(cute.dp.app.R.id.dataBinding);
            titles.add(card.titleBinding.getText().toString());
        }
        return titles;
    }
}
