/*
 * Keeps a TextView's input filters and its transformation method in line with an enabled flag for
 * emoji handling, which starts out true. While enabled, applyFilters appends this helper's own
 * EmojiInputFilter once, and wrapTransformationMethod wraps the current method in an
 * EmojiTransformationMethod. While disabled, they remove every EmojiInputFilter and unwrap the
 * method. setEnabled stores the flag and then reapplies both to the TextView, so the filters and
 * the transformation change together.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextWatcherHelper
extends AnalyticsHolder {
    /**
     * A single filter instance per helper. applyFilters looks for this exact object by identity,
     * so it is added at most once.
     */
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextWatcherHelper(final TextView textView) {
        super(14);
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] applyFilters(final InputFilter[] array) {
        if (!this.enabled) {
            // Records the index of every EmojiInputFilter, including ones this helper did not
            // create, and then rebuilds the array without them. Example: [A, E, B] gives a new
            // array of length 3 - 1 = 2 holding [A, B].
            final SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < array.length; ++i) {
                final InputFilter inputFilter = array[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, (Object)inputFilter);
                }
            }
            // With no emoji filters present, the same array is returned instead of a copy.
            if (sparseArray.size() == 0) {
                return array;
            }
            final int length = array.length;
            final InputFilter[] array2 = new InputFilter[array.length - sparseArray.size()];
            int n = 0;
            for (int j = 0; j < length; ++j) {
                int n2;
                if (sparseArray.indexOfKey(j) >= 0) {
                    n2 = n;
                }
                else {
                    array2[n] = array[j];
                    n2 = n + 1;
                }
                n = n2;
            }
            return array2;
        }
        else {
            final int length2 = array.length;
            int k = 0;
            while (k < length2) {
                // The check is by identity only, so an EmojiInputFilter that is a different
                // instance does not stop this one from being appended.
                if (array[k] == this.emojiFilter) {
                    return array;
                }
                ++k;
            }
            // Example: [A, B] becomes [A, B, emojiFilter]; the new filter always goes last.
            final InputFilter[] array3 = new InputFilter[array.length + 1];
            System.arraycopy((Object)array, 0, (Object)array3, 0, length2);
            array3[length2] = this.emojiFilter;
            return array3;
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void updateTransformation(final boolean b) {
        // Reapplies the transformation only when the argument is true; false leaves the TextView
        // as it is.
        if (b) {
            final TextView textView = this.textView;
            textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        final TextView textView = this.textView;
        textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(this.applyFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
        if (!this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return ((EmojiTransformationMethod)transformationMethod).original;
            }
            return transformationMethod;
        }
        else {
            final boolean b = transformationMethod instanceof EmojiTransformationMethod;
            // Password transformations are never wrapped, and a method that is already wrapped is
            // not wrapped a second time.
            if (!b && !(transformationMethod instanceof PasswordTransformationMethod)) {
                return new EmojiTransformationMethod(transformationMethod);
            }
            return transformationMethod;
        }
    }
}
