/*
 * Idle-time hook for a SearchTagAdapter: when the main message queue has nothing else to do, it
 * looks up the adapter's RecyclerView layout manager and the lifecycle owner of the adapter's
 * context. If both are present, it launches an IdleLayoutJob for that layout manager in the
 * owner's lifecycle coroutine scope. Because the job runs in that scope, it is tied to the owner's
 * lifecycle.
 */
package unnamed;

import android.os.MessageQueue;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.CenterLinearLayoutManager;
import kotlin.jvm.internal.Intrinsics;

public final class IdleAdapterHandler implements MessageQueue.IdleHandler {
    public final SearchTagAdapter owner;

    public IdleAdapterHandler(SearchTagAdapter searchTagAdapter) {
        this.owner = searchTagAdapter;
    }

    @Override
    public final boolean queueIdle() {
        CenterLinearLayoutManager centerLinearLayoutManager;
        LifecycleOwner lifecycleOwner;
        LifecycleCoroutineScope lifecycleScope;
        SearchTagAdapter searchTagAdapter = this.owner;
        Intrinsics.checkNotNullParameter(searchTagAdapter, "this$0");
        RecyclerView recyclerView = searchTagAdapter.recyclerView;
        RecyclerView.LayoutManager layoutManager = null;
        // No RecyclerView attached leaves the layout manager null, so the instanceof test below
        // fails and nothing is launched.
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        }
        if (layoutManager instanceof CenterLinearLayoutManager) {
            centerLinearLayoutManager = (CenterLinearLayoutManager) layoutManager;
        } else {
            centerLinearLayoutManager = null;
        }
        // The checks short-circuit: the lifecycle owner is looked up only for a
        // CenterLinearLayoutManager, and any missing piece skips the launch without an error.
        if (!(centerLinearLayoutManager == null || (lifecycleOwner = Utils.findLifecycleOwner(searchTagAdapter.context)) == null || (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) == null)) {
            CoroutineLauncher.launch(lifecycleScope, null, null, new IdleLayoutJob(centerLinearLayoutManager, null), 3);
        }
        // Run only once
        return false;
    }
}
