/*
 * Describes one font by id, family, scale, spacing and style names, and allocates per-glyph width,
 * paint and index tables sized from the glyph count. Each instance registers itself in a static
 * map keyed by id during construction, replacing any earlier descriptor with the same id. The
 * typeface is resolved from the family name on the first request and cached.
 */
package unnamed;

import java.util.HashMap;

public final class FontDescriptor {
  public static final HashMap descriptorsById = new HashMap();
  public final HashMap glyphCache;
  public final HashMap kerningCache;
  public HashMap extraMetrics;
  public final String weightName;
  public TypefaceHandle cachedTypeface;
  public final int id;
  public final float spacing;
  public final Object tag;
  public final float scaleX;
  public final String styleName;
  public final float[][] widthTable;
  public int ascent;
  public final String widthName;
  public int glyphHeight;
  public final String variantName;
  public int descent;
  public final CharToken[] paintTable;
  /**
   * 65535 is the largest char value and serves as the starting fallback.
   */
  public char fallbackChar = 65535;
  public final int[][] indexTable;
  public final String localeName;
  public final float scaleY;
  public final String familyName;
  public int glyphWidth;
  public int leading;

  public FontDescriptor(int fontId, Object token, String family, int glyphCount, float scaleX, float scaleY, float spacing, String styleName, String localeName, String variantName, String widthName, String weightName) {
    this.glyphCache = new HashMap();
    this.kerningCache = new HashMap();
    this.extraMetrics = null;
    this.id = fontId;
    this.tag = token;
    this.familyName = family;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.spacing = spacing;
    this.styleName = styleName;
    this.localeName = localeName;
    this.variantName = variantName;
    this.widthName = widthName;
    this.weightName = weightName;
    if (glyphCount != 0) {
      this.extraMetrics = new HashMap(glyphCount);
    }

    // A glyph count of 0 falls back to 256 slots and leaves extraMetrics null. For example, 100
    // gives three tables of 100 entries and a map created with capacity 100.
    int tableSize = glyphCount != 0 ? glyphCount : 256;
    this.widthTable = new float[tableSize][];
    this.paintTable = new CharToken[tableSize];
    this.indexTable = new int[tableSize][];
    // The id is autoboxed as the key, and the static map keeps this descriptor reachable after
    // construction.
    descriptorsById.put(fontId, this);
  }

  public final TypefaceHandle resolveTypeface() {
    if (this.cachedTypeface == null) {
      if (this.tag == null) {
        this.cachedTypeface = TypefaceResolver.resolve(this.familyName);
      } else {
        this.cachedTypeface = TypefaceResolver.resolve(this.familyName);
      }
    }

    return this.cachedTypeface;
  }
}
