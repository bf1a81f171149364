/*
 * Builds platform Typefaces with the android.graphics.fonts builders, either from font files
 * opened through a ContentResolver or from a single font resource. For a file set, every file that
 * opens and builds becomes a Font in one family. The typeface's style is then taken from the
 * family member that findBestFont ranks closest to the requested style bits, using styleDistance
 * as the score. An exception while assembling the typeface yields null instead of propagating.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class TypefaceCreator extends TypedDelegate {

    /**
     * Bit 1 asks for weight 700 rather than 400, and bit 2 for an italic slant. The lowest
     * distance wins, and a tie keeps the earlier font. For example, i = 3 scores a 400 italic font
     * 3 and a 700 upright font 2, so the upright bold wins.
     */
    public static Font findBestFont(FontFamily fontFamily, int i) {
        Font font;
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        Font font2 = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font2.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font3 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font3.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font3;
                styleDistance = styleDistance2;
            } else {
                font = font2;
            }
            font2 = font;
        }
        return font2;
    }

    /**
     * Each 100 weight units cost 1 and a slant mismatch costs 2. Integer division drops the
     * remainder, so 700 against 450 scores 2.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    public final Typeface createTypefaceFromFiles(Context context, FontFile[] fontFileArr, int i) {
        FontFamily.Builder builder = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontFileArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                FontFile fontFile = fontFileArr[i2];
                try {
                    // A file whose descriptor is null, or that fails with IOException, is skipped,
                    // and the remaining files still form the family.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontFile.uri, "r", null);
                    if (openFileDescriptor != null) {
                        try {
                            // The descriptor is closed after the Font is built and also when
                            // building throws, with any close failure attached as suppressed. An
                            // IOException then skips only this file.
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex).build();
                            // The first font seeds the family builder, and later fonts are added
                            // to it.
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        openFileDescriptor.close();
                    } else if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException e) {
                }
            }
            // No usable file means no family, so null is returned.
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i).getStyle()).build();
        } catch (Exception e2) {
            return null;
        }
    }

    public final Typeface createTypefaceFromResource(Resources resources, int i) {
        try {
            // Builds a one-font family from the resource id and uses that font's own style. Any
            // exception returns null.
            Font build = new Font.Builder(resources, i).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build).build()).setStyle(build.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    public TypefaceCreator(int i) {
        super(i);
    }
}
