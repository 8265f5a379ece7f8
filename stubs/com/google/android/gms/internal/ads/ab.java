// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An app open ad: a shows it, b holds its full-screen callback (l). Showing reports it dismissed. */
public final class ab {
    public final Presenter a = new Presenter();
    public final Callbacks b = new Callbacks();

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<ab> callback) {
        callback.onAdLoaded(new ab());
    }

    public static final class Presenter {
        public int shown;

        public void A1(k4.b_2 activity, Callbacks callbacks) throws RemoteException {
            shown++;
            if (callbacks.l != null) {
                callbacks.l.onAdDismissedFullScreenContent();
            }
        }
    }

    public static final class Callbacks {
        public FullScreenContentCallback l;
    }
}
