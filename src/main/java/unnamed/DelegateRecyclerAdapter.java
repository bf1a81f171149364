package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that routes view holder creation and binding to the delegate dispatcher built from the
 * same list it keeps as items.
 */
public abstract class DelegateRecyclerAdapter extends TagViewModel {
    public final StrategyDispatcher delegates;
    public final List items;

    public DelegateRecyclerAdapter(List list, DiffItemCallback diffItemCallback) {
        super(diffItemCallback, MainDispatcherHolder.dispatcher, CommonConstants.defaultSpec);
        this.delegates = new StrategyDispatcher(list);
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return this.delegates.createViewHolder(viewGroup, i);
    }

    /**
     * Attach and detach callbacks reach only BindingViewHolder2 holders; other holder types get
     * just the base behavior.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) viewHolder).onAttached();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) viewHolder).onDetached();
        }
    }

    /**
     * A null item at this position is skipped without binding, leaving the holder showing whatever
     * it held before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object c = this.differ.presenter.pages.getItem(i);
        if (c == null) {
            LogUtils lantencyTimeRecord = LogUtils.INSTANCE;
            return;
        }
        this.delegates.bindViewHolder(viewHolder, c, i);
    }

    /**
     * An empty payload list means a full rebind, so it falls back to the two-argument overload.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            Object c = this.differ.presenter.pages.getItem(i);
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
