package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * The locked collect-center card of the local results (view type 120, item_search_card_lock):
 * its title, the expand area with its arrow, the lock tip card and its unlock button.
 */
public final class LocalDataChildViewHolder2 extends RecyclerView.ViewHolder implements ExposureItem {

    public final HwTextView titleView;
    public final View moreExpandArea;
    public final HwImageView moreButton;
    public final View lockTipCard;
    public final View unlockButton;

    public LocalDataChildViewHolder2(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.lock_card_title);
        this.moreExpandArea = view.findViewById(R.id.lock_card_more_expand_area);
        this.moreButton = view.findViewById(R.id.lock_card_more);
        this.lockTipCard = view.findViewById(R.id.lock_card_tip);
        this.unlockButton = view.findViewById(R.id.lock_card_unlock);
    }

    @Override
    public String getKey() {
        return ViewTextLookup.getParentItemKey(this);
    }

    @Override
    public View getView() {
        return this.itemView;
    }
}
