/*
 * Static helpers that forward to an AccessibilityRecord's max-scroll getters and setters and to
 * its setSource, so callers reach these record fields through one class.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordUtils {
    public static int getMaxScrollX(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollX();
    }

    public static int getMaxScrollY(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollY();
    }

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollX(i);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollY(i);
    }

    /**
     * set AccessibilityRecord source node
     */
    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        // The record's source becomes the virtual child virtualDescendantId inside root, not root
        // itself.
        record.setSource(root, virtualDescendantId);
    }
}
