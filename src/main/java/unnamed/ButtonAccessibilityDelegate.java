/*
 * Makes its host view report itself to accessibility services as a Button, and speaks the text of
 * the host's child with id content as the description.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import com.hihonor.uikit.phone.hwbottomnavigationview.R;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        Intrinsics.checkNotNullParameter(view, "host");
        Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextView textView = (TextView) view.findViewById(R.id.content);
        // If the host has no such child, the description is cleared to null rather than left at
        // the super value.
        accessibilityNodeInfo.setContentDescription(textView != null ? textView.getText() : null);
        accessibilityNodeInfo.setClassName(Button.class.getName());
    }
}
