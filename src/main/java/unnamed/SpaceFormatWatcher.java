/*
 * Keeps spaces in an EditText only at the indices listed in spacePositions. After each edit,
 * afterTextChanged removes a trailing space, or scans from the start and makes the first
 * correction it finds: inserting a missing space or deleting a stray one. It then moves the cursor
 * off a space it sits just after. Each change re-fires the watcher, so the text is corrected one
 * step per callback until it matches the rule.
 */
package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwedittext.widget.HwEditText;

import java.util.ArrayList;

public final class SpaceFormatWatcher implements TextWatcher {

    public final EditText editText;

    /**
     * Zero-based indices where a space must stand; a null or empty list disables formatting and
     * logs an error.
     */
    public final ArrayList spacePositions;

    public SpaceFormatWatcher(EditText editText, ArrayList arrayList) {
        this.editText = editText;
        this.spacePositions = arrayList;
    }

    // Moves the cursor in front of a space that sits right before it.
    public final void adjustSelection(Editable editable) {
        EditText editText = this.editText;
        if (editText == null) {
            HnLogger.error(HwEditText.a(), "mWatchedEditText is null.");
            return;
        }
        // Index of the character just before the cursor; with the cursor at 0 it is -1, which
        // yields null and no move.
        int selectionStart = editText.getSelectionStart() - 1;
        String string = editable.toString();
        Character chValueOf = (selectionStart < 0 || selectionStart > string.length() + (-1)) ? null : Character.valueOf(string.charAt(selectionStart));
        if (chValueOf == null || chValueOf.charValue() != ' ') {
            return;
        }
        // Example: text "123 4" with the cursor at 4 sees a space at index 3 and moves the cursor
        // to 3, in front of that space.
        this.editText.setSelection(selectionStart);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (editable == null || editable.toString() == null) {
            HnLogger.error(HwEditText.a(), "Invalid param.");
            return;
        }
        ArrayList arrayList = this.spacePositions;
        if (arrayList == null || arrayList.size() <= 0) {
            HnLogger.error(HwEditText.a(), "Invalid rule.");
            return;
        }
        String string = editable.toString();
        int length = string.length();
        if (length == 0) {
            HnLogger.warning(HwEditText.a(), "length is 0.");
            return;
        }
        // A trailing space is always removed, even at a listed index. With positions {3}, deleting
        // the 4 from "123 4" leaves "123 ", which becomes "123".
        if (string.charAt(length - 1) == ' ') {
            editable.delete(length - 1, length);
            adjustSelection(editable);
            return;
        }
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            char cCharAt = string.charAt(i);
            int i2 = i + 1;
            // Example: positions {3} turn "1234" into "123 4" by inserting at 3, while "12 3"
            // loses its space at index 2.
            if (this.spacePositions.contains(Integer.valueOf(i))) {
                if (cCharAt != ' ') {
                    InputFilter[] filters = editable.getFilters();
                    // Filters are cleared for the insert so that a length or character filter
                    // cannot reject the space, then restored.
                    editable.setFilters(new InputFilter[0]);
                    editable.insert(i, String.valueOf(' '));
                    editable.setFilters(filters);
                    // The scan stops after one change because string no longer matches editable;
                    // the re-fired watcher handles the rest.
                    break;
                }
            } else if (cCharAt == ' ') {
                editable.delete(i, i2);
                break;
            }
            i = i2;
        }
        adjustSelection(editable);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
