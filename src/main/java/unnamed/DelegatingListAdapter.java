/*
 * A RecyclerView adapter that hands view-type lookup, holder creation and binding to a
 * StrategyDispatcher built from the given list, while the superclass, built with a
 * DiffItemCallback, supplies items through getItem. A payload bind with an empty list falls back
 * to a full bind. Attach and detach events reach holders that are BindingViewHolder2.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every override here is final, so per-type behaviour has to come from the strategies list and
 * cannot come from subclass overrides.
 */
public abstract class DelegatingListAdapter extends CoroutineRecyclerAdapter2 {
    public final StrategyDispatcher delegate;
    public final List strategies;

    public DelegatingListAdapter(List contents, DiffItemCallback callback) {
        super(callback);
        // The dispatcher and the strategies field both receive the same list instance the caller
        // passed.
        this.delegate = new StrategyDispatcher(contents);
        this.strategies = contents;
    }

    @Override
    public final int getItemViewType(int i) {
        // The dispatcher's number for an item comes back as type in onCreateViewHolder, so its
        // type lookup and holder creation must agree on each number.
        return this.delegate.getItemViewType(getItem(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return this.delegate.createViewHolder(viewGroup, type);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        this.delegate.bindViewHolder(viewHolder, getItem(i), i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind through the two-argument path; otherwise only
        // the dispatcher's partial payload bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            this.delegate.bindWithPayloads(holder, getItem(position), position, payloads);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Only BindingViewHolder2 holders get attach and detach callbacks; other holder types pass
        // through with just the superclass call.
        if (holder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) holder).onAttached();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Mirrors the attach path: the superclass call first, then onDetached for
        // BindingViewHolder2 holders only.
        if (holder instanceof BindingViewHolder2) {
            ((BindingViewHolder2) holder).onDetached();
        }
    }
}
