/*
 * Input filter that only allows edits whose resulting text parses as an int no larger than
 * maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {
    public final int maxValue;

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spannedDest, int dStart, int dEnd) {
        try {
            // Builds the text the edit would produce: dest with the range dStart to dEnd replaced
            // by the new characters.
            StringBuilder stringBuilder = new StringBuilder(spannedDest);
            CharSequence charSequenceSubSequence = source.subSequence(start, end);
            stringBuilder.replace(dStart, dEnd, charSequenceSubSequence.toString());
            // Returning null keeps the edit as typed, and "" replaces the inserted text with
            // nothing. With maxValue 100 and "12" in the field, typing "5" gives 125 and is
            // dropped.
            return Integer.parseInt(stringBuilder.toString()) <= this.maxValue ? null : "";
        } catch (NumberFormatException unused) {
            // Empty, non-numeric, lone "-" or int-overflowing text is rejected. A deletion still
            // goes through, because its replacement text is already empty.
            return "";
        }
    }
}
