/*
 * SpannableStringBuilder subclass that only forwards its initial text, adding nothing else.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableTextBuilder extends SpannableStringBuilder {
    public SpannableTextBuilder(CharSequence text) {
        super(text);
    }
}
