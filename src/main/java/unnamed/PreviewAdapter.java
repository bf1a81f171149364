package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The grid inside one card of the aggregated hot search page (HotAggregatedAdapter builds one per
 * bind and fills hotSearch and items): an app card's entries in HotAppViewHolder, a word card's in
 * HotSearchChildViewHolder2 (the word row of the same bindItem form); the card holder checks the
 * apps' exposure.
 */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final HotAggregatedFragment fragment;
    public final AggregationViewHolder cardHolder;
    public IHotSearch hotSearch;
    public final ArrayList items = new ArrayList();
    /** The word card's entries as HotAggregatedAdapter copies them. */
    public List mappedItems;
    /** The home view model (LazyViewFactory kind 18): its configurations re-lay out the grid. */
    public final Lazy homeVmLazy = LazyKt.lazy(new LazyViewFactory(this, 18));
    /** A configuration change rebinds the grid's last entries (LayoutCallback kind 18). */
    public final Observer<Object> configObserver;

    public PreviewAdapter(FragmentActivity activity, HotAggregatedFragment fragment, AggregationViewHolder cardHolder) {
        this.activity = activity;
        this.fragment = fragment;
        this.cardHolder = cardHolder;
        LayoutCallback onConfiguration = new LayoutCallback(this, 18);
        this.configObserver = onConfiguration::invoke;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((HomeViewModel2) this.homeVmLazy.getValue())._downloadLiveData.observe(this.activity, this.configObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ((HomeViewModel2) this.homeVmLazy.getValue())._downloadLiveData.removeObserver(this.configObserver);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.hotSearch instanceof HotSearchWordsClient ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HotSearchChildViewHolder2(parent, this.activity);
        }
        return new HotAppViewHolder(parent, this.activity, this.fragment, this.cardHolder, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder4) holder).bindItem(position, this.hotSearch, (IHotSearchInfo) this.items.get(position));
    }
}
