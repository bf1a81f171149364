/*
 * Long-press handler shared by two item types, selected by mode. Mode 0 handles an app-card
 * suggestion. Any other mode handles a hot-search app item. The four object fields are cast to
 * different types in each branch. Both branches find the home fragment by tag and open a
 * negative-feedback pop layer only when the home list is scrolled to the top. Before showing it
 * they close the soft keyboard, then wire its close button and report the feedback exposure. Mode
 * 0 returns true only when the layer opens. The other mode consumes every press.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemLongClickListener implements View.OnLongClickListener {
    /**
     * The fields must hold the types that the chosen branch casts them to, otherwise the first
     * cast throws ClassCastException.
     */
    public final int mode;

    public final RecyclerView.Adapter adapter;

    public final Object data;

    public final Object holder;

    public final Object pkgName;

    public SearchItemLongClickListener(RecyclerView.Adapter adapter, Object data, Object holder, Object pkgName, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
        this.pkgName = pkgName;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        boolean handled = false;
        Object pkgName = this.pkgName;
        Object holder = this.holder;
        Object data = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                AppCardAdapter appCardAdapter = (AppCardAdapter) adapter;
                SuggestData suggestData = (SuggestData) data;
                BaseViewHolder3 baseViewHolder3 = (BaseViewHolder3) holder;
                String str = (String) pkgName;
                Intrinsics.checkNotNullParameter(appCardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(suggestData, "$value");
                Intrinsics.checkNotNullParameter(baseViewHolder3, "$holder");
                Intrinsics.checkNotNullParameter(str, "$pkgName");
                FragmentActivity activity = appCardAdapter.activity;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
                HomeFragment homeFragment = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
                PopupState popupState;
                boolean popupShowing = homeFragment != null && (popupState = homeFragment.getPopupState()) != null
                        && popupState.isShowing;
                HomeFragmentBinding binding;
                View scrollView;
                // computeVerticalScrollOffset gives 0 only when the list is at its top. A missing
                // fragment, binding or list leaves this null.
                Integer scrollY = homeFragment != null && (binding = homeFragment.binding) != null
                        && (scrollView = binding.recyclerView) != null ? Integer.valueOf(binding.recyclerView.computeVerticalScrollOffset()) : null;
                // The menu opens only for suggestion types other than 3 and 4, with the home
                // list scrolled to the very top, no popup showing and the feedback switch set to
                // "1". A null scroll position, meaning no home fragment or binding, also blocks
                // it.
                if (suggestData.getType() != 3L && suggestData.getType() != 4L && scrollY != null && scrollY.intValue() == 0
                        && !popupShowing && Intrinsics.areEqual(MainPageConfigManager.appFeedBackSwitch, "1")) {
                    // For an ad item (type 1), the ad's dislike handle is stored on the adapter.
                    // It is null when the ad wrapper or express ad is missing.
                    if (suggestData.getType() == 1L) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        AdWrapper adWrapper = suggestData.getAdWrapper();
                        PictureTextExpressAd expressAd = adWrapper != null ? adWrapper.expressAd : null;
                        appCardAdapter.adDislike = expressAd != null ? expressAd.getAdDislike() : null;
                    }
                    ItemBinding inflate = ItemBinding.inflate(activity.getLayoutInflater());
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    // Rounds the close button's corners using the ui_18_dip dimension.
                    DrawableUtils.applyCornerRadius(inflate.tvClose, activity.getResources().getDimension(R.dimen.ui_18_dip), 0, 0, -1);
                    MutableLiveData liveData = ImeStatement.sharedLiveData;
                    AppSearchHelper.closeKeyboard(activity, "hideClickSearchSoft");
                    PopLayerArgs popLayerArgs = new PopLayerArgs();
                    popLayerArgs.activity = activity;
                    int anchorX = appCardAdapter.anchorX;
                    int anchorY = appCardAdapter.anchorY;
                    Rect anchorRect = appCardAdapter.getMeasureRect();
                    FrameLayout appFrame = baseViewHolder3.appFrame;
                    // Without an app frame in the holder, no anchor is set on the arguments.
                    if (appFrame != null) {
                        popLayerArgs.anchor = new AnchorInfo(appFrame, anchorX, anchorY, anchorRect);
                    }
                    popLayerArgs.onDismissCallback = new PopDismissCallback(appCardAdapter, 2);
                    FrameLayout popupRoot = inflate.root;
                    Intrinsics.checkNotNullExpressionValue(popupRoot, "getRoot(...)");
                    // The pop layer is offset 4 dp converted to pixels. The hot-search branch uses
                    // 6 dp.
                    int offset = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 4);
                    FeedbackInfo feedbackInfo = new FeedbackInfo();
                    feedbackInfo.contentView = popupRoot;
                    feedbackInfo.offset = offset;
                    popLayerArgs.feedbackInfo = feedbackInfo;
                    NegFeedbackPopLayer negFeedbackPopLayer = new NegFeedbackPopLayer(popLayerArgs);
                    // The close action receives the pop layer, package name, adapter, suggestion
                    // and holder, with a final value of 0.
                    ClickAction closeListener = new ClickAction(negFeedbackPopLayer, str, appCardAdapter, suggestData, baseViewHolder3, 0);
                    inflate.tvClose.setOnClickListener(closeListener);
                    negFeedbackPopLayer.show();
                    Map words = AggrFeedbackController.INSTANCE.getWords();
                    Collection collection = words != null ? (Collection) words.get("6") : null;
                    // The ad's own dislike onShow fires only when the type "6" feedback words are null or
                    // empty and the item is an ad.
                    if ((collection == null || collection.isEmpty()) && suggestData.getType() == 1L) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        AdDislike adDislike = appCardAdapter.adDislike;
                        if (adDislike != null) {
                            adDislike.onShow();
                        }
                    }
                    // In this branch the exposure is reported after the layer is shown and the ad
                    // dislike callback has run.
                    AppCardAdapter.reportNegativeFeedback(null, null, suggestData, true);
                    handled = true;
                }
                // Returning false leaves the press unconsumed when any condition above fails.
                return handled;
            }
            default: {
                // Here the adapter field holds the hot-search fragment, data holds the item info,
                // holder holds the row's root view and pkgName holds the app client.
                HotSearchFragment hotSearchFragment = (HotSearchFragment) adapter;
                HotSearchAppInfoClient hotSearchAppInfoClient = (HotSearchAppInfoClient) data;
                View root = (View) holder;
                HotSearchAppClient hotSearchAppClient = (HotSearchAppClient) pkgName;
                Intrinsics.checkNotNullParameter(hotSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(root, "$root");
                FragmentActivity activity = hotSearchFragment.activity;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
                HomeFragment homeFragment = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
                HomeFragmentBinding binding;
                View scrollView;
                Integer scrollY = homeFragment != null && (binding = homeFragment.binding) != null
                        && (scrollView = binding.recyclerView) != null ? Integer.valueOf(binding.recyclerView.computeVerticalScrollOffset()) : null;
                // A showing popup consumes the press and nothing else happens, even before the
                // scroll check.
                if (homeFragment != null) {
                    PopupState popupState = homeFragment.getPopupState();
                    if (popupState != null && popupState.isShowing) {
                        return true;
                    }
                }
                // The menu opens only when the home list is scrolled to the top; otherwise the press
                // is still consumed but nothing is shown.
                if (scrollY != null && scrollY.intValue() == 0) {
                    // Rows that are not icon style, including those with null info, get the
                    // dark_20 background when the layer opens.
                    if (hotSearchAppInfoClient == null || !hotSearchAppInfoClient.isIconStyle()) {
                        root.setBackgroundColor(activity.getColor(R.color.dark_20));
                    }
                    ItemBinding inflate = ItemBinding.inflate(activity.getLayoutInflater());
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    DrawableUtils.applyCornerRadius(inflate.tvClose, activity.getResources().getDimension(R.dimen.ui_18_dip), 0, 0, -1);
                    MutableLiveData liveData = ImeStatement.sharedLiveData;
                    AppSearchHelper.closeKeyboard(activity, "hideClickSearchSoft");
                    HomeCardManager floorContainer = hotSearchFragment.fragment.floorManager;
                    // The presenter comes from the floor with key "1004" only when that floor is a
                    // HotSearchFloor. Otherwise it is null and the touch listener on its list is
                    // skipped.
                    FloorModule floor = floorContainer != null ? floorContainer.findFloor("1004") : null;
                    FloorModule hotSearchFloor = floor instanceof HotSearchFloor ? (HotSearchFloor) floor : null;
                    ExposureAdapter presenter = hotSearchFloor != null ? (ExposureAdapter) hotSearchFloor.getPresenter() : null;
                    boolean iconStyle = hotSearchAppInfoClient != null && hotSearchAppInfoClient.isIconStyle();
                    PopLayerArgs popLayerArgs = new PopLayerArgs();
                    popLayerArgs.activity = activity;
                    View anchorView;
                    // Icon-style rows anchor on their app_frame child with the fragment's stored
                    // point and rect. Other rows anchor on the whole row with coordinates -1 and
                    // no rect.
                    if (iconStyle) {
                        anchorView = root.findViewById(R.id.app_frame);
                        Intrinsics.checkNotNullExpressionValue(anchorView, "findViewById(...)");
                    } else {
                        anchorView = root;
                    }
                    int anchorX = iconStyle ? hotSearchFragment.anchorX : -1;
                    int anchorY = iconStyle ? hotSearchFragment.anchorY : -1;
                    Rect anchorRect = iconStyle ? hotSearchFragment.anchorRect : null;
                    popLayerArgs.anchor = new AnchorInfo(anchorView, anchorX, anchorY, anchorRect);
                    FrameLayout popupRoot = inflate.root;
                    Intrinsics.checkNotNullExpressionValue(popupRoot, "getRoot(...)");
                    int offset = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 6);
                    FeedbackInfo feedbackInfo = new FeedbackInfo();
                    feedbackInfo.contentView = popupRoot;
                    feedbackInfo.offset = offset;
                    popLayerArgs.feedbackInfo = feedbackInfo;
                    // The dismiss callback receives the item info. The show callback receives the
                    // fragment, info, row and presenter.
                    popLayerArgs.onDismissCallback = new HotSearchTouchListener(hotSearchAppInfoClient, 0);
                    popLayerArgs.onShowCallback = new DeferredActionTask(hotSearchFragment, hotSearchAppInfoClient, root, presenter, 2);
                    NegFeedbackPopLayer negFeedbackPopLayer = new NegFeedbackPopLayer(popLayerArgs);
                    ((HotSearchViewModel) hotSearchFragment.lazyState.getValue()).setHasCache(true);
                    ClickHandler7 closeListener = new ClickHandler7(negFeedbackPopLayer, hotSearchAppInfoClient, hotSearchFragment, hotSearchAppClient, 1);
                    inflate.tvClose.setOnClickListener(closeListener);
                    // Unlike mode 0, the feedback is tracked before the layer is shown.
                    HotSearchTracker2.trackNegativeFeedback(null, null, hotSearchAppInfoClient, true);
                    negFeedbackPopLayer.show();
                    if (presenter != null) {
                        View contentView = presenter.getRecyclerView();
                        if (contentView != null) {
                            // Touch listeners are replaced on the floor's list and the fragment's
                            // own list, using SwallowTouchListener with values 0 and 1.
                            contentView.setOnTouchListener(new SwallowTouchListener(0));
                        }
                    }
                    View parentView = hotSearchFragment.recyclerView;
                    if (parentView != null) {
                        parentView.setOnTouchListener(new SwallowTouchListener(1));
                    }
                }
                // Always true, whether or not the layer opened.
                return true;
            }
        }
    }
}
