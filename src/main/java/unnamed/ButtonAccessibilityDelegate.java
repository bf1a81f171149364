package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import com.hihonor.uikit.phone.hwbottomnavigationview.R;

/**
 * Exposes the host to accessibility as a Button, described by the text of its R.id.content child.
 */
public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        v82.l(view, "host");
        v82.l(accessibilityNodeInfo, "info");
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextView textView = (TextView) view.findViewById(R.id.content);
        // Null when that child is absent.
        accessibilityNodeInfo.setContentDescription(textView != null ? textView.getText() : null);
        accessibilityNodeInfo.setClassName(Button.class.getName());
    }
}
