/*
 * Carries out one of several home page and settings callbacks as a Function0, chosen by caseId and
 * fed by three captured objects. Each branch of invoke casts the captured values, checks the
 * required ones for null and then acts. The branches report a floor exposure, build a guide
 * dialog, reset the home feeds after a style change, append search-scope setting rows, or show or
 * hide an update card. The guide branch returns the dialog it built, and every other branch
 * returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.guide.GuideDialog;
import com.hihonor.search.feature.setting.SearchScopeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callbacks. caseId selects the branch, and each branch casts the three
 * captured values to its own types. The tree creates kinds 0, 1, 5, 7 and 8; kinds 2, 3 and 4, which
 * nothing creates, and kind 6, which only the unreached QueryLaunchCoroutine creates, are in
 * SearchUiLambdaLibraryCopies.java.
 */
public final class SearchUiLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0, 1, 5 and 7 have their own cases, and any other value
     * falls to the settings update card branch.
     */
    public final int caseId;

    /**
     * The type of each captured value depends on caseId. invoke casts them for the chosen branch,
     * so a non-null value of the wrong type fails with ClassCastException.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    public SearchUiLambda(int caseId, Object captured1, Object captured2, Object captured3) {
        this.caseId = caseId;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Fills the same fields as the four-argument constructor, but with a different parameter order
     * and narrower types for captured1 and captured3.
     */
    public SearchUiLambda(Object captured2, String captured1, RecyclerView.ViewHolder captured3, int caseId) {
        this.caseId = caseId;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        Object third = this.captured3;
        Object second = this.captured2;
        Object first = this.captured1;
        switch (i) {
            case 0:
                String floorId = (String) first;
                String floorPosition = (String) second;
                LocalTagStore tagStore = (LocalTagStore) third;
                // floorPosition is not checked for null here. It may be null, and it is replaced
                // by an empty string just before the service call.
                Intrinsics.checkNotNullParameter(floorId, "$floorId");
                Intrinsics.checkNotNullParameter(tagStore, "this$0");
                LogUtils.INSTANCE.i("SearchKitMgr", StringFormat.concat("floorExposure, floorId : ", floorId, " floorPosition : ", floorPosition));
                // Any Throwable from the delegate call is logged with its message and swallowed,
                // so this branch still returns Unit.
                try {
                    DelegatingSearchService delegatingSearchService = tagStore.searchClient;
                    // With no search client attached, the exposure is only logged and never
                    // reported.
                    if (delegatingSearchService != null) {
                        if (floorPosition == null) {
                            floorPosition = "";
                        }
                        delegatingSearchService.delegate.floorExposure(floorId, floorPosition);
                    }
                } catch (Throwable error) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.e("SearchKitMgr", StringUtils3.concat("floorExposure --> ", error.getMessage()));
                }
                return unit;
            case 1:
                Function1 callback = (Function1) first;
                GuideConfig.GuideConfigItem guideConfig = (GuideConfig.GuideConfigItem) second;
                GuideController guideController = (GuideController) third;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(guideController, "this$0");
                GuideDialog fragment = new GuideDialog();
                // If the dialog's state is already saved, it gets no config and no dismiss
                // callback. The callback is told false at once, and the unconfigured dialog is
                // still returned.
                if (fragment.isStateSaved()) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    fragment.configItem = guideConfig;
                    // The callback is the dialog's dismiss callback, so it only runs when the
                    // dialog is closed.
                    fragment.setDismissCallback(new ClosureRunnable(guideController, callback, 1));
                }
                return fragment;
            case 5:
                // The flag is written through the captured holder, so any code sharing the same
                // holder sees true after this runs.
                BooleanHolder isFeedsChange = (BooleanHolder) first;
                HotSearchFloor hotSearchFloor = (HotSearchFloor) second;
                HomeFragment homeFragment = (HomeFragment) third;
                int fragmentFlags = HomeFragment.FRAGMENT_FLAGS;
                Intrinsics.checkNotNullParameter(isFeedsChange, "$isFeedsChange");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                LogUtils.INSTANCE.i("HomeFrg", "onNewIntent style change");
                isFeedsChange.value = true;
                // hotSearchFloor may be null. When it is present, its entered state is cleared
                // before the feeds are rebuilt.
                if (hotSearchFloor != null) {
                    hotSearchFloor.setEntered(false);
                }
                // Resets the feeds adapter first and then asks the feeds view model to refresh.
                homeFragment.resetFeedsAdapter();
                homeFragment.getFeedsViewModel().refresh();
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                if (homeFragmentBinding != null) {
                    HomeAndMatchRecyclerView homeAndMatchRecyclerView = homeFragmentBinding.recyclerView;
                    // Adds a spacing decoration only when findItemDecoration finds none on the
                    // list, so repeated style changes don't stack decorations. With no binding or
                    // no recycler view, this step is skipped.
                    if ((homeAndMatchRecyclerView != null ? ItemDecorationFinder.findItemDecoration(homeAndMatchRecyclerView) : null) == null && homeAndMatchRecyclerView != null) {
                        homeAndMatchRecyclerView.addItemDecoration(new StaggeredSpacingDecoration());
                    }
                }
                HomeCardManager homeCardManager = homeFragment.floorManager;
                if (homeCardManager != null) {
                    // Each floor module of the home card manager refreshes its content. With no
                    // manager attached, nothing is refreshed.
                    for (FloorModule floorModule : homeCardManager.floors) {
                        floorModule.refreshContent();
                    }
                }
                return unit;
            case 7:
                List items = (List) first;
                SearchScopeActivity activity = (SearchScopeActivity) second;
                SearchCallbackHub callbackHub = (SearchCallbackHub) third;
                String tag = SearchScopeActivity.TAG;
                Intrinsics.checkNotNullParameter(items, "$it");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(callbackHub, "$user");
                // When the recommend style code equals "no_recommend", items is left unchanged.
                // Otherwise four rows are appended in order, built from the expand_search,
                // app_recommend and provide_more_recommend strings, followed by a row keyed
                // "height".
                if (!Intrinsics.areEqual(RecommendCardHelper.getRecommendStyleCode(), "no_recommend")) {
                    String string = activity.getResources().getString(R.string.expand_search);
                    Boolean bool = Boolean.FALSE;
                    items.add(new SettingScopeBean((String) null, "", string, bool, -1, 32));
                    String string2 = activity.getResources().getString(R.string.app_recommend);
                    // Only this row has a switch key, and its value comes from getSearchCategory
                    // for "searchAppRecommend". The other three rows use Boolean.FALSE.
                    items.add(new SettingScopeBean("appRecommendSwitch", "searchAppRecommend", string2, SearchCallbackHub.getSearchCategory("searchAppRecommend"), 0, 16));
                    String string3 = activity.getResources().getString(R.string.provide_more_recommend);
                    items.add(new SettingScopeBean((String) null, "", string3, bool, 4, 32));
                    items.add(new SettingScopeBean((String) null, "height", (String) null, bool, 3, 32));
                    return unit;
                }
                return unit;
            default:
                // Reached for caseId 8 and for any other value without its own case.
                // guideConfigItem may be null.
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) first;
                SettingItemRenewBinding settingItemRenewBinding = (SettingItemRenewBinding) second;
                GuideConfig.GuideConfigItem guideConfigItem = (GuideConfig.GuideConfigItem) third;
                Intrinsics.checkNotNullParameter(settingCardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(settingItemRenewBinding, "$binding");
                // The result is stored on the adapter before the view is changed. If an update is
                // available, the card is shown. With no update and a null item or show state 2,
                // the card is hidden. With no update and any other show state, the card's
                // visibility is left as it was.
                boolean computeAvailable = AnalyticsHolder.needsUpdate(settingCardAdapter.updateState);
                settingCardAdapter.updateAvailable = computeAvailable;
                if (computeAvailable) {
                    View cardView = settingItemRenewBinding.rootView;
                    cardView.setVisibility(View.VISIBLE);
                } else if (guideConfigItem == null || guideConfigItem.getShowState() == 2) {
                    View cardView2 = settingItemRenewBinding.rootView;
                    cardView2.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
