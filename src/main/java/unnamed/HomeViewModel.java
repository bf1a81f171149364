/*
 * Adapter for a home-page banner floor that creates and binds its view holders and follows two
 * activity-scoped view models. The constructor gets both view models from a ViewModelProvider on
 * the activity, so it shares instances with other code using that activity. It observes
 * sharedViewModel.state and bannerViewModel._downloadLiveData with two HomeChangeObserver
 * instances tagged 0 and 1, tied to the activity's lifecycle. onCreateViewHolder builds a
 * ListHolder for view type 4002 and otherwise a BannerViewHolder configured from the banner
 * settings in MainPageConfigManager. onDestroy removes both observers.
 */
package unnamed;

import android.view.ViewGroup;

import com.hihonor.search.feature.mainpage.data.remote.model.Banner;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.Slide;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class HomeViewModel extends BannerAdapter2 {
    public final HomeActivity activity;
    public final HomeFragment fragment;
    public final PendingCollector sharedViewModel;
    public final HomeViewModel2 bannerViewModel;
    /**
     * Returned as the item type for every item, and logged when holders are created.
     */
    public int style;
    public int selectedIndex;
    public final HomeChangeObserver pageObserver;
    public final HomeChangeObserver bannerObserver;

    public HomeViewModel(HomeActivity activity, HomeFragment fragment, int style) {
        super(true);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.activity = activity;
        this.fragment = fragment;
        this.style = style;
        this.pageObserver = new HomeChangeObserver(this, 0);
        this.bannerObserver = new HomeChangeObserver(this, 1);
        bannerViewModel = new ViewModelProvider(activity).get(HomeViewModel2.class);
        sharedViewModel = new ViewModelProvider(activity).get(PendingCollector.class);

        // Observing with the activity as owner ties both observers to its lifecycle, and onDestroy
        // also removes them explicitly.
        this.sharedViewModel.state.observe(activity, pageObserver);

        this.bannerViewModel._downloadLiveData.observe(activity, bannerObserver);
    }

    @Override
    public final Object getHeaderData() {
        // The header data is the current banner configuration, read afresh on each call.
        MainPageConfigManager manager = MainPageConfigManager.INSTANCE;
        return manager.getBanner();
    }

    @Override
    public final int getItemType(FeedItem item) {
        // The item must be a FloorListData, otherwise the cast throws ClassCastException; the
        // returned type comes from style alone, never from the item.
        FloorListData obj = (FloorListData) item;
        return this.style;
    }

    @Override
    public final RoundedImageBinder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LogUtils.INSTANCE.i("ABannerFlAdpt", CommonUtils.concatIntStringInt("onCreateViewHolder2_style:", this.style, " ", viewType));

        RoundedImageBinder holder;
        // Any view type other than 4002 gets a banner holder.
        if (viewType == 4002) {
            holder = new ListHolder(parent, activity, fragment);
        } else {
            MainPageConfigManager manager = MainPageConfigManager.INSTANCE;
            // The slide interval is converted to milliseconds; without a positive value 3000 ms is used
            Banner banner = manager.getBanner();
            BannerStyle compStyle;
            Slide slide;
            String slideInterval;
            Float interval;
            if (banner != null && (compStyle = banner.getCompStyle()) != null && (slide = compStyle.getSlide()) != null
                    && (slideInterval = slide.getSlideInterval()) != null) {
                interval = StringsKt.toFloatOrNull(slideInterval);
            } else {
                interval = null;
            }
            // E.g. "2.5" gives 2500 ms, while "0", "-1", a non-number or a missing setting give
            // 3000 ms.
            long slideIntervalMs = interval != null && !(interval.floatValue() <= 0.0F) ? MathKt.roundToLong(interval.floatValue() * 1000) : 3000L;

            Banner autoBanner = manager.getBanner();
            BannerStyle autoStyle;
            Slide autoSlide;
            Boolean auto;
            boolean autoSlideEnabled;
            // Auto sliding defaults to on when the banner, its style, its slide or the auto value
            // is missing.
            if (autoBanner != null && (autoStyle = autoBanner.getCompStyle()) != null
                    && (autoSlide = autoStyle.getSlide()) != null && (auto = autoSlide.getAuto()) != null) {
                autoSlideEnabled = auto;
            } else {
                autoSlideEnabled = true;
            }

            // The visible scale must lie within 1..99, otherwise 50 is used
            Banner scaleBanner = manager.getBanner();
            Integer visibleScale = null;
            if (scaleBanner != null) {
                BannerStyle scaleStyle = scaleBanner.getCompStyle();
                if (scaleStyle != null) {
                    Slide scaleSlide = scaleStyle.getSlide();
                    if (scaleSlide != null) {
                        String scaleText = scaleSlide.getVisibleScale();
                        if (scaleText != null) {
                            visibleScale = StringsKt.toIntOrNull(scaleText);
                        }
                    }
                }
            }
            // E.g. "30" gives 30, while "0", "120" or "abc" give 50.
            int scale = visibleScale != null && new IntRange(1, 99).contains(visibleScale.intValue()) ? visibleScale.intValue() : 50;
            holder = new BannerViewHolder(parent, activity, fragment, slideIntervalMs, autoSlideEnabled, scale);
        }
        return holder;
    }

    @Override
    public final void onBindHolder(RoundedImageBinder holder, int position) {
        // The banner row takes the whole row when the home list lays its items out in columns
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        super.onBindHolder(holder, position);
    }

    @Override
    public final void onDestroy() {
        LogUtils.INSTANCE.i("ABannerFlAdpt", "onDestroy");
        // Removes the same observer instances registered in the constructor, so they stop
        // receiving changes before the activity itself is destroyed.
        this.sharedViewModel.state.removeObserver(this.pageObserver);
        this.bannerViewModel._downloadLiveData.removeObserver(this.bannerObserver);
    }
}
