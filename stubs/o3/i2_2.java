// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package o3;

/** Told by the SDK service that initialisation is complete: marks the manager done. */
public final class i2_2 {
    public final j2_2 manager;

    public i2_2(j2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
        }
    }
}
