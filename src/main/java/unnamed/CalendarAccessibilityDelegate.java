/*
 * Accessibility delegate whose behaviour is picked by the mode given at construction. Both modes
 * first run the default node setup. Mode 0 removes the node's collection info. Any other mode
 * casts owner to MaterialDatePicker and prefixes the node's content description with text taken
 * from the picker.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class CalendarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final int mode;

    public final Object owner;

    public CalendarAccessibilityDelegate(Object obj, int i) {
        super();
        this.mode = i;
        this.owner = obj;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeBuilder) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                accessibilityNodeBuilder.unwrap().setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
                MaterialDatePicker picker = (MaterialDatePicker) this.owner;
                int i = MaterialDatePicker.J;
                // If picker.B().m() yields "X" and the description is "Y", the result is "X, Y". A
                // null description gives "X, null" through string concatenation.
                accessibilityNodeBuilder.setContentDescription(picker.B().m() + ", " + ((Object) accessibilityNodeBuilder.getContentDescription()));
                return;
        }
    }
}
