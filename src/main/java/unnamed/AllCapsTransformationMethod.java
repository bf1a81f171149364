/*
 * Shows text on a single line in upper case: the superclass applies its single-line replacement
 * first, then the result is upper-cased with the locale field, while the underlying text stays
 * unchanged.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    public Locale locale;

    @Override // android.text.method.SingleLineTransformationMethod, android.text.method.ReplacementTransformationMethod, android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence transformation = super.getTransformation(source, view);
        if (transformation != null) {
            return transformation.toString().toUpperCase(this.locale);
        }
        // A null from the superclass is passed through as null.
        return null;
    }
}
