/*
 * Polls a RecyclerView every 10 ms by reposting itself until the target adapter position is fully
 * visible, then sends an accessibility focus event from that item's view. startListening posts
 * only when not already running, and setTargetPosition can change the target while polling
 * continues. The holder lookup goes through the callback's own RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollEndListener implements Runnable {
    private static final String TAG = "SmoothScrollEndListener";
    public static final SmoothScrollEndListenerCompanion Companion = new SmoothScrollEndListenerCompanion();
    /**
     * Fixed at 10 ms between visibility checks.
     */
    private final long checkDuration;
    private RecyclerView recyclerView;
    private boolean isRunning;
    private int targetPosition;
    private final ViewSource callback;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public SmoothScrollEndListener(int i, RecyclerView recyclerView, ViewSource viewSource) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewSource, "callback");
        this.targetPosition = i;
        this.recyclerView = recyclerView;
        this.callback = viewSource;
        this.checkDuration = 10L;
    }

    /**
     * Returns true while the target lies outside the completely visible range: first 3, last 7 and
     * target 9 give true. With no completely visible item both finders return -1, so polling
     * continues. A missing layout manager gives false. Any other layout manager type fails the
     * cast.
     */
    private final boolean isScrolling() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return false;
        }
        int iFindFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int iFindLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int i = this.targetPosition;
        return !(iFindFirstCompletelyVisibleItemPosition <= i && i <= iFindLastCompletelyVisibleItemPosition);
    }

    private final void stopListening() {
        if (this.isRunning) {
            this.isRunning = false;
        }
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Reposting on the RecyclerView keeps the checks on its handler thread until the target is
        // in view.
        if (isScrolling()) {
            this.recyclerView.postDelayed(this, this.checkDuration);
        } else {
            stopListening();
            // The callback must be a RecyclerViewSource; a null holder, for an item not laid out,
            // means no event is sent.
            RecyclerView.ViewHolder holder = ((RecyclerViewSource) this.callback).recyclerView.findViewHolderForAdapterPosition(this.targetPosition);
            if (holder != null) {
                // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
                holder.itemView.sendAccessibilityEvent(8);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * Only changes what later checks look for; it does not start polling.
     */
    public final void setTargetPosition(int i) {
        this.targetPosition = i;
    }

    /**
     * The guard prevents a second chain of posts while one is running.
     */
    public final void startListening() {
        if (this.isRunning) {
            return;
        }
        this.isRunning = true;
        this.recyclerView.postDelayed(this, this.checkDuration);
    }
}
