/*
 * Runs a dismiss action, chosen by type, when a popup window closes. Type 1 tells its
 * NegFeedbackManager2 target to dismiss with PageEvent.DISMISSED.
 */
package unnamed;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 1:
                // For type 1 the target must be a NegFeedbackManager2, or the cast throws. A null
                // target fails the null check.
                NegFeedbackManager2 this$0 = (NegFeedbackManager2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss(PageEvent.DISMISSED);
                return;
            // Kinds 0, 2, 3 and any other, which no file creates, stand in
            // DismissDispatcherLibraryCopies.
        }
    }
}
