package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

/**
 * Holder for the "Words" hot-search area, the words twin of AppsAreaViewHolder; used by its caller
 * (FeedPredicate kind 17, which reads the area's recycler view and posts the second-recommendation load onto it).
 * It binds a HotSearchWordsClient: sets up exposure on its recycler view and resets the request type, as the apps
 * area does on its first bind.
 */
public final class HotWordsHolder extends BaseHotSearchViewHolder {

    public HotWordsHolder(ViewGroup viewGroup, FragmentActivity activity, String hotAbStyle) {
        super("Words", viewGroup, null, activity, hotAbStyle);
    }

    @Override // unnamed.BaseHotSearchViewHolder
    public final void onBind(IHotSearch iHotSearch) {
        // Other IHotSearch types are ignored.
        if (iHotSearch instanceof HotSearchWordsClient) {
            RecyclerHolder recyclerHolder = this.binding;
            initExposureHelper(recyclerHolder != null ? recyclerHolder.recyclerView : null);
            ((HotSearchWordsClient) iHotSearch).setRequestType("");
        }
    }

    @Override // unnamed.BaseHotSearchViewHolder
    public final String getExposureTagPrefix() {
        return "AreaWordsVh";
    }
}
