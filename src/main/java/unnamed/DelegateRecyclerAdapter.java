/*
 * Paging adapter that hands view-holder creation and binding to a StrategyDispatcher built from
 * the constructor's list. Diffing uses the given callback on the main dispatcher. Attach and
 * detach events are forwarded to holders that are BindingViewHolder2. Binding reads the item at
 * the position and skips null placeholders. A non-empty payload list goes to the dispatcher's
 * payload bind, and an empty one falls back to a full bind.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public abstract class DelegateRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    public final StrategyDispatcher delegates;
    public final List items;

    public DelegateRecyclerAdapter(List list, DiffItemCallback diffItemCallback) {
        // PagingDataAdapter takes the diff callback, the main-thread dispatcher and then a worker
        // dispatcher, so CommonConstants.defaultSpec fills the worker slot.
        super(diffItemCallback, Dispatchers.getMain(), CommonConstants.defaultSpec);
        this.delegates = new StrategyDispatcher(list);
        this.items = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The cast is unchecked: the holder that the dispatcher creates for view type i must
        // really be a VH.
        return (VH) this.delegates.createViewHolder(viewGroup, i);
    }

    @Override
    public final void onViewAttachedToWindow(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) viewHolder).onAttached();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) viewHolder).onDetached();
        }
    }

    /**
     * An item's view type is the index of its strategy (StrategyDispatcher.getItemViewType), which
     * onCreateViewHolder reads back; a null item, while a page is still loading, gives type 0.
     */
    @Override
    public int getItemViewType(int i) {
        Object c = getItem(i);
        return c == null ? 0 : this.delegates.getItemViewType(c);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object c = getItem(i);
        // A null item is a page placeholder not yet loaded. Nothing is bound, so the holder keeps
        // whatever it showed before.
        if (c == null) {
            LogUtils lantencyTimeRecord = LogUtils.INSTANCE;
            return;
        }
        this.delegates.bindViewHolder(viewHolder, c, i);
    }

    @Override
    public final void onBindViewHolder(VH viewHolder, int i, List<Object> list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind through the two-argument overload. A
        // placeholder with payloads is skipped the same way as in a full bind.
        if (!list.isEmpty()) {
            Object c = getItem(i);
            if (c == null) {
                LogUtils lantencyTimeRecord = LogUtils.INSTANCE;
                list.toString();
                return;
            }
            this.delegates.bindWithPayloads(viewHolder, c, i, list);
            return;
        }
        onBindViewHolder(viewHolder, i);
    }
}
