// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package o3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;

/**
 * The SDK's settings manager: c marks start-up begun, d done; a(Context) connects to the SDK
 * service f, d(Context) initialises it.
 */
public final class j2_2 {
    private static j2_2 instance;
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Service f;
    public final h3.p_2 g = new h3.p_2();

    public static synchronized j2_2 b() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    public void a(Context context) {
        if (f == null) {
            f = new Service();
        }
    }

    public void d(Context context) {
        f.initialize();
    }

    /** The SDK service: it keeps what start-up hands it and reports initialisation to the listener. */
    public static final class Service {
        public i2_2 listener;
        public el adapters;
        public u2_2 requestConfiguration;
        public int initializations;

        public void Y1(i2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void F1(el adapters) throws RemoteException {
            this.adapters = adapters;
        }

        public void q1(u2_2 requestConfiguration) throws RemoteException {
            this.requestConfiguration = requestConfiguration;
        }

        void initialize() {
            initializations++;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
