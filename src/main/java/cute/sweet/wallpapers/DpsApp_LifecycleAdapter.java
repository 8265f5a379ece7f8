package cute.sweet.wallpapers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Routes process lifecycle events to DpsApp, calling onMoveToForeground only for ON_START.
 */
public class DpsApp_LifecycleAdapter {

    public final DpsApp app;

    public DpsApp_LifecycleAdapter(DpsApp app) {
        this.app = app;
    }


    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger validationCalls) {
        boolean hasLogger = validationCalls != null;
        // The app has no any-event handler, so these calls are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it if the logger has already seen it.
                HashMap calledMethods = validationCalls.a;
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                int mask = previous != null ? previous : 0;
                // Bit 1 marks onMoveToForeground; with no prior entry the mask starts at 0, so the
                // first call proceeds.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.app.onMoveToForeground();
        }
    }
}
