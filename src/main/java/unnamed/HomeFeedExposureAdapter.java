/*
 * Feed adapter that creates a HistoryCardViewHolder for every view type. Each holder gets the
 * activity, fragment, exposure map, exposure flag and click callback held here, plus a layout
 * callback bound to this adapter. The adapter supplies no header data.
 */
package unnamed;

import android.view.ViewGroup;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class HomeFeedExposureAdapter extends BannerAdapter2 {
    public final Lazy exposureLazy;
    public final HomeActivity activity;

    public final HomeFragment fragment;
    public Map exposureMap;
    public final boolean exposureEnabled;
    public final Function1 clickListener;

    public HomeFeedExposureAdapter(HomeActivity context, HomeFragment checkExposure, Function1 s) {
        super(false);
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(checkExposure, "checkExposure");

        this.activity = context;
        this.fragment = checkExposure;
        this.exposureEnabled = true;
        this.clickListener = s;
        // The lazy is not evaluated here; its factory runs on the first read.
        this.exposureLazy = kotlin.LazyKt.lazy(new LazyViewFactory(this, 11));
    }

    @Override
    public final Object getHeaderData() {
        return null;
    }

    @Override
    public final ViewHolderBase2 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int marker = HistoryCardViewHolder.initMarker;
        HomeActivity activity = this.activity;
        HomeFragment fragment = this.fragment;
        // The map is read at the moment a holder is created. Holders made while it is null get
        // null, and assigning a new map later does not reach holders that already exist.
        Map map = this.exposureMap;
        boolean z = this.exposureEnabled;
        Function1 s = this.clickListener;
        LayoutCallback callback = new LayoutCallback(this, 16);
        return new HistoryCardViewHolder(parent, activity, fragment, map, z, s, callback);
    }
}
