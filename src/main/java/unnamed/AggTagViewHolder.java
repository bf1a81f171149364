package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.widget.TagTextView;

/**
 * One tag chip of the aggregated hot search page's tag bar (AggTagAdapter, item_hot_agg_tag): the chip,
 * its text and the background that marks the selected tag.
 */
public final class AggTagViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TagTextView tagText;
    public final View selectedView;

    public AggTagViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.tagText = view.findViewById(R.id.local_data_search_tag_name);
        this.selectedView = view.findViewById(R.id.item_select_bg);
    }
}
