/*
 * Runnable that, when run, sets the captured typeface and style on the captured TextView.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    final TypefaceLoader owner;
    final TextView textView;
    final Typeface typeface;
    final int style;

    public TypefaceRunnable(TypefaceLoader typefaceLoader, TextView textView, Typeface typeface, int style) {
        this.owner = typefaceLoader;
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override // java.lang.Runnable
    public void run() {
        // style is the TextView style argument, such as Typeface.BOLD; the view may synthesize
        // bold or italic when the typeface itself lacks that style.
        this.textView.setTypeface(this.typeface, this.style);
    }
}
