package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * Accessibility of the load-more footer (kind 0 its status text, kind 1 the whole row): while the
 * footer offers a retry (load failed, no network) it is announced as a button that can be
 * clicked; otherwise as plain, not clickable content.
 */
public final class TagStatusAccessibilityDelegate extends View.AccessibilityDelegate {
    public final LoadStatus2 status;
    public final int kind;

    public TagStatusAccessibilityDelegate(LoadStatus2 status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        boolean retry = this.status == LoadStatus2.ERROR || this.status == LoadStatus2.NO_NETWORK;
        if (retry) {
            info.setClassName(Button.class.getName());
        }
        info.setClickable(retry);
    }
}
