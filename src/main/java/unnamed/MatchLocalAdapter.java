/*
 * RecyclerView adapter that always shows exactly one row, whose view holds a nested list driven by
 * a MatchLocalChildAdapter. The constructor gets a LockViewModel from the context and observes its
 * refreshLocalDataLive with an ObserverDispatcher, so the context must be both a
 * ViewModelStoreOwner and a LifecycleOwner. Binding creates the nested adapter on first use and
 * submits items to it. Recycling destroys and detaches that nested adapter, so the next bind
 * builds a new one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MatchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ICheckExposureByUser checkExposure;
    public final Context context;
    /**
     * Shared list that is submitted to the nested adapter on every bind; it starts empty here.
     */
    public final ArrayList items;
    public final LockViewModel viewModel;
    public final ObserverDispatcher dataObserver;

    public MatchLocalAdapter(Context context, ICheckExposureByUser iCheckExposureByUser) {
        Intrinsics.checkNotNullParameter(iCheckExposureByUser, "checkExposure");
        this.context = context;
        this.checkExposure = iCheckExposureByUser;
        // This cast, and the LifecycleOwner cast below, throw ClassCastException when the context
        // is not that kind of owner.
        this.viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(LockViewModel.class);
        this.items = new ArrayList();
        dataObserver = new ObserverDispatcher(this, 9);

        // Using the context as lifecycle owner ties this subscription to that context's lifecycle.
        viewModel.refreshLocalDataLive.observe((LifecycleOwner) context, dataObserver);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_local_child, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LocalChildViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);

        LocalChildViewHolder viewHolder1 = (LocalChildViewHolder) viewHolder;

        Intrinsics.checkNotNullParameter(viewHolder1, "holder");

        LogUtils.INSTANCE.i("MatchLocalAdapter", "onBindViewHolder");
        com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView hwRecyclerView = viewHolder1.childRecyclerView;
        RecyclerView.Adapter adapter = hwRecyclerView.getAdapter();
        // A holder with no adapter is either new or was cleared by clearChildAdapter. It gets a
        // fresh layout manager, no item animator, so updates are not animated, and a new child
        // adapter.
        if (hwRecyclerView.getAdapter() == null) {
            LogUtils.INSTANCE.i("MatchLocalAdapter", "adapter is null");
            hwRecyclerView.setLayoutManager(new SearchLinearLayoutManager(this.context));
            hwRecyclerView.setItemAnimator(null);
            adapter = new MatchLocalChildAdapter(this.context, this.checkExposure, "H01", "match_page");
            hwRecyclerView.setAdapter(adapter);
        }
        MatchLocalChildAdapter dataProvider = null;
        // The instanceof check means an adapter of any other type gets no data and is left as it
        // is.
        if (adapter instanceof MatchLocalChildAdapter) {
            dataProvider = (MatchLocalChildAdapter) adapter;
        }
        if (dataProvider != null) {
            // The same items list is submitted on every bind, with the other arguments null or
            // false.
            dataProvider.submitLocalData(this.items, null, false, null);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LocalChildViewHolder viewHolder1 = (LocalChildViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder1, "holder");
        LogUtils.INSTANCE.i("MatchLocalAdapter", "onViewRecycled");
        // Acts on the holder passed in, not on the last bound holder.
        clearChildAdapter(viewHolder1);
        super.onViewRecycled(viewHolder1);
    }

    /**
     * Calls onDestroy on the holder's child adapter, then detaches it, so the next bind creates a
     * fresh one; repeated calls are harmless.
     */
    public final void clearChildAdapter(LocalChildViewHolder viewHolder) {
        BaseLocalAdapter baseLocalAdapter = null;
        LogUtils.INSTANCE.i("MatchLocalAdapter", "clearChildAdapter");
        if (viewHolder != null) {
            RecyclerView recyclerView = viewHolder.childRecyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    if (adapter instanceof MatchLocalChildAdapter) {
                        baseLocalAdapter = (MatchLocalChildAdapter) adapter;
                    }
                    if (baseLocalAdapter != null) {
                        baseLocalAdapter.onDestroy();
                    }
                }
            }
        }
        if (viewHolder != null) {
            HwRecyclerView hwRecyclerView = viewHolder.childRecyclerView;
            if (hwRecyclerView != null) {
                hwRecyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed at one row whatever items holds, because that row's nested list shows the data.
        return 1;
    }
}
