/*
 * Reacts to home-page events on behalf of a HomeFragment, and argumentIndex picks which event
 * stream the instance handles. Index 0 takes UserSettingValue changes. It reloads dark words
 * through the host HomeActivity, or reloads the function config and feeds. Index 1 takes Boolean
 * events and looks up the feeds floor "1003". Any other index takes String events, and only the
 * privacy-agreement event causes a config reload. Each branch casts the value to its own payload
 * type, so an instance must be attached to a stream of the matching type.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEventObserver implements Observer<Object> {
    /**
     * Picks the switch branch. Any value other than 0 or 1 goes to the String-handling default
     * branch.
     */
    public final int argumentIndex;
    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment, int argumentIndex) {
        this.argumentIndex = argumentIndex;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.argumentIndex;
        HomeFeedsAdapter feedsAdapter = null;
        HomeActivity homeActivity = null;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0: {
                // The cast throws ClassCastException if this observer is attached to a stream that
                // is not a UserSettingValue stream.
                UserSettingValue userSettingValue = (UserSettingValue) obj;
                int i8 = HomeFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(userSettingValue, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                String typeName = userSettingValue.typeName;
                logUtils.i("HomeFrg", "search scope chg " + typeName);
                // The dark-word switch only reloads dark words, and only when the fragment is
                // hosted by a HomeActivity. When it is not, the change is only logged.
                if (Intrinsics.areEqual(typeName, "dark_word_fun_switch")) {
                    logUtils.i("HomeFrg", "darkWord switch chg");
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity instanceof HomeActivity) {
                        homeActivity = (HomeActivity) activity;
                    }
                    if (homeActivity != null) {
                        homeActivity.aiViewModel.getValue().loadDarkWordsFor(homeActivity, WelcomePageState.getShown());
                    }
                } else {
                    homeFragment.getLifecycle().getCurrentState();
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                    // Every other setting, key_feeds_switch included, reloads the local function
                    // config and then fetches functions with the same view model.
                    HomeFeedsViewModel homeFeedsViewModel = homeFragment.getFeedsViewModel();
                    homeFeedsViewModel.getClass();
                    logUtils.i("HomeFeedsVM", "configFuncFromLocal");
                    homeFeedsViewModel.loadFuncConfig();
                    homeFragment.fetchFuncs(homeFeedsViewModel);
                }
                // For key_feeds_switch the reload above runs first. Then the floors are rebuilt
                // from the current funcConfigs when the new value is true, or the feeds adapter is
                // reset when it is false.
                if (Intrinsics.areEqual(typeName, "key_feeds_switch")) {
                    if (userSettingValue.type) {
                        homeFragment.configFloors(homeFragment.getFeedsViewModel().funcConfigs.getValue());
                    } else {
                        homeFragment.resetFeedsAdapter();
                    }
                }
                return;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                int i6 = HomeFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // floorManager may not exist yet. Each lookup step stops quietly on null: no
                // manager, no floor "1003", no presenter, or a presenter that is not a
                // HomeFeedsAdapter.
                HomeCardManager homeCardManager = homeFragment.floorManager;
                if (homeCardManager != null) {
                    FloorModule floorModule = homeCardManager.findFloor("1003");
                    if (floorModule != null) {
                        CardContent presenter = floorModule.getPresenter();
                        if (presenter != null) {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            if (presenter instanceof HomeFeedsAdapter) {
                                feedsAdapter = (HomeFeedsAdapter) presenter;
                            }
                            if (feedsAdapter != null) {
                                feedsAdapter.videoPresenter.getClass();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                String str = (String) obj;
                int i7 = HomeFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                // Strings other than "AgreementAgreeEvent" are ignored.
                if (Intrinsics.areEqual(str, "AgreementAgreeEvent")) {
                    LogUtils.INSTANCE.i("HomeFrg", "agreePrivacyListen");
                    homeFragment.getLifecycle().getCurrentState();
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                    Collection collection = (Collection) homeFragment.getFeedsViewModel().funcConfigs.getValue();
                    // The config is loaded only when nothing is cached (null or an empty
                    // collection). Functions are fetched in either case.
                    if (collection == null || collection.isEmpty()) {
                        homeFragment.getFeedsViewModel().loadFuncConfig();
                    }
                    homeFragment.fetchFuncs(homeFragment.getFeedsViewModel());
                }
                return;
            }
        }
    }
}
