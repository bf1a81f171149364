/*
 * Long-press handler for a swipe row that forwards the press to its parent list only while the row
 * is closed, so the list's item long-click handling still runs; it returns true every time,
 * consuming the press, between instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.daimajia.swipe.SwipeLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Method;

public final class LongClickListener implements View.OnLongClickListener {
    public final SwipeLayout swipeLayout;

    public LongClickListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        NBSActionInstrumentation.onLongClickEventEnter(view);
        SwipeLayout layout = this.swipeLayout;
        if (layout.getOpenStatus() == BoundaryKind.Close) {
            ViewParent vparent = layout.getParent();
            if (vparent instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) vparent;
                int position = adapterView.getPositionForView(layout);
                // -1 means the list has no position for this row, so nothing is forwarded.
                if (position != -1) {
                    long id = adapterView.getItemIdAtPosition(position);
                    try {
                        // The list's non-public performLongPress is invoked reflectively so the
                        // list runs its own long-press path; its boolean result is ignored.
                        Method m = AbsListView.class.getDeclaredMethod("performLongPress", View.class, Integer.TYPE, Long.TYPE);
                        m.setAccessible(true);
                        ((Boolean) m.invoke(adapterView, layout, Integer.valueOf(position), Long.valueOf(id))).booleanValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If reflection fails, the item long-click listener is called directly,
                        // with haptic feedback only when it reports the press handled.
                        if (adapterView.getOnItemLongClickListener() != null && adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, layout, position, id)) {
                            adapterView.performHapticFeedback(0);
                        }
                    }
                }
            }
        }
        NBSActionInstrumentation.onLongClickEventExit();
        return true;
    }
}
