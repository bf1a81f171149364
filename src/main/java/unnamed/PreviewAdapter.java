package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid inside one card of the aggregated hot search page (HotAggregatedAdapter builds one per
 * bind and fills hotSearch and items): each entry, app or word, in a HotAppViewHolder, whose
 * HotSearchViewHolder base binds both kinds; the card holder checks its exposure.
 */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final HotAggregatedFragment fragment;
    public final AggregationViewHolder cardHolder;
    public IHotSearch hotSearch;
    public final ArrayList items = new ArrayList();
    /** The word card's entries as HotAggregatedAdapter maps them (ItemListMapper). */
    public List mappedItems;

    public PreviewAdapter(FragmentActivity activity, HotAggregatedFragment fragment, AggregationViewHolder cardHolder) {
        this.activity = activity;
        this.fragment = fragment;
        this.cardHolder = cardHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotAppViewHolder(parent, this.activity, this.fragment, this.cardHolder, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotSearchViewHolder) holder).bindItem(position, this.hotSearch, (IHotSearchInfo) this.items.get(position));
    }
}
