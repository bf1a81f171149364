/*
 * Wraps another AppLog: each typeface it receives is first passed with the stored context and
 * paint to FontApplier.applyTo, then forwarded to the delegate with the same arguments, while
 * layout changes go straight to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends AppLog {

    public final Context context;
    public final TextPaint paint;
    public final AppLog delegate;
    public final FontApplier applier;

    public TypefaceCallbackWrapper(FontApplier applier,
            Context context, TextPaint paint, AppLog delegate) {
        this.applier = applier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onLayoutChanged(int layoutResId) {
        this.delegate.onLayoutChanged(layoutResId);
    }

    @Override
    public final void applyTypeface(Typeface code, boolean lastEntry) {
        // The delegate is notified only after applyTo returns.
        applier.applyTo(context, this.paint, code);
        this.delegate.applyTypeface(code, lastEntry);
    }
}
