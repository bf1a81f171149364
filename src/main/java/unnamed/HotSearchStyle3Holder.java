/*
 * Holds one hot-search row. The item view is inflated before construction, bound once, and given a
 * rounded app icon and a row click listener. The view model is created lazily. updateSelection
 * resets the name's styling, colors the rank number and name for the selected state, then applies
 * highlighting from the public hotSearchWords field and this holder's position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * 热搜词ViewHolder
 */
public final class HotSearchStyle3Holder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final Activity activity;
    public final HotSearchSty3Binding binding;
    public HotSearchWordClient hotSearchWord;
    public final Lazy viewModel;
    public HotSearchWordsClient hotSearchWords;

    public HotSearchStyle3Holder(ViewGroup viewGroup, Activity activity) {
        super(inflateItemView(viewGroup, activity));
        this.activity = activity;
        HotSearchSty3Binding bind = HotSearchSty3Binding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
        // The view model is built only on first access of viewModel, so creating a holder does not
        // create it.
        this.viewModel = LazyKt.lazy(new LazyViewFactory(this, 22));
        View iconView = this.binding.appIcon;
        // Rounds the app icon's corners with a radius read in pixels from the ui_10_dip dimension.
        DrawableUtils.applyRoundCorner(iconView, iconView.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_10_dip), null, null, null, 14);
        // The whole row gets one click listener bound to this holder, set once when the holder is
        // created.
        this.itemView.setOnClickListener(new ItemClickDispatcher(this, 14));
    }

    // Argument checks and inflation have to happen before the ViewHolder constructor runs.
    private static View inflateItemView(ViewGroup viewGroup, Activity activity) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        SearchViewFactory inflater = new SearchViewFactory(R.layout.item_hot_search_sty3, 12);
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return inflater.inflate(context, viewGroup, Boolean.FALSE);
    }

    public final void updateSelection(boolean selected) {
        HotSearchSty3Binding itemBinding = this.binding;
        // Background and padding are cleared first, so a row that was styled before starts plain
        // before colors and highlight are applied again.
        itemBinding.appName.setBackground(null);
        HwTextView hwTextView = itemBinding.appName;
        hwTextView.setPaddingRelative(0, 0, 0, 0);
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Text colors for both the rank number and the name follow the selected flag.
        CoroutineLauncher.setTextColors(context, selected, itemBinding.num, hwTextView);
        Context context2 = hwTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Intrinsics.checkNotNullExpressionValue(hwTextView, "tvAppName");
        // The holder's position is passed with hotSearchWords, so the highlight for this row is
        // chosen by where it sits in the list.
        HotSearchController.applyHotSearchHighlight(context2, hwTextView, this.hotSearchWords, getPosition());
    }
}
