package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

/**
 * The span sizes of an aggregated hot search card's two-column grid (HotAggregatedAdapter): an
 * entry that shows the list switch spans both columns, as on the home hot search cards
 * (HotSearchSpanSizeLookup); every other entry takes one.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final IHotSearch hotSearch;
    public final HotAggregatedAdapter adapter;

    public SpanSizeLookupImpl(IHotSearch hotSearch, HotAggregatedAdapter adapter) {
        this.hotSearch = hotSearch;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return HotSearchController.hasShowSwitch(position, this.hotSearch) ? 2 : 1;
    }
}
