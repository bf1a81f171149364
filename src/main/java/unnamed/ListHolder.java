/*
 * Holds a horizontally scrolling banner list inside a home or match page feed. The constructor
 * binds the banner layout through a static helper, so the binding exists before the superclass is
 * built. onBindExtra reuses or creates a BannerPagerAdapter, gives it the floor's banners and
 * registers exposure tracking keyed on the first banner. onBind and onUnbind add and remove the
 * same lazily created scroll listener. onRecycle drops the adapter, so the next onBindExtra builds
 * a new one.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ListHolder extends RoundedImageBinder {
    public final HomeActivity activity;
    public final HomeFragmentAnimWrapper fragment;
    /**
     * Created on first use and reused afterwards, so the listener removed in onUnbind is the same
     * instance that onBind added.
     */
    public final Lazy scrollListener;

    public ListHolder(ViewGroup viewGroup, HomeActivity homeActivity, HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        super(bindView(viewGroup, homeActivity, homeFragmentAnimWrapper));
        this.activity = homeActivity;
        this.fragment = homeFragmentAnimWrapper;
        this.scrollListener = LazyKt.lazy(new LazyHolderFactory(this, 1));
    }

    // Checks the arguments and binds the banner layout before the superclass is constructed.
    private static BannerScrollViewBinding bindView(ViewGroup viewGroup, HomeActivity homeActivity, HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(homeActivity, "activity");
        Intrinsics.checkNotNullParameter(homeFragmentAnimWrapper, "fragment");
        // Inflates through BannerViewFactory with the fragment and Boolean.FALSE, so nothing is
        // attached, then binds the inflated view.
        BannerScrollViewBinding binding = BannerScrollViewBinding.bind(new BannerViewFactory(R.layout.banner_scroll_view, homeFragmentAnimWrapper, 0).inflate(homeActivity, viewGroup, Boolean.FALSE));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return binding;
    }

    @Override
    public final void onBind(BannerAdapter2 bannerAdapter) {
        Intrinsics.checkNotNullParameter(bannerAdapter, "adapter");
        LogUtils.INSTANCE.i("ABannerRVVH", "attach_");
        ((BannerScrollViewBinding) this.binding).recyclerView.addOnScrollListener((ListHolderDelegate) this.scrollListener.getValue());
    }

    @Override
    public final void onUnbind(BannerAdapter2 bannerAdapter) {
        Intrinsics.checkNotNullParameter(bannerAdapter, "adapter");
        LogUtils.INSTANCE.i("ABannerRVVH", "detach");
        ((BannerScrollViewBinding) this.binding).recyclerView.removeOnScrollListener((ListHolderDelegate) this.scrollListener.getValue());
    }

    @Override
    public final void onBindExtra(FeedItem feedItem) {
        FeedItem feedItem2 = feedItem;
        LogUtils.INSTANCE.i("ABannerRVVH", "initView_");
        final BannerScrollViewBinding bannerScrollViewBinding = (BannerScrollViewBinding) this.binding;
        final RecyclerView recyclerView = bannerScrollViewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvBanner");
        DrawableUtils drawableUtils = DrawableUtils.INSTANCE;
        // Rounds the banner list's corners using the large corner-radius dimension.
        DrawableUtils.applyRoundCorner(bannerScrollViewBinding.recyclerView, ResourceUtils.getDimension(R.dimen.magic_corner_radius_large), null, 11, null, 10);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Reuses an adapter only if it is already a BannerPagerAdapter. Any other adapter, or
        // none, is treated as absent.
        BannerPagerAdapter bannerPagerAdapter = adapter instanceof BannerPagerAdapter ? (BannerPagerAdapter) adapter : null;
        HomeFragmentAnimWrapper homeFragmentAnimWrapper = this.fragment;
        // Reached on the first bind or after onRecycle cleared the adapter. A new adapter and a
        // horizontal LinearLayoutManager are installed together.
        if (bannerPagerAdapter == null) {
            bannerPagerAdapter = new BannerPagerAdapter(this.activity, homeFragmentAnimWrapper, 4002);
            recyclerView.setAdapter(bannerPagerAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The feed item is cast to FloorListData, so only that item type can be bound here.
        List<BannerInfo> list = ((FloorListData) feedItem2).list;
        bannerPagerAdapter.setData(list);
        // Exposure data comes from MainPageConfigManager when the fragment is a HomeFragment, and
        // from the MatchPageController instance otherwise.
        ComponentDataSource match = homeFragmentAnimWrapper instanceof HomeFragment ? MainPageConfigManager.INSTANCE : MatchPageController.instance;
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the floor must
        // carry at least one banner.
        BannerInfo bannerInfo = CollectionsKt.first(list);
        ExposureLinearLayout root = bannerScrollViewBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        BannerTracker.exposeLinearLayout(root, match, bannerInfo, new LazyHolderFactory(this, 0));
    }

    @Override
    public final void onRecycle() {
        LogUtils.INSTANCE.i("ABannerRVVH", "onRecycled");
        ((BannerScrollViewBinding) this.binding).recyclerView.setAdapter(null);
    }
}
