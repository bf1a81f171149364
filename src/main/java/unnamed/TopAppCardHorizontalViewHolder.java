/*
 * Shows a horizontal row of top cards under the app market title: each bind sets the icon and
 * title, picks a layout manager and an exposure helper by card id, and sets a new adapter over the
 * given items. For card app_top_card_1003 it also builds a row-level exposure helper once and
 * observes the home view model's tabs state through the lifecycle owner. The scroll listener and
 * observer added by one bind are removed by the next bind, and onRecycled detaches the adapter and
 * removes the observer.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.vh.TopAppCardIconViewHolder$setLayoutManager$1;
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.vh.TopAppCardIconViewHolder$setLayoutManager$2;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

public final class TopAppCardHorizontalViewHolder extends TopCardViewHolder {

    /**
     * Created on the first bind of card 1003 and kept for later binds; it stays null for any other
     * card.
     */
    public RecyclerViewExposureHelper horizontalExposureHelper;

    /**
     * The page's exposure helper, used by the scroll listener and by the adapter of any card other
     * than 1003.
     */
    public final RecyclerViewExposureHelper exposureHelper2;

    public final LifecycleOwner lifecycleOwner;

    public final String cardId;

    private ExposureScrollListener4 exposureScrollListener;

    private Observer tabsStateObserver;

    /**
     * Resolved on first use, which happens only in binds of card 1003 or in onRecycled after such
     * a bind.
     */
    public final Lazy viewModelLazy;

    public static final int VIEW_TYPE = 0;

    public TopAppCardHorizontalViewHolder(ViewGroup parent,
            RecyclerViewExposureHelper exposureHelper,
            LifecycleOwner lifecycleOwner,
            String cardId
     ) {
        super(TopAppCardHorizontalViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.exposureHelper2 = exposureHelper;
        this.lifecycleOwner = lifecycleOwner;
        this.cardId = cardId;
        this.viewModelLazy = LazyKt.lazy(new DialogInitAction(this, 5));
    }

    /**
     * True when the device is a full folding screen without split screen, or a pad in portrait,
     * and in either case not in desktop mode.
     */
    public static final boolean canShowCard(TopAppCardHorizontalViewHolder holder) {
        return (DeviceUtil2.isFoldingScreenFull() && !DeviceUtil2.splitScreenEnabled || DeviceUtil2.isPadPortrait())
                && !DeviceUtil2.isDesktopMode();
    }

    /**
     * Each call replaces the scroll listener on the recycler view, and for card 1003 the
     * LiveData observer, added by the previous bind.
     */
    @Override
    public final void bindFloorExposureData(List items) {
        super.bindFloorExposureData(items);
        // The card icon is loaded only when the app is supported; otherwise it is hidden.
        boolean supported = DeviceUtil2.isSupportedApp(ItemKind3.ITEM_5);
        ViewBinding binding = this.binding;
        if (supported) {
            String iconUrl = AppSearchHelper.buildSchema("pms", "com.hihonor.appmarket", true);

            HwImageView ivCardIcon = ((TopAppCardHorizontalViewBinding) binding).ivCardIcon;
            Intrinsics.checkNotNullExpressionValue(ivCardIcon, "ivCardIcon");
            ImageLoader3.loadImage(ivCardIcon, iconUrl, null);

            DrawableUtils.setCornerRadius(((TopAppCardHorizontalViewBinding) binding).ivCardIcon, getContext().getResources().getDimension(R.dimen.magic_corner_radius_large), true);

        } else {
            ((TopAppCardHorizontalViewBinding) binding).ivCardIcon.setVisibility(View.GONE);

        }

        // The title text and its content description both come from app_market_name.
        TopAppCardHorizontalViewBinding titleBinding = (TopAppCardHorizontalViewBinding) binding;
        String title = getContext().getResources().getString(R.string.app_market_name);
        titleBinding.cardTitle.setText(title);
        TopAppCardHorizontalViewBinding descriptionBinding = (TopAppCardHorizontalViewBinding) binding;
        String description = getContext().getResources().getString(R.string.app_market_name);
        descriptionBinding.cardTitle.setContentDescription(description);
        String cardId = this.cardId;
        // Card 1003 drops the root's end padding and keeps its start, top and bottom padding.
        if (Intrinsics.areEqual(cardId, "app_top_card_1003")) {
            TopAppCardHorizontalViewBinding xViewBinding = (TopAppCardHorizontalViewBinding) binding;
            View root = xViewBinding.root;
            int paddingStart = root.getPaddingStart();
            int paddingTop = xViewBinding.root.getPaddingTop();
            int paddingBottom = xViewBinding.root.getPaddingBottom();

            root.setPaddingRelative(paddingStart, paddingTop, 0, paddingBottom);
        }

        // Scrolling the row rechecks the page's exposure of the cards in it.
        if (this.exposureScrollListener != null) {
            ((TopAppCardHorizontalViewBinding) binding).recyclerView.removeOnScrollListener(this.exposureScrollListener);
        }
        this.exposureScrollListener = new ExposureScrollListener4(this.exposureHelper2);
        ((TopAppCardHorizontalViewBinding) binding).recyclerView.addOnScrollListener(this.exposureScrollListener);

        HwRecyclerView recyclerView = ((TopAppCardHorizontalViewBinding) binding).recyclerView;
        LinearLayoutManager layoutManager;
        // Cards 1002 and 1003 get their own layout managers; any other card uses a horizontal,
        // non-reversed LinearLayoutManager.
        if (Intrinsics.areEqual(cardId, "app_top_card_1002")) {
            getContext();
            layoutManager = new TopAppCardIconViewHolder$setLayoutManager$1(this);
        } else if (Intrinsics.areEqual(cardId, "app_top_card_1003")) {
            getContext();
            layoutManager = new TopAppCardIconViewHolder$setLayoutManager$2(this);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), 0, false);
        }
        recyclerView.setLayoutManager(layoutManager);

        RecyclerViewExposureHelper exposureHelper;
        // On the first bind of card 1003 this is still null, because the helper is built below;
        // the adapter's helper is replaced once it exists.
        if (Intrinsics.areEqual(cardId, "app_top_card_1003")) {
            exposureHelper = this.horizontalExposureHelper;

        } else {
            exposureHelper = this.exposureHelper2;
        }

        final TopCardAdapter2 adapter = new TopCardAdapter2(items, exposureHelper);

        ((TopAppCardHorizontalViewBinding) binding).recyclerView.setAdapter(adapter);
        if (Intrinsics.areEqual(cardId, "app_top_card_1003")) {
            InvalidClickHwRecycleView exposureView = ((TopAppCardHorizontalViewBinding) binding).recyclerView;
            if (this.horizontalExposureHelper == null && exposureView != null) {
                // The cards' exposure report (the app cards' 881301120 among them).
                ExposureReporter3 exposureListener = new ExposureReporter3();
                // Built only once, over this row's recycler view, so later binds reuse it.
                this.horizontalExposureHelper = new RecyclerViewExposureHelper("TopAppCardHorizontalViewHolder", exposureView, 50, exposureListener);
            }
            LiveData appRecommendParams = ((HomeViewModel2) this.viewModelLazy.getValue()).tabsState;
            LayoutCallback layoutCallback = new LayoutCallback(this, 27);
            // Each tabs-state value goes to the callback (the page's exposure settings for this row).
            Observer observer = layoutCallback::invoke;

            // The previous bind's observer is removed first, so repeated binds of one holder leave
            // a single observer.
            if (this.tabsStateObserver != null) {
                appRecommendParams.removeObserver(this.tabsStateObserver);
            }
            this.tabsStateObserver = observer;
            // Observing through the lifecycle owner stops deliveries once that owner is destroyed.
            appRecommendParams.observe(this.lifecycleOwner, observer);

            // This is set after the helper exists, so even the first bind of card 1003 hands it to
            // the adapter.
            adapter.exposureHelper = this.horizontalExposureHelper;
        }

        TopAppCardHorizontalViewBinding rootBinding = (TopAppCardHorizontalViewBinding) binding;
        ExposureLinearLayout rootView = rootBinding.root;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        // The root gets the default card background.
        BlurUtil2.setCardBackgroundWithDefaults(rootView, false, 0, 0, 14);
    }

    /**
     * Detaching the adapter and removing the observer keeps a recycled holder from holding the old
     * items or receiving tabs-state updates.
     */
    @Override
    public final void onRecycled() {
        ((TopAppCardHorizontalViewBinding) this.binding).recyclerView.setAdapter(null);
        if (this.tabsStateObserver != null) {
            ((HomeViewModel2) this.viewModelLazy.getValue()).tabsState.removeObserver(this.tabsStateObserver);
            this.tabsStateObserver = null;
        }

    }
}
