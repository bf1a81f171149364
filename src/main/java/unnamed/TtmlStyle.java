/*
 * Holds one TTML style's attributes, where -1, null, Float.MAX_VALUE or a false has-flag mean
 * unset, and inherit fills only those unset slots from another style, so the receiver's own values
 * always win.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle {
    public String id;
    public int fontColor;
    public float fontSize;
    public String fontFamily;
    /**
     * Color ints carry no unset marker, so hasFontColor and hasBackgroundColor record whether the
     * matching color was set.
     */
    public boolean hasFontColor;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public TtmlShadow shadow;
    public int backgroundColor;
    public boolean hasBackgroundColor;

    // 直接初始化基本类型成员
    public int linethrough = -1;
    public int underline = -1;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public int rubyPosition = -1;
    public int fontWeight = -1;
    public int combineMode = -1;
    /**
     * inherit tests this field by exact equality with Float.MAX_VALUE.
     */
    public float letterSpacing = Float.MAX_VALUE;

    /**
     * Example: a child with bold -1 and italic 0 inheriting from a parent with bold 1 and italic 1
     * ends with bold 1 and italic 0.
     */
    public void inherit(TtmlStyle ttmlStyle) { // 参数为可空类型

        if (ttmlStyle == null) return; // null 参数直接返回

        // inheritFontColor()
        if (!this.hasFontColor && ttmlStyle.hasFontColor) {
            this.fontColor = ttmlStyle.fontColor;
            this.hasFontColor = true;
        }

        // inheritBold()
        if (this.bold == -1) {
            // If the parent is also unset, -1 is copied and the field stays unset.
            this.bold = ttmlStyle.bold;
        }

        // inheritItalic()
        if (this.italic == -1) {
            this.italic = ttmlStyle.italic;
        }

        // inheritId()
        if (this.id == null && ttmlStyle.id != null) {
            this.id = ttmlStyle.id;
        }

        // inheritLinethrough()
        if (this.linethrough == -1) {
            this.linethrough = ttmlStyle.linethrough;
        }

        // inheritUnderline()
        if (this.underline == -1) {
            this.underline = ttmlStyle.underline;
        }

        // inheritFontWeight()
        if (this.fontWeight == -1) {
            this.fontWeight = ttmlStyle.fontWeight;
        }

        // inheritTextAlign()
        if (this.textAlign == null && ttmlStyle.textAlign != null) {
            this.textAlign = ttmlStyle.textAlign;
        }

        // inheritTextAlignMultiRow()
        if (this.multiRowAlign == null && ttmlStyle.multiRowAlign != null) {
            this.multiRowAlign = ttmlStyle.multiRowAlign;
        }

        // inheritCombineMode()
        if (this.combineMode == -1) {
            this.combineMode = ttmlStyle.combineMode;
        }

        // inheritFontSize()
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = ttmlStyle.fontSizeUnit;
            // Size travels with its unit and is gated only on the unit, so a child size without a
            // unit is replaced.
            this.fontSize = ttmlStyle.fontSize;
        }

        // inheritShadow()
        if (this.shadow == null) {
            // The parent's shadow object itself is shared, not copied, so later changes to it show
            // in both styles.
            this.shadow = ttmlStyle.shadow;
        }

        // inheritLetterSpacing()
        if (this.letterSpacing == Float.MAX_VALUE) {
            this.letterSpacing = ttmlStyle.letterSpacing;
        }

        // inheritBackgroundColor()
        if (!this.hasBackgroundColor && ttmlStyle.hasBackgroundColor) {
            this.backgroundColor = ttmlStyle.backgroundColor;
            this.hasBackgroundColor = true;
        }

        // inheritRubyPosition()
        if (this.rubyPosition == -1 && ttmlStyle.rubyPosition != -1) {
            this.rubyPosition = ttmlStyle.rubyPosition;
        }

    }
}
