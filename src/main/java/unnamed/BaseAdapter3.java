/*
 * Base RecyclerView adapter that builds HotWordViewHolder instances from a binding supplied by the
 * subclass, sends full and partial binds to abstract hooks, and remembers the holder most recently
 * attached to the window. onCreateViewHolder wraps createBinding, and getItemCount delegates to
 * getRowCount. A bind with payloads goes to bindPayloads, and one without payloads reaches
 * bindItem through the two-argument onBindViewHolder. Attach and detach callbacks pass through
 * onHolderAttached and onHolderDetached, which set and clear attachedHolder. The lifecycle hooks
 * from Destroyable do nothing here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter3 extends RecyclerView.Adapter implements Destroyable {
    /**
     * Last holder attached to the window, or null. It is cleared only when that same holder
     * detaches.
     */
    public HotWordViewHolder attachedHolder;

    public abstract ViewBinding createBinding(ViewGroup viewGroup);

    public abstract void onItemMoved(int i, int i2);

    @Override
    public void onPause() {
    }

    public abstract void updateBounds(Rect rect);

    public abstract void bindItem(HotWordViewHolder holder, int i);

    /**
     * Final so that every full bind goes through bindItem. The cast assumes onCreateViewHolder
     * made every holder this adapter sees.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        HotWordViewHolder holder = (HotWordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LogUtils utils = LogUtils.INSTANCE;
        bindItem(holder, i);
    }

    public abstract int getRowCount();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List payloads) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        HotWordViewHolder holder = (HotWordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        LogUtils utils = LogUtils.INSTANCE;
        payloads.size();
        payloads.toString();
        // An empty payload list means a full rebind. The superclass then calls the two-argument
        // onBindViewHolder, which calls bindItem, so bindPayloads never sees an empty list.
        if (!payloads.isEmpty()) {
            bindPayloads(holder, i, payloads);
        } else {
            super.onBindViewHolder(holder, i, payloads);
        }
    }

    /**
     * Subclasses may override this. The super call keeps RecyclerView's own attach handling, and
     * the assignment keeps attachedHolder current.
     */
    public void onHolderAttached(final HotWordViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        LogUtils utils = LogUtils.INSTANCE;
        this.attachedHolder = holder;
    }

    @Override
    public final void onCreate() {
    }

    public abstract void bindPayloads(HotWordViewHolder holder, int i, List list);

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Casts without checking, so every holder must be a HotWordViewHolder, as
        // onCreateViewHolder guarantees.
        onHolderAttached((HotWordViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        onHolderDetached((HotWordViewHolder) viewHolder);
    }

    @Override
    public int getItemCount() {
        int count = getRowCount();
        LogUtils utils = LogUtils.INSTANCE;
        return count;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public HotWordViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HotWordViewHolder viewHolder = new HotWordViewHolder(createBinding(parent));
        LogUtils utils = LogUtils.INSTANCE;
        return viewHolder;
    }

    public void onHolderDetached(final HotWordViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        LogUtils utils = LogUtils.INSTANCE;
        // Identity check so that a late detach of an older holder does not clear a newer one. For
        // example, if A attaches, then B attaches, then A detaches, attachedHolder stays B.
        if (Intrinsics.areEqual(this.attachedHolder, holder)) {
            this.attachedHolder = null;
        }
    }
}
