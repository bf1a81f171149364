/*
 * Holds TTML style attributes, with -1, null, a false has-flag or Float.MAX_VALUE meaning unset.
 * inheritFrom fills each unset attribute from a parent style and keeps those already set, so
 * styles can be resolved along a chain of parents.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle2 {
    public int bold;
    public int italic;
    public int linethrough;
    public int underline;
    public int rubyPosition;
    public int backgroundColor;
    /**
     * Any int is a valid color, so this flag, not the color value, records whether a background
     * color was given.
     */
    public boolean hasBackgroundColor;
    public String id;
    public int fontColor;
    public boolean hasFontColor;
    /**
     * Meaningful only together with fontSizeUnit; the two are inherited as a pair.
     */
    public float fontSize;
    public String fontFamily;
    public Layout.Alignment multiRowAlign;
    public RubyText rubyText;
    public int textCombine;
    public Layout.Alignment textAlign;
    public float shearPercentage;
    public int verticalType;
    public int fontSizeUnit;

    public TtmlStyle2() {
        this.linethrough = -1;
        this.underline = -1;
        this.bold = -1;
        this.italic = -1;
        this.fontSizeUnit = -1;
        this.verticalType = -1;
        this.rubyPosition = -1;
        this.textCombine = -1;
        // Float.MAX_VALUE marks shear as unset, so 0 stays a real value.
        this.shearPercentage = Float.MAX_VALUE;
    }

    /**
     * A null parent is a no-op. An unset field takes the parent's value even when the parent's is
     * also unset: bold -1 with parent bold 1 becomes 1, while bold 0 stays 0.
     */
    public final void inheritFrom(TtmlStyle2 ttmlStyle2) {
        if (ttmlStyle2 != null) {
            String str;
            Layout.Alignment textAlign;
            Layout.Alignment alignment;
            int i;
            if (!this.hasFontColor && ttmlStyle2.hasFontColor) {
                this.fontColor = ttmlStyle2.fontColor;
                this.hasFontColor = true;
            }
            if (this.bold == -1) {
                this.bold = ttmlStyle2.bold;
            }
            if (this.italic == -1) {
                this.italic = ttmlStyle2.italic;
            }
            if (this.id == null && (str = ttmlStyle2.id) != null) {
                this.id = str;
            }
            if (this.linethrough == -1) {
                this.linethrough = ttmlStyle2.linethrough;
            }
            if (this.underline == -1) {
                this.underline = ttmlStyle2.underline;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = ttmlStyle2.rubyPosition;
            }
            if (this.textAlign == null && (textAlign = ttmlStyle2.textAlign) != null) {
                this.textAlign = textAlign;
            }
            if (this.multiRowAlign == null && (alignment = ttmlStyle2.multiRowAlign) != null) {
                this.multiRowAlign = alignment;
            }
            if (this.textCombine == -1) {
                this.textCombine = ttmlStyle2.textCombine;
            }
            // Size and unit are copied together, so a size is never paired with another style's
            // unit: unit -1 with parent unit 1 and size 12.5 takes both.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = ttmlStyle2.fontSizeUnit;
                this.fontSize = ttmlStyle2.fontSize;
            }
            if (this.rubyText == null) {
                this.rubyText = ttmlStyle2.rubyText;
            }
            if (this.shearPercentage == Float.MAX_VALUE) {
                this.shearPercentage = ttmlStyle2.shearPercentage;
            }
            if (!this.hasBackgroundColor && ttmlStyle2.hasBackgroundColor) {
                this.backgroundColor = ttmlStyle2.backgroundColor;
                this.hasBackgroundColor = true;
            }
            // The parent's verticalType is copied only when it is set.
            if (this.verticalType == -1 && (i = ttmlStyle2.verticalType) != -1) {
                this.verticalType = i;
            }
        }
    }
}
