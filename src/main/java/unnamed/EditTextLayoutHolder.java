package unnamed;

import com.hihonor.uikit.hwedittext.widget.HwCounterTextLayout;

/**
 * Holds the text-input layout whose edit text labels the accessibility node of a kind-0
 * AccessibilityDelegateHelper (used by that caller, which reads only layout.getEditText()).
 */
public final class EditTextLayoutHolder {
    public final HwCounterTextLayout layout;

    public EditTextLayoutHolder(HwCounterTextLayout layout) {
        this.layout = layout;
    }
}
