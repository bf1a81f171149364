package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * The match page's associate-words card (item_search_rv_associate_words): its inner list of words,
 * which AssociateWordsAdapter fills with an AssociateWordsItemAdapter on the first bind.
 */
public final class RecyclerHolder2 extends RecyclerView.ViewHolder {
    public final HwRecyclerView hwRecyclerView;

    public RecyclerHolder2(View itemView) {
        super(itemView);
        this.hwRecyclerView = itemView.findViewById(R.id.rv_words);
    }
}
