/*
 * Static wrappers over platform text calls. Each forwards to the TextView or DecimalFormatSymbols
 * method of the same name, and toCharSequence returns the PrecomputedText itself, since it already
 * is a CharSequence.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextCompat {
    public static CharSequence toCharSequence(PrecomputedText precomputedText) {
        return precomputedText;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * The value is a distance in pixels.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }
}
