// Host workaround, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class
// in its signatures, so WallpaperManager cannot load on SDK 35 until the class resolves. Nothing
// here uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
