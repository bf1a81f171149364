/*
 * Attaches a wa6 to a TextView and forwards filter and enable calls to its b field cast to ic2.
 * loadFromAttributes reads index 14 of the k67.i styleable for the view, defaults it to true when
 * absent and applies it through setEnabledInternal.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper2 {
    public final wa6 helper;
    public final TextView view;

    public TextViewHelper2(TextView textView) {
        this.view = textView;
        this.helper = new wa6(textView);
    }

    public final InputFilter[] applyFilters(InputFilter[] filters) {
        return ((ic2) this.helper.b).G(filters);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TextView textView = this.view;
        // defStyleRes is 0, so only the attribute set and defStyleAttr supply values.
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(attributeSet, k67.i, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            // recycle runs in finally so the TypedArray is released even if reading throws, and
            // the flag is applied only afterwards.
            obtainStyledAttributes.recycle();
        }
        setEnabledInternal(enabled);
    }

    public final void setFilterEnabled(boolean enabled) {
        ((ic2) this.helper.b).i0(enabled);
    }

    public final void setEnabledInternal(boolean enabled) {
        ((ic2) this.helper.b).j0(enabled);
    }
}
