/*
 * Dispatches process lifecycle events to DpsApp. ON_START calls onMoveToForeground, while every
 * other event and any onAny pass is ignored. When a MethodCallsLogger is given, the call runs only
 * if approveCall accepts it.
 */
package cute.sweet.wallpapers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DpsApp_LifecycleAdapter implements GeneratedAdapter {

    public final DpsApp app;

    public DpsApp_LifecycleAdapter(DpsApp app) {
        this.app = app;
    }


    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger validationCalls) {
        boolean hasLogger = validationCalls != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it if the logger has already seen it.
                if (!validationCalls.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            this.app.onMoveToForeground();
        }
    }
}
