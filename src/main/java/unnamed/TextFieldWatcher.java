/*
 * Text watcher whose behavior is chosen by the type given at construction. Type 0 acts only after
 * each change, on a TextInputLayout; any other type acts only during changes, on an HwEditText,
 * where it may delete characters right after an edit. beforeTextChanged does nothing for every
 * type.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.hihonor.uikit.hwedittext.widget.HwEditText;

public final class TextFieldWatcher implements TextWatcher {
    public final View target;
    /**
     * Picks the branch in both callbacks, and also the class the target is cast to:
     * TextInputLayout for 0, HwEditText for any other value.
     */
    public final int type;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            default:
                // A null sequence, or a target for which HwEditText.a is false, ends the handling
                // with no edit.
                if (s == null) {
                    return;
                }
                HwEditText edit = (HwEditText) target;
                if (!HwEditText.a(edit)) {
                    return;
                }

                int index = start;
                int length = s.length();
                // An edit whose first new character is a newline is left alone.
                if (index < length && s.charAt(index) == '\n') {
                    return;
                }

                Spanned spanned = edit.getText();
                Class<UnderlineSpan> underlineSpanClass = UnderlineSpan.class;
                // Finds underline spans that overlap the range just inserted or replaced.
                UnderlineSpan[] underlineSpans = spanned.getSpans(index, index + count, underlineSpanClass);

                int newIndex = index + count;
                // For a pure insertion, nothing is done when the new text carries underline spans.
                // Otherwise up to count characters after the insertion are removed. For example,
                // with length 10, start 2 and count 3, newIndex is 5, end is 8, and characters 5
                // to 7 are deleted.
                if (before == 0) {
                    if (!(underlineSpans == null || underlineSpans.length == 0)) {
                        return;
                    }
                    int end;
                    if (newIndex + count <= s.length()) {
                        end = newIndex + count;
                    } else {
                        end = s.length();
                    }

                    // If the deletion calls this watcher again, count is 0 there, so end equals
                    // newIndex and nothing further is removed.
                    if (end > newIndex) {
                        ((HwEditText) target).getText().replace(newIndex, end, "");
                    }
                } else if (underlineSpans == null || underlineSpans.length == 0) {
                    int end;
                    if (newIndex + count <= s.length()) {
                        end = newIndex + count;
                    } else {
                        end = s.length();
                    }

                    if (end > newIndex) {
                        ((HwEditText) target).getText().replace(newIndex, end, "");
                    }
                }
                break;
            case 0:
                break;
        }

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0:
                TextInputLayout layout = (TextInputLayout) this.target;
                // For type 0, the target's update calls run in this order after every change, and
                // two of them are gated by the target's own flags.
                layout.t(!layout.x0, false);
                if (layout.k) {
                    layout.n(editable);
                }

                if (layout.s) {
                    layout.u(editable);
                }

                return;
            default:
                break;
        }
    }

    public TextFieldWatcher(View view, int type) {

        this.type = type;
        this.target = view;
    }
}
