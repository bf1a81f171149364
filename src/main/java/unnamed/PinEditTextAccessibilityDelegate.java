/*
 * Accessibility delegate for an HnPinEditText that announces how many PIN digits are filled out of
 * the total when the field gains accessibility focus. A focus event arms pendingEvent. The next
 * node-info build formats and announces the message, then disarms the flag. A click action moves
 * focus into the edit text. hintText, countText and announcementText keep the last strings built.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.hihonor.uikit.hwedittext.R;
import com.hihonor.uikit.hwedittext.widget.HnPinEditText;

public final class PinEditTextAccessibilityDelegate extends View.AccessibilityDelegate {
    public String countText;
    public final HnPinEditText editText;
    public String hintText;
    public String announcementText = "";
    /**
     * 0 means there is nothing to announce. The flag is cleared only after an announcement, so a
     * null host or null resources leaves it armed for a later node-info call.
     */
    public int pendingEvent = 0;

    public PinEditTextAccessibilityDelegate(HnPinEditText editText) {
        this.editText = editText;
        String string = "";
        this.hintText = string;
        this.countText = string;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        // Only an accessibility focus event sets the flag (128), so the next node info call announces.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            this.pendingEvent = 128;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (host == null) {
            return;
        }
        if (this.pendingEvent == 128) {
            Resources res = this.editText.getResources();
            if (res == null) {
                return;
            }
            // With some digits filled, the hint template takes two arguments: the filled-count
            // plural and the total plural, for example 2 of 6. Otherwise the default template
            // takes only the total.
            if (HnPinEditText.getFilledCount(this.editText) > 0) {
                this.hintText =
                        res.getString(R.string.hwedittext_password_hint_text);
                // getQuantityString uses the count both to pick the plural form and as the format
                // argument, which is why each count is passed twice.
                this.countText = this.editText.getResources().getQuantityString(
                        R.plurals.hwedittext_password_inputed_number,
                        HnPinEditText.getFilledCount(this.editText),
                        HnPinEditText.getFilledCount(this.editText));
                this.announcementText = String.format(this.hintText, this.countText, res.getQuantityString(
                        R.plurals.hwedittext_password_total,
                        HnPinEditText.getPinLength(this.editText),
                        HnPinEditText.getPinLength(this.editText)));
            } else {
                this.hintText =
                        res.getString(R.string.hwedittext_password_default);
                this.announcementText = String.format(this.hintText, res.getQuantityString(
                        R.plurals.hwedittext_password_total,
                        HnPinEditText.getPinLength(this.editText),
                        HnPinEditText.getPinLength(this.editText)));
            }
            // The message is spoken through the host view. Clearing the flag afterwards keeps
            // later node-info calls silent until the next focus event.
            host.announceForAccessibility(this.announcementText);
            this.pendingEvent = 0;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK. The click still goes through the default
        // handling afterwards.
        if (action == 16) {
            this.editText.focus();
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
