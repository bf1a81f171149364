/*
 * Binds one apps area of the home hot-search list into a nested child list. When bound with a
 * HotSearchAppClient, it sets touch handling from the stored style string and links the child list
 * to the fragment's content list. It then either pushes the new item into the existing
 * HotSearchFragment adapter, or on first bind builds that adapter, attaches it, sets up exposure
 * tracking and clears the client's request type. Items of any other IHotSearch type leave the view
 * untouched.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;

public final class AppsAreaViewHolder extends BaseHotSearchViewHolder {
    public static final int DEFAULT_SPAN = 0;
    public final HomeFragment homeFragment;
    public final String hotAbStyle2;

    /**
     * Passes the "Apps" label, null, the activity and the style string to the base, and keeps the
     * fragment and style string for building the adapter later.
     */
    public AppsAreaViewHolder(ViewGroup viewGroup, androidx.fragment.app.FragmentActivity activity, HomeFragment homeFragment, String str) {
        super("Apps", viewGroup, null, activity, str);
        this.homeFragment = homeFragment;
        this.hotAbStyle2 = str;
    }

    @Override // unnamed.BaseHotSearchViewHolder
    public final void onBind(IHotSearch iHotSearch) {
        // Any other IHotSearch kind is ignored, so nothing below runs for it.
        if (iHotSearch instanceof HotSearchAppClient) {
            RecyclerHolder recyclerHolder = this.binding;
            HomeChildRecyclerView emptyView = null;
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter;
            // A null adapter, whether from a missing binding, a missing list or no adapter yet, is
            // what marks the first bind further down.
            if (recyclerHolder != null && (recyclerView = recyclerHolder.recyclerView) != null) {
                adapter = recyclerView.getAdapter();
            } else {
                adapter = null;
            }
            if (recyclerHolder != null) {
                HomeChildRecyclerView homeChildRecyclerView = recyclerHolder.recyclerView;
                if (homeChildRecyclerView != null) {
                    HotSearchController abConfig = HotSearchController.INSTANCE;
                    // Touch handling stays on unless the style string is fixed style B.
                    homeChildRecyclerView.setNeedDealTouchEvent(!HotSearchController.isFixedStyleB(this.hotAbStyle2));
                }
            }
            if (recyclerHolder != null) {
                HomeChildRecyclerView homeChildRecyclerView2 = recyclerHolder.recyclerView;
                if (homeChildRecyclerView2 != null) {
                    // The child list is given the fragment's page list (its base recycler view).
                    homeChildRecyclerView2.setBaseRv(this.homeFragment.getContentRecyclerView());
                }
            }
            // On later binds only a HotSearchFragment adapter is updated; an adapter of any other
            // type is left as it is.
            if (adapter != null) {
                if (adapter instanceof HotSearchFragment) {
                    ((HotSearchFragment) adapter).updateData((HotSearchAppClient) iHotSearch, new FeedPredicate(16, iHotSearch, this));
                }
            } else {
                if (recyclerHolder != null) {
                    HomeChildRecyclerView homeChildRecyclerView3 = recyclerHolder.recyclerView;
                    if (homeChildRecyclerView3 != null) {
                        // The new adapter is given the activity, the fragment, this holder, the
                        // style string and the child list it is about to be attached to.
                        HotSearchFragment hotSearchAppClientHolder = new HotSearchFragment(this.activity, this.homeFragment, this, this.hotAbStyle2, homeChildRecyclerView3);
                        // The item is set before attaching, so the adapter already holds it when
                        // the list first asks for rows.
                        hotSearchAppClientHolder.setData((HotSearchAppClient) iHotSearch);
                        homeChildRecyclerView3.setAdapter(hotSearchAppClientHolder);
                    }
                }
                // Exposure tracking is set up only on the first bind, with the child list, or with
                // null when there is no binding.
                initExposureHelper(recyclerHolder != null ? recyclerHolder.recyclerView : emptyView);
                ((HotSearchAppClient) iHotSearch).setRequestType("");
            }
        }
    }

    @Override // unnamed.BaseHotSearchViewHolder
    public final String getExposureTagPrefix() {
        // Prefix used for this holder's exposure tags.
        return "AreaAppsVh";
    }
}
