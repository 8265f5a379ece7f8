package android.app.wallpaper;

/**
 * Host gap: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its
 * methods, and SDK 35's framework has none, so the shadow cannot load without it. Never used.
 */
public final class WallpaperDescription {
}
