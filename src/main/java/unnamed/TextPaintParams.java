/*
 * Copies the four values of a PrecomputedText.Params and gives them value semantics, so that two
 * parameter sets compare by content rather than identity. equals walks the paint attributes field
 * by field, hashCode hashes a subset of the same fields, and toString prints them.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextPaintParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public TextPaintParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    /**
     * Cheap int checks come first. Then come text size, scale, skew, letter spacing, font feature
     * settings (null-safe via TextUtils.equals), paint flags and elegant height; then locales;
     * then typeface, where null equals only null; and finally text direction, compared by
     * reference. Any difference returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextPaintParams)) {
            return false;
        }
        TextPaintParams textPaintParams = (TextPaintParams) obj;
        if (this.breakStrategy == textPaintParams.breakStrategy && this.hyphenationFrequency == textPaintParams.hyphenationFrequency) {
            TextPaint textPaint = this.textPaint;
            float textSize = textPaint.getTextSize();
            TextPaint textPaint2 = textPaintParams.textPaint;
            if (textSize != textPaint2.getTextSize() || textPaint.getTextScaleX() != textPaint2.getTextScaleX() || textPaint.getTextSkewX() != textPaint2.getTextSkewX() || textPaint.getLetterSpacing() != textPaint2.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) || textPaint.getFlags() != textPaint2.getFlags() || textPaint.isElegantTextHeight() != textPaint2.isElegantTextHeight()) {
                return false;
            }
            if (!textPaint.getTextLocales().equals(textPaint2.getTextLocales())) {
                return false;
            }
            if (textPaint.getTypeface() == null) {
                if (textPaint2.getTypeface() != null) {
                    return false;
                }
            } else if (!textPaint.getTypeface().equals(textPaint2.getTypeface())) {
                return false;
            }
            return this.textDirection == textPaintParams.textDirection;
        }
        return false;
    }

    /**
     * Hashes a subset of the fields that equals compares, leaving out font feature settings, so
     * equal objects still get equal hashes. Any field added here must also be compared in equals.
     */
    @Override
    public final int hashCode() {
        return ObjectsUtil.hash(new Object[]{Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
    }

    /**
     * Also prints font variation settings, which equals does not compare, so two equal objects can
     * print differently.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + this.textPaint.getTextLocales());
        sb.append(", typeface=" + this.textPaint.getTypeface());
        sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
