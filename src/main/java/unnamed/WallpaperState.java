package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a wallpaper. id and bitmap are required; imeBitmap may be null.
 */
public final class WallpaperState {
    /** The mean luminance (0..1) a picture is brought down to in dark mode. */
    private static final double DARK_LUMINANCE = 0.25d;

    public final WallpaperSource from;
    public final boolean isAvatar;
    public final Bitmap bitmap;
    public final String id;
    public final Bitmap imeBitmap;
    public final boolean isDefWallpaper;
    /** The dark level once worked out (-1 before: only the AI home in dark mode reads it). */
    private int darkLevel = -1;

    public WallpaperState(Bitmap bitmap, Bitmap imeBitmap, WallpaperSource from, String id, boolean isDefWallpaper, boolean isAvatar) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.id = id;
        this.bitmap = bitmap;
        this.imeBitmap = imeBitmap;
        this.isDefWallpaper = isDefWallpaper;
        this.isAvatar = isAvatar;
        this.from = from;
    }

    /**
     * How much black (percent) dark mode lays over the picture (WallpaperUtils.darken): enough to bring its mean
     * luminance down to DARK_LUMINANCE, so a bright picture gets more and a dark one none.
     */
    public int getDarkLevel() {
        if (darkLevel < 0) {
            darkLevel = darkLevelOf(bitmap);
        }
        return darkLevel;
    }

    /** The dark level of a picture from the mean luminance of an 8 x 8 grid of its pixels. */
    private static int darkLevelOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double sum = 0;
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                int color = bitmap.getPixel((2 * i + 1) * width / 16, (2 * j + 1) * height / 16);
                sum += (0.2126d * Color.red(color) + 0.7152d * Color.green(color) + 0.0722d * Color.blue(color)) / 255;
            }
        }
        double mean = sum / 64;
        return mean <= DARK_LUMINANCE ? 0 : (int) Math.ceil((1 - DARK_LUMINANCE / mean) * 100);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperState)) {
            return false;
        }
        WallpaperState wallpaperState = (WallpaperState) obj;
        // All six fields must match. The bitmaps are compared with Bitmap.equals.
        if (!Intrinsics.areEqual(this.id, wallpaperState.id) || !Intrinsics.areEqual(this.bitmap, wallpaperState.bitmap) || !Intrinsics.areEqual(this.imeBitmap, wallpaperState.imeBitmap) || this.isDefWallpaper != wallpaperState.isDefWallpaper || this.isAvatar != wallpaperState.isAvatar || this.from != wallpaperState.from) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        // The "+ 0" terms add nothing, so the value is (id * 31 + bitmap) * 31.
        int hashCode2 = ((this.bitmap.hashCode() + ((this.id.hashCode() + 0) * 31)) * 31) + 0;
        Bitmap bitmap = this.imeBitmap;
        // A null imeBitmap hashes as 0.
        if (bitmap == null) {
            hashCode = 0;
        } else {
            hashCode = bitmap.hashCode();
        }
        // from is not checked in the constructor, so a null from throws NullPointerException here.
        return this.from.hashCode() + (((hashCode2 + hashCode) * 31 + Boolean.hashCode(this.isDefWallpaper)) * 31 + Boolean.hashCode(this.isAvatar)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label reads "Wallpapers", not the class name.
        return "Wallpapers(id=" + this.id + ", bitmap=" + this.bitmap + ", imeBitmap=" + this.imeBitmap + ", isDefWallpaper=" + this.isDefWallpaper + ", isAvatar=" + this.isAvatar + ", from=" + this.from + ")";
    }
}
