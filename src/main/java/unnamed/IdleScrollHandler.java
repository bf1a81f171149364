/*
 * Scrolls a list to a stored position once the message queue goes idle. Each branch casts the
 * target to its host class and reads that host's RecyclerView. It acts only if that view exists
 * and its layout manager is a CenterLinearLayoutManager. Three branches call
 * smoothScrollToPosition directly. The AiVideoHolder branch instead launches AiVideoScrollLambda
 * in the lifecycle scope of an owner found from the holder's context. queueIdle returns false in
 * every branch, so the handler runs once and is then removed.
 */
package unnamed;

import android.content.Context;
import android.os.MessageQueue;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.CenterLinearLayoutManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Idle-time scroll of a RecyclerView to position; type picks which host target is: 0
 * AiVideoHolder, 1 SearchTagAdapter, 2 AggTagAdapter, anything else (3) HotSearchTagAdapter.
 */
public final class IdleScrollHandler implements MessageQueue.IdleHandler {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * Argument order differs from field order: the second argument is the position and the third
     * is the type code.
     */
    public IdleScrollHandler(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final boolean queueIdle() {
        int i2 = this.type;
        int i4 = this.position;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                AiVideoHolder aiVideoHolder = (AiVideoHolder) obj;
                // A target of the wrong class has already failed the cast above with
                // ClassCastException; a null target throws here.
                Intrinsics.checkNotNullParameter(aiVideoHolder, "this$0");
                RecyclerView recyclerView = aiVideoHolder.timeList;
                RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                // A missing RecyclerView or a different kind of layout manager turns the branch
                // into a no-op.
                CenterLinearLayoutManager centerLinearLayoutManager = layoutManager instanceof CenterLinearLayoutManager ? (CenterLinearLayoutManager) layoutManager : null;
                if (centerLinearLayoutManager != null) {
                    Context context = aiVideoHolder.context;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    LifecycleOwner lifecycleOwner = Utils.findLifecycleOwner(context);
                    LifecycleCoroutineScope lifecycleCoroutineScope;
                    // If no lifecycle owner can be found from the context, no scroll is launched;
                    // the lambda gets the position, the layout manager and the holder.
                    if (lifecycleOwner != null && (lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) != null) {
                        CoroutineLauncher.launch(lifecycleCoroutineScope, null, null, new AiVideoScrollLambda(i4, centerLinearLayoutManager, aiVideoHolder, null), 3);
                    }
                }
                return false;
            }
            case 1: {
                SearchTagAdapter searchTagAdapter = (SearchTagAdapter) obj;
                Intrinsics.checkNotNullParameter(searchTagAdapter, "this$0");
                RecyclerView recyclerView2 = searchTagAdapter.recyclerView;
                RecyclerView.LayoutManager layoutManager2 = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
                CenterLinearLayoutManager centerLinearLayoutManager2 = layoutManager2 instanceof CenterLinearLayoutManager ? (CenterLinearLayoutManager) layoutManager2 : null;
                if (centerLinearLayoutManager2 != null) {
                    // The RecyclerView.State argument is passed as null.
                    centerLinearLayoutManager2.smoothScrollToPosition(searchTagAdapter.recyclerView, null, i4);
                }
                return false;
            }
            case 2: {
                AggTagAdapter listHost = (AggTagAdapter) obj;
                Intrinsics.checkNotNullParameter(listHost, "this$0");
                RecyclerView recyclerView3 = listHost.recyclerView;
                RecyclerView.LayoutManager layoutManager3 = recyclerView3 != null ? recyclerView3.getLayoutManager() : null;
                CenterLinearLayoutManager centerLinearLayoutManager3 = layoutManager3 instanceof CenterLinearLayoutManager ? (CenterLinearLayoutManager) layoutManager3 : null;
                if (centerLinearLayoutManager3 != null) {
                    centerLinearLayoutManager3.smoothScrollToPosition(listHost.recyclerView, null, i4);
                }
                return false;
            }
            default: {
                // Any type code other than 0, 1 or 2 lands here, so the target must then be a
                // HotSearchTagAdapter.
                HotSearchTagAdapter panelHost = (HotSearchTagAdapter) obj;
                Intrinsics.checkNotNullParameter(panelHost, "this$0");
                RecyclerView recyclerView4 = panelHost.recyclerView;
                RecyclerView.LayoutManager layoutManager4 = recyclerView4 != null ? recyclerView4.getLayoutManager() : null;
                CenterLinearLayoutManager centerLinearLayoutManager4 = layoutManager4 instanceof CenterLinearLayoutManager ? (CenterLinearLayoutManager) layoutManager4 : null;
                if (centerLinearLayoutManager4 != null) {
                    centerLinearLayoutManager4.smoothScrollToPosition(panelHost.recyclerView, null, i4);
                }
                return false;
            }
        }
    }
}
