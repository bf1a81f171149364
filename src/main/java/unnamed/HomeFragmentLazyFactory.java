/*
 * Runs one HomeFragment action, picked by the index fixed at construction. Index 2 returns the
 * recycler's staggered-grid layout manager, and index 4 returns a new event observer. The other
 * indexes reload floors, refresh the feeds or fire the ad and app-suggestion floor triggers, and
 * return Unit. Each action reads its state from the fragment when invoke is called, not when the
 * factory is built.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Lazy initializers and callbacks of HomeFragment, chosen by index.
public final class HomeFragmentLazyFactory implements Function0 {
    /**
     * Only 2, 4, 5, 6, 7 and 8 have their own branch; any other value runs the default branch.
     */
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentLazyFactory(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        // Kinds 0, 1 and 3 (no file creates them) are in HomeFragmentLazyFactoryLibraryCopies.
        switch (index) {
            case 2:
                // Throws NullPointerException when the fragment is null, as the same check does in
                // each numbered branch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeFragmentBinding binding2 = fragment.binding;
                // Returns null when the binding or recycler is missing, or when the recycler uses
                // a layout manager of another type.
                RecyclerView recycler2 = binding2 != null ? binding2.recyclerView : null;
                RecyclerView.LayoutManager layoutManager = recycler2 != null ? recycler2.getLayoutManager() : null;
                return layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new HomeEventObserver(fragment, 0);
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The feeds config changed (MainPageConfigManager.applyConfig): every floor reloads
                // its content, as the fragment's area change does.
                HomeCardManager floorManager = fragment.floorManager;
                // With no floor manager yet, nothing reloads, but Unit is still returned.
                if (floorManager != null) {
                    for (FloorModule floor : floorManager.floors) {
                        floor.refreshContent();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeCardManager cardManager = fragment.floorManager;
                // The banner config changed (MainPageConfigManager.applyConfig's banner callback): the
                // card manager looks up the banner floor "1006", which resets its style and reloads
                // the banner on its next trigger.
                FloorModule popup = (cardManager != null) ? cardManager.findFloor("1006") : null;
                // Only a floor that is a PopupFlagHolder is refreshed; a missing "1006" floor, or
                // one of another type, is skipped silently.
                PopupFlagHolder popup2 = popup instanceof PopupFlagHolder ? (PopupFlagHolder) popup : null;
                if (popup2 != null) {
                    popup2.refreshContent();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Refreshes the feeds and hot search again under the last refresh trigger.
                fragment.refreshFeedAndHotSearch(HomeFeedCtrl.trackingUrl);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Stores the click trigger in the static HomeFeedCtrl.trackingUrl before
                // refreshing, so a later index-7 call repeats the refresh with
                // "refresh_trigger_click_btn".
                HomeFeedCtrl.trackingUrl = "refresh_trigger_click_btn";
                fragment.refreshFeedAndHotSearch("refresh_trigger_click_btn");
                return Unit.INSTANCE;
            default:
                // Unlike the numbered branches, this one skips the null check on the fragment. The
                // "1007" and "1002" lookups are independent: each floor gets its trigger only when
                // it exists and has the expected type.
                HomeCardManager manager = fragment.floorManager;
                FloorModule activeAdFloor = (manager != null) ? manager.findFloor("1007") : null;
                ActiveAdFloor activeAdFloor2 = activeAdFloor instanceof ActiveAdFloor ? (ActiveAdFloor) activeAdFloor : null;
                if (activeAdFloor2 != null) {
                    kotlin.reflect.KProperty[] propertyDelegates = FloorModule.propertyDelegates;
                    activeAdFloor2.createTrigger("");
                }
                HomeCardManager manager2 = fragment.floorManager;
                FloorModule appSugFloorPresenter = (manager2 != null) ? manager2.findFloor("1002") : null;
                AppSugFloorPresenter appSugFloorPresenter2 = appSugFloorPresenter instanceof AppSugFloorPresenter ? (AppSugFloorPresenter) appSugFloorPresenter : null;
                if (appSugFloorPresenter2 != null) {
                    appSugFloorPresenter2.createTriggerSource();
                }
                return Unit.INSTANCE;
        }
    }
}
