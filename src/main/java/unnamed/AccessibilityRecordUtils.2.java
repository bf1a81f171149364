package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

/**
 * AccessibilityRecord utils
 */
public abstract class AccessibilityRecordUtils {
    /**
     * set AccessibilityRecord source node
     */
    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        // Points the record at a virtual child of root rather than at root itself.
        record.setSource(root, virtualDescendantId);
    }
}
