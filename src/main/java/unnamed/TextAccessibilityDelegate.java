/*
 * Copies an HwTextView's text into the accessibility node of its host view, as both the node's
 * text and its content description, after the default initialization. mode selects a switch
 * branch, but both branches run the same steps, so every mode value gives the same result.
 */
package unnamed;

import android.text.Layout;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int mode;
    public final HwTextView textView;

    public TextAccessibilityDelegate(HwTextView hwTextView, int i) {
        this.mode = i;
        this.textView = hwTextView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        int mode = this.mode;
        TextView textView = this.textView;
        switch (mode) {
            case 0: {
                // Both host and info must be non-null, or this throws before any change is made.
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                // The default setup runs first, so the text set below overrides whatever it wrote.
                super.onInitializeAccessibilityNodeInfo(view, info);
                Layout layout = textView.getLayout();
                CharSequence text;
                // Prefer the laid-out text, falling back to the raw text
                if (layout == null || (text = layout.getText()) == null) {
                    // Used when the view has no layout yet or its layout holds no text.
                    text = textView.getText();
                }
                info.setText(text);
                // The same sequence goes into both fields, so text and description always match.
                info.setContentDescription(text);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(view, info);
                // Same steps as mode 0, so the mode value does not change the result.
                Layout layout = textView.getLayout();
                CharSequence text;
                if (layout == null || (text = layout.getText()) == null) {
                    text = textView.getText();
                }
                info.setText(text);
                info.setContentDescription(text);
                return;
            }
        }
    }
}
