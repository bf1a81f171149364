/*
 * Gives access to an HwEditText widget and its paired ActivityCallbacks helper.
 */
package unnamed;

import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

public interface EditTextProvider {
    HwEditText getEditText();

    ActivityCallbacks getEditTextHelper();
}
