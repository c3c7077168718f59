package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager has fields of this type, which Android 16 brought and
 * the SDK 35 jar lacks: without it WallpaperManager can't load in tests. Nothing uses it.
 */
public final class WallpaperDescription {
}
