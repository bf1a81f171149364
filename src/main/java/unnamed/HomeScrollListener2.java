/*
 * Forwards each scroll of the home list to two cards in the fragment's floor manager, found by ids
 * 1004 and 1005, through their presenters' onHostScrolled. Each lookup skips quietly when the
 * manager, the card or the presenter is absent.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener2 extends RecyclerView.OnScrollListener {
    public final HomeFragment homeFragment;

    public HomeScrollListener2(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * dx and dy are ignored, so every scroll event, however small, triggers the forwarding.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        HomeFragment homeFragment = this.homeFragment;
        HomeCardManager homeCardManager = homeFragment.floorManager;
        HotSearchFloor liveCard = null;
        FloorModule found;
        if (homeCardManager != null) {
            found = homeCardManager.findFloor("1004");
        } else {
            found = null;
        }
        // Card "1004" is used only when it is a HotSearchFloor.
        if (found instanceof HotSearchFloor) {
            liveCard = (HotSearchFloor) found;
        }
        if (liveCard != null) {
            // Its presenter must be an ExposureAdapter, otherwise this cast fails.
            ExposureAdapter presenter = (ExposureAdapter) liveCard.getPresenter();
            if (presenter != null) {
                presenter.onHostScrolled();
            }
        }
        // The manager is read again, so card 1005 is reached even when card 1004 is absent or of
        // another type. Unlike 1004, it needs no particular floor type.
        HomeCardManager homeCardManager2 = homeFragment.floorManager;
        if (homeCardManager2 != null) {
            FloorModule card = homeCardManager2.findFloor("1005");
            if (card != null) {
                CardContent presenter2 = card.getPresenter();
                if (presenter2 != null) {
                    presenter2.onHostScrolled();
                }
            }
        }
    }
}
