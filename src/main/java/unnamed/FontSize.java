package unnamed;

/**
 * A length with its unit, as the SVG parser reads it (ShaderUniform.parseLengthWithUnit) and as
 * FontSizes keeps the font-size keywords: unit is the parser's code, 1 for a plain number (no
 * unit), 9 for a percentage, the two-letter units in between (the keywords' absolute sizes use 7,
 * the relative ones 9).
 */
public final class FontSize {
    public final float value;
    public final int unit;

    public FontSize(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
