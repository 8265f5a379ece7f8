// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package o3;

import android.content.Context;

/** Runs the manager's initialisation on an executor. */
public final class h2_2 implements Runnable {
    public final j2_2 manager;
    public final Context context;
    public final int kind;

    public h2_2(j2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.e) {
            manager.d(context);
        }
    }
}
