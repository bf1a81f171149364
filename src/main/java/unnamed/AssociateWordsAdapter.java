/*
 * Shows one full-width row that holds a nested grid of query association words, and reports that
 * row's exposure each time it binds. setData replaces the stored words, passes them to a lazily
 * created child adapter and refreshes row 0. onBindViewHolder connects the nested list to that
 * child adapter on the first bind, then reports exposure together with this adapter's index inside
 * the host fragment's concatenated adapter. Attach and detach callbacks track which holder is on
 * screen.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AssociateWordsAdapter extends RecyclerView.Adapter {
    public QueryAssociateList associateList;
    public final Context context;
    /**
     * Child adapter for the inner grid, created on first use; setData and the first bind use this
     * one instance.
     */
    public final Lazy childAdapter$delegate;
    /**
     * The holder currently attached to the window, or null after any detach.
     */
    public RecyclerHolder2 currentHolder;
    public final ArrayList items;
    public final PosProvider posProvider;
    /**
     * query and sourceTag are read on every bind; title is read only on a holder's first bind,
     * where it decides whether the header shows.
     */
    public String query;
    public String sourceTag;
    public String title;

    public AssociateWordsAdapter(Context context, PosProvider posProvider) {
        Intrinsics.checkNotNullParameter(posProvider, "posProvider");
        this.context = context;
        this.posProvider = posProvider;
        this.childAdapter$delegate = LazyKt.lazy(new LazyViewFactory(this, 31));
        this.items = new ArrayList();
    }

    /**
     * The associate words of the current query: the child adapter shows them and the first one is
     * reported with the row's exposure.
     */
    public final void setData(List<QueryAssociateList> list) {
        this.items.clear();
        this.items.addAll(list);
        this.associateList = list.isEmpty() ? null : list.get(0);
        ((AssociateWordsItemAdapter) this.childAdapter$delegate.getValue()).updateWords(null, null, list);
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data; with an empty list the row still shows, with
        // an empty inner grid.
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Uses the layout resource ID as the view type, the only type this adapter produces.
        return R.layout.item_search_rv_associate_words;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position);
        RecyclerHolder2 holder = (RecyclerHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams spanParams = layoutParams instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams ? (androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (spanParams != null) {
            // In a staggered grid the row spans every column, so the word grid gets the full
            // width.
            spanParams.setFullSpan(true);
        }
        HwRecyclerView hwRecyclerView = holder.hwRecyclerView;
        // The inner list is set up only the first time the holder is bound
        if (hwRecyclerView.getAdapter() == null) {
            LogUtils logUtils = LogUtils.INSTANCE;
            String str = this.title;
            // A null, empty or whitespace-only title hides both the header text and its divider
            // line. Because this runs only on the first bind, a title set later does not change a
            // holder that is already set up.
            if (str == null || StringsKt.isBlank(str)) {
                holder.itemView.findViewById(R.id.asscociate_title).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.asscociate_title).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.asscociate_title)).setText(this.title);
            }
            // Large screens lay out the words in two columns; other screens use one.
            if (DeviceUtil2.isLargeScreen()) {
                hwRecyclerView.setLayoutManager(new GridLayoutManager(hwRecyclerView.getContext(), 2));
            } else {
                hwRecyclerView.setLayoutManager(new GridLayoutManager(hwRecyclerView.getContext(), 1));
            }
            hwRecyclerView.setAdapter((AssociateWordsItemAdapter) this.childAdapter$delegate.getValue());
            // The divider is added only inside this first-bind block, so rebinding does not stack
            // extra dividers.
            hwRecyclerView.addItemDecoration(new DividerItemDecoration(ColorResolver.getColor(hwRecyclerView.getResources(), R.color.magic_color_divider_horizontal_translucent, null), hwRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_0_2_5_dp), hwRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_35_dip)));
            hwRecyclerView.addOnAttachStateChangeListener(new ViewAttachListener(1, this, hwRecyclerView));
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        QueryAssociateList queryAssociateList = this.associateList;
        // posProvider must be a MatchFragment; otherwise this cast throws ClassCastException on
        // every bind.
        MatchFragment matchFragment = (MatchFragment) this.posProvider;
        AdapterList adapterList = matchFragment.concatAdapter;
        List adapters;
        int indexOf;
        // The index is this adapter's position among the concat adapter's children, for example 2
        // if it is the third child. It is -1 when the fragment has no concat adapter or the list
        // does not contain this adapter.
        if (adapterList != null && (adapters = adapterList.getAdapters()) != null) {
            indexOf = adapters.indexOf(this);
        } else {
            indexOf = -1;
        }
        // Runs on every bind, not only the first. associateList is null when the last setData list
        // was empty, and the index is sent as a string.
        AssociateExposure.INSTANCE.reportAssociateExposure(itemView, queryAssociateList, String.valueOf(indexOf), this.sourceTag, this.query, null, null, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_search_rv_associate_words, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new RecyclerHolder2(viewInflate);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        RecyclerHolder2 holder = (RecyclerHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Replaces the reference only when a different holder attaches.
        if (!Intrinsics.areEqual(this.currentHolder, holder)) {
            this.currentHolder = holder;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        RecyclerHolder2 holder = (RecyclerHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Cleared on any detach, whichever holder detaches.
        this.currentHolder = null;
    }
}
