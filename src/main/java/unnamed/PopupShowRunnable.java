/*
 * A deferred task that shows a ListPopupWindow's dropdown only if its anchor is still attached
 * when the task runs. The anchor must also have more entries than child views, with the child
 * count still within maxItems.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import java.util.WeakHashMap;

public final class PopupShowRunnable implements Runnable {
    final ListPopupWindow this$0;

    public PopupShowRunnable(ListPopupWindow dropDownPopup) {
        this.this$0 = dropDownPopup;
    }

    @Override // java.lang.Runnable
    public void run() {
        ca2 ca2Var = this.this$0.anchorView;
        // The anchor may have been cleared before this task ran; if so, nothing is shown.
        if (ca2Var != null) {
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            if (ViewAttachHelper.isAttached(ca2Var) && this.this$0.anchorView.getCount() > this.this$0.anchorView.getChildCount() && this.this$0.anchorView.getChildCount() <= this.this$0.maxItems) {
                // The input method mode is set before show() so that the setting applies to the
                // popup being shown.
                this.this$0.popup.setInputMethodMode(2);
                this.this$0.show();
            }
        }
    }
}
