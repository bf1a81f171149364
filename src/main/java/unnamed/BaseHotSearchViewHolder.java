/*
 * Drives one hot-search card in the home list. A holder given a Space is a bare placeholder with
 * no binding. Any other holder inflates the card layout, and its constructor sets up the nested
 * grid RecyclerView, accessibility labels and the four click listeners once. bind stores the
 * IHotSearch and picks which title, icon, see-more, change and dismiss views show. The scroll,
 * click and badge methods read that stored hotSearch, so they only act after bind. Exposure
 * tracking uses a RecyclerViewExposureHelper that initExposureHelper creates on demand and tunes
 * from the lazily built HomeViewModel2.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.lifecycle.Observer;

public abstract class BaseHotSearchViewHolder extends RecyclerView.ViewHolder implements ICheckExposureByUser {
    public static final int DEFAULT_TYPE = 0;
    public final FragmentActivity activity;
    /**
     * Stays null until initExposureHelper runs with a non-null list; forceExposure does nothing
     * until then.
     */
    public RecyclerViewExposureHelper exposureHelper;
    public final String hotAbStyle;
    /**
     * Null in placeholder mode, or when RecyclerHolder.bind returns null; each method here that
     * uses it checks for null first.
     */
    public RecyclerHolder binding;
    /**
     * Set only in placeholder mode; getRecyclerView and getContentView fall back to it when
     * binding supplies no view.
     */
    public View fallbackView;
    /**
     * Null until bind runs, then the last value passed to bind; the scroll, click and badge
     * methods read it.
     */
    public IHotSearch hotSearch;
    public int position;

    /**
     * Returns the nested list in card mode or the placeholder Space otherwise; if neither exists
     * it throws Kotlin's uninitialized-property error naming view.
     */
    public final View getRecyclerView() {
        RecyclerHolder recyclerHolder = this.binding;
        View recyclerView = recyclerHolder == null ? null : recyclerHolder.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        recyclerView = fallbackView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return recyclerView;
    }

    /**
     * Same fallback as getRecyclerView, applied to the card's root view.
     */
    public final View getContentView() {
        RecyclerHolder recyclerHolder = this.binding;
        View rootView = recyclerHolder == null ? null : recyclerHolder.rootView;
        if (rootView != null) {
            return rootView;
        }
        rootView = fallbackView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return rootView;
    }

    /**
     * The three lazy values are built by the lazy factory (LazyViewFactory kinds 28, 29 and 30),
     * so each kind must stay tied to its field.
     */
    public final Lazy exposureConfigLazy = LazyKt.lazy(new LazyViewFactory(this, 28));
    public final Lazy areaLazy = LazyKt.lazy(new LazyViewFactory(this, 29));
    /** The see-more red dot observer (the adapter adds it on attach and removes it on detach). */
    public final Lazy<Observer<String>> timeLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new LazyViewFactory(this, 30));

    public BaseHotSearchViewHolder(String str, ViewGroup viewGroup, Space view, FragmentActivity context, String hotAbStyle) {
        super(createItemView(viewGroup, view, context, hotAbStyle));
        this.activity = context;
        this.hotAbStyle = hotAbStyle;
        // A non-null view means placeholder mode: the given Space became the item view, and a
        // second, new Space is kept as fallbackView for the view getters.
        boolean isSpacer = view != null;
        if (isSpacer) {
            fallbackView = new Space(this.itemView.getContext());
        } else {
            // Card setup below runs only if binding the inflated layout produced a holder.
            binding = RecyclerHolder.bind(itemView);
            if (binding != null) {
                boolean isCardStyle = HotSearchController.isCardStyle(hotAbStyle);
                ExposureLinearLayout layout = this.binding.lyContent;
                // Card styles get the rounded card background; other styles keep the layout's own
                // background.
                if (isCardStyle) {
                    Intrinsics.checkNotNullExpressionValue(layout, "lyContent");
                    BlurUtil2.setCardBackgroundWithDefaults(
                            layout, false, 11, R.dimen.magic_corner_radius_large, 2);
                }
                layout.setFindChild(false);
                RecyclerView recyclerView = this.binding.recyclerView;
                // With no item animator and nested scrolling off, item swaps redraw without
                // animation and this inner list takes no part in nested scrolling with its parent.
                recyclerView.setItemAnimator(null);
                recyclerView.setNestedScrollingEnabled(false);
                Context itemContext = this.itemView.getContext();
                // bind has not run yet, so hotSearch is still null here. The span count therefore
                // comes from the style and a null hot search, and later binds never recompute it.
                int itemsPerRow = HotSearchController.getSpanCount(hotAbStyle, this.hotSearch);
                GridLayoutManager layoutManager = new GridLayoutManager(itemContext, itemsPerRow);
                layoutManager.setSpanSizeLookup(
                        new HotSearchSpanSizeLookup(this, hotAbStyle));
                recyclerView.setLayoutManager(layoutManager);
                // The icon-only buttons get spoken labels from string resources.
                String more = this.itemView.getContext().getString(R.string.see_more);
                View seeMoreButton = this.binding.seeMoreButton;
                seeMoreButton.setContentDescription(more);
                String change = this.itemView.getContext().getString(R.string.hot_more_change);
                View changeButton = this.binding.changeButton;
                changeButton.setContentDescription(change);
                // These indices pick the action inside CardClickListener3, so each value must
                // stay tied to its button.
                final int INDEX_SEE_MORE = 0;
                seeMoreButton.setOnClickListener(new CardClickListener3(this, INDEX_SEE_MORE));
                final int INDEX_CHANGE = 1;
                changeButton.setOnClickListener(new CardClickListener3(this, INDEX_CHANGE));
                final int INDEX_TITLE = 2;
                this.binding.titleRow.setOnClickListener(
                        new CardClickListener3(this, INDEX_TITLE));
                final int INDEX_DISMISS = 3;
                this.binding.dismissButton.setOnClickListener(
                        new CardClickListener3(this, INDEX_DISMISS));
            }
        }
    }

    // A given spacer is used as the item view; otherwise the hot search item layout is inflated.
    private static View createItemView(
            ViewGroup viewGroup, Space view, FragmentActivity activity, String hotAbStyle) {
        // Static because it must run before super; these checks enforce the non-null parameters.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(hotAbStyle, "hotAbStyle");
        // In placeholder mode the caller's Space itself becomes the item view and nothing is
        // inflated.
        if (view != null) return view;
        RequestCallback factory = new SearchViewFactory(R.layout.item_hot_search_rv_item, 11);
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return factory.inflate(context, viewGroup, Boolean.FALSE);
    }

    /**
     * Stores hotSearch before the placeholder check, so placeholder holders also keep the data.
     * The position and size parameters only feed the fixed-style accessibility text, and the
     * position field is not updated here.
     */
    public final void bind(IHotSearch hotSearch, int position, int size) {
        this.hotSearch = hotSearch;
        RecyclerHolder recyclerHolder = this.binding;
        if (recyclerHolder == null) return;
        // The app-search card uses a bundled icon; every other card loads its icon from
        // hotSearch.icon().
        boolean isAppSearch = Intrinsics.areEqual(hotSearch.searchCode(), "hotSearchApp");
        HwImageView titleIcon = recyclerHolder.ivTitleIcon;
        if (isAppSearch) {
            titleIcon.setImageResource(R.mipmap.ic_hot_search_app);
        } else {
            Intrinsics.checkNotNullExpressionValue(titleIcon, "ivTitleIcon");
            ImageLoader3.loadImage(titleIcon, hotSearch.icon(), null);
        }
        this.binding.tvTitle.setText(hotSearch.searchName());
        boolean isCompactStyle = HotSearchController.isListStyle(hotAbStyle);
        // In list style the title row is hidden; in every other style it is shown.
        this.binding.titleRow.setVisibility(isCompactStyle ? View.GONE : View.VISIBLE);
        boolean isSeeMoreVisible = HotSearchController.isSeeMoreVisible(this.hotSearch);
        boolean isSeeMoreChanged = HotSearchController.isSeeMoreChanged(this.hotSearch);
        View seeMoreIcon = this.binding.seeMoreIcon;
        View seeMoreDivider = this.binding.seeMoreDivider;
        View seeMoreButton = this.binding.seeMoreButton;
        View changeButton = this.binding.changeButton;
        View dismissButton = this.binding.dismissButton;
        Context context = this.activity;
        String titleText;
        // Exactly one of three layouts is chosen: see-more, change or dismiss, or no action. Each
        // branch also sets the accessibility titleText.
        if (isSeeMoreVisible) {
            boolean isSeeMoreAllowed =
                    HotSearchController.isSeeMoreAllowed(hotAbStyle, this.hotSearch);
            // When see-more is allowed, the icon and divider show and the text button hides;
            // otherwise the reverse happens, so one see-more control is visible either way.
            int visibility = isSeeMoreAllowed ? View.VISIBLE : View.GONE;
            seeMoreIcon.setVisibility(visibility);
            int visibility2 = isSeeMoreAllowed ? View.VISIBLE : View.GONE;
            seeMoreDivider.setVisibility(visibility2);
            int visibility3 = isSeeMoreAllowed ? View.GONE : View.VISIBLE;
            seeMoreButton.setVisibility(visibility3);
            // The spoken title gets a full-width comma and the more string appended when either
            // see-more check passes.
            if (isSeeMoreAllowed) {
                CharSequence tvTitleText = this.binding.tvTitle.getText();
                titleText = tvTitleText + "，" + context.getString(R.string.more);
            } else {
                boolean enterSeeMore =
                        HotSearchController.isSeeMoreInListAllowed(hotAbStyle, this.hotSearch);
                if (enterSeeMore) {
                    CharSequence tvTitleText = this.binding.tvTitle.getText();
                    titleText = tvTitleText + "，" + context.getString(R.string.more);
                } else titleText = String.valueOf(this.binding.tvTitle.getText());
            }
            // Badge views are recomputed only when see-more is showing.
            updateBadgeVisibility();
            changeButton.setVisibility(View.GONE);
            dismissButton.setVisibility(View.GONE);
        } else if (isSeeMoreChanged) {
            seeMoreIcon.setVisibility(View.GONE);
            seeMoreDivider.setVisibility(View.GONE);
            this.binding.secondaryView.setVisibility(View.GONE);
            seeMoreButton.setVisibility(View.GONE);
            // Only the fixed styles offer the dismiss button instead of the change button
            boolean showChangeSeeMore;
            // This branch runs only when isSeeMoreChanged is true, so the re-check gives true for
            // styles A and B and false for every other style.
            if (!HotSearchController.isFixedStyleA(hotAbStyle) && !HotSearchController.isFixedStyleB(hotAbStyle)) {
                showChangeSeeMore = false;
            } else {
                showChangeSeeMore = HotSearchController.isSeeMoreChanged(this.hotSearch);
            }
            titleText = String.valueOf(this.binding.tvTitle.getText());
            int visibility4 = showChangeSeeMore ? View.VISIBLE : View.GONE;
            dismissButton.setVisibility(visibility4);
            int visibility5 = showChangeSeeMore ? View.GONE : View.VISIBLE;
            changeButton.setVisibility(visibility5);
        } else {
            // The plain title is spoken here.
            titleText = String.valueOf(this.binding.tvTitle.getText());
            seeMoreIcon.setVisibility(View.GONE);
            seeMoreDivider.setVisibility(View.GONE);
            this.binding.secondaryView.setVisibility(View.GONE);
            seeMoreButton.setVisibility(View.GONE);
            dismissButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.GONE);
        }
        // Fixed styles format the label with a 1-based index. For example, position 0 of size 3
        // passes titleText, 1 and 3 to the template.
        if (HotSearchController.isFixedStyleA(hotAbStyle) || HotSearchController.isFixedStyleB(hotAbStyle)) {
            int index = position + 1;
            int total = size;
            String templateString = context.getString(R.string.
                    accessibility_banner_item_content);
            Intrinsics.checkNotNullExpressionValue(templateString, "getString(...)");
            titleText = String.format(templateString, titleText, index, total);
        }
        this.binding.titleRow.setContentDescription(titleText);
    }

    public abstract void onBind(IHotSearch hotSearch);

    /**
     * checkExposure, checkExposureWithChangeHeight and lockClearExposure all forward this holder
     * to the interface's default implementations.
     */
    @Override
    public final void checkExposure(String msg) {
        ICheckExposureByUser.DefaultImpls.checkExposure(this, msg);
    }

    @Override
    public final void checkExposureWithChangeHeight(String tag) {
        ICheckExposureByUser.DefaultImpls.checkExposureWithChangeHeight(this, tag);
    }

    @Override
    public final void forceExposure(ExposureDatas data) {
        Intrinsics.checkNotNullParameter(data, "data");
        RecyclerViewExposureHelper helper = this.exposureHelper;
        if (helper != null) helper.forceExposureVisible(data);
    }

    @Override
    public final void lockClearExposure(String phase) {
        ICheckExposureByUser.DefaultImpls.lockClearExposure(this, phase);
    }

    /**
     * For example, position 3 in a subclass named Foo gives "3 Foo".
     */
    public final String getLogTag() {
        return this.position + " " + this.getClass().getSimpleName();
    }

    /**
     * Builds the helper at most once; a later call, or a call with a null list, leaves it
     * unchanged.
     */
    public final void initExposureHelper(HomeChildRecyclerView recyclerView) {
        HomeChildRecyclerView recyclerViewNullCheck = recyclerView;
        if (this.exposureHelper == null && recyclerViewNullCheck != null) {
            // The tag is Hote_ plus the subclass prefix. The base prefix is empty, giving Hote_.
            // Only a prefix starting with Area gets the extra settings below, for example Area
            // giving Hote_Area.
            String exposureTag =
                    StringUtils3.concat("Hote_", getExposureTagPrefix());
            RecyclerViewExposureHelper helper = new RecyclerViewExposureHelper(
                    exposureTag, recyclerViewNullCheck, 50, new HotSearchExposureListener2(this)
            );
            this.exposureHelper = helper;
            String pTag = helper.getTAG();
            if (pTag != null && StringsKt.startsWith(pTag, "Hote_Area", false)) {
                // The cover flag, cover rect, effective area percent and exposure time come from
                // the view model's hotWordsState, pageSize and tabsState. A null exposure time
                // falls back to 0.
                RecyclerViewExposureHelper recyclerViewExposureHelper = this.exposureHelper;
                if (recyclerViewExposureHelper != null) {
                    recyclerViewExposureHelper.updateEffectiveSupportCover(true);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper2 = this.exposureHelper;
                if (recyclerViewExposureHelper2 != null) {
                    recyclerViewExposureHelper2.updateCoverRect(
                            ((HomeViewModel2) this.exposureConfigLazy.getValue()).hotWordsState.getValue(), false);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper3 = this.exposureHelper;
                if (recyclerViewExposureHelper3 != null) {
                    recyclerViewExposureHelper3.updateEffectiveAreaPercent(
                            ((HomeViewModel2) this.exposureConfigLazy.getValue()).pageSize);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper4 = this.exposureHelper;
                if (recyclerViewExposureHelper4 != null) {
                    Integer exposureTime = 
                            ((HomeViewModel2) this.exposureConfigLazy.getValue()).tabsState.getValue();
                    recyclerViewExposureHelper4.updateEffectiveExposureTime(
                            exposureTime != null ? exposureTime.intValue() : 0);
                }
            }
        }
    }

    /**
     * Subclasses override this to name their exposure tag, which decides whether
     * initExposureHelper applies the Area settings.
     */
    public String getExposureTagPrefix() {
        return "";
    }

    /**
     * The see-more data is logged first, as null when missing, so every click is logged even when
     * it then does nothing.
     */
    public final void onClickMore(boolean fromSeeMoreIcon) {
        IHotSearch currentHotSearch = this.hotSearch;
        SeeMore seeMore;
        String seeMoreText;
        if (currentHotSearch != null && (seeMore = currentHotSearch.seeMore()) != null) {
            seeMoreText = seeMore.toString();
        } else {
            seeMoreText = null;
        }
        LogUtils.INSTANCE.longLog("Hot_BaseVh", "clickMore", seeMoreText, true);

        SeeMore moreData;
        IHotSearch hotSearch = this.hotSearch;
        if (hotSearch == null) return;
        if ((moreData = hotSearch.seeMore()) == null) return;
        FragmentActivity activity = this.activity;
        Lazy lazyValue = this.exposureConfigLazy;
        HomeViewModel2 viewModel = (HomeViewModel2) lazyValue.getValue();
        // The reporter is told whether this holder is an AppsAreaViewHolder.
        boolean isApp = this instanceof AppsAreaViewHolder;

        HotSearchExposureReporter.
                handleSeeMore(activity, moreData, this.hotSearch, viewModel, isApp, fromSeeMoreIcon);
    }

    /**
     * Restores the nested list from the saved index and offset. It runs if either value is set,
     * and the missing one counts as 0. For example, index null and offset 40 call
     * scrollToPositionWithOffset(0, 40).
     */
    public final void scrollToSavedPosition() {
        IHotSearch hotSearch = this.hotSearch;
        Integer scrollIndex = hotSearch != null ? hotSearch.getScrollIndex() : null;
        if (scrollIndex == null) {
            IHotSearch hotSearch2 = this.hotSearch;
            scrollIndex = hotSearch2 != null ? hotSearch2.getScrollOffset() : null;
            if (scrollIndex == null) {
                return;
            }
        }

        RecyclerHolder recyclerHolder = this.binding;

        RecyclerView recyclerView = recyclerHolder == null ? null : recyclerHolder.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid manager set in the
        // constructor passes this check.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }

        IHotSearch hotSearch3 = this.hotSearch;
        int intValue = hotSearch3 != null && (scrollIndex = hotSearch3.getScrollIndex()) != null ? scrollIndex : 0;

        IHotSearch hotSearch4 = this.hotSearch;
        int intValue2 = (hotSearch4 == null || (scrollIndex = hotSearch4.getScrollOffset()) == null) ? 0 : scrollIndex;

        linearLayoutManager.scrollToPositionWithOffset(intValue, intValue2);
    }

    /**
     * Acts only for a sec-card request with index above 0 and no saved scroll index. It then tries
     * to keep items index-1 and index+1 of the nested list on screen.
     */
    public final void adjustScrollForSecCard(int index, HomeFragment fragment, IHotSearch hotSearch) {
        try {
            if (index <= 0 || !Intrinsics.areEqual(hotSearch.getRequestType(), "request_type_sec_card")) {
                return;
            }

            Integer scrollIndex = hotSearch.getScrollIndex();
            if (scrollIndex != null) {
                return;
            }

            RecyclerHolder recyclerHolder = this.binding;
            RecyclerView recyclerView = recyclerHolder == null ? null : recyclerHolder.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                    ? (LinearLayoutManager) layoutManager : null;
            // m and n are the first and last visible positions. If there is no linear layout
            // manager, both are 0.
            int m = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
            int n = linearLayoutManager == null ? 0 : linearLayoutManager.findLastVisibleItemPosition();
            View itemView = linearLayoutManager == null ? null : linearLayoutManager.findViewByPosition(m);
            RecyclerHolder recyclerHolder2 = this.binding;
            RecyclerView recyclerView2 = recyclerHolder2 == null ? null : recyclerHolder2.recyclerView;
            RecyclerView.ViewHolder viewHolder = (itemView == null || recyclerView2 == null) ? null : recyclerView2.getChildViewHolder(itemView);
            // The measured height of the first visible item stands in as the height of every item
            // in the offset maths below.
            int itemHeight = viewHolder == null ? 0 : viewHolder.itemView.getMeasuredHeight();
            int[] intArray = new int[2];

            // The child is looked up by adapter position. If it
            // is missing, intArray stays {0,0}.
            View child = linearLayoutManager == null ? null : linearLayoutManager.findViewByPosition(index + 1);
            if (child != null) {
                child.getLocationInWindow(intArray);
            }

            // Without a fragment view its location and height stay 0, so fragmentBottom becomes 0.
            int[] fragmentLocation = new int[2];
            if (fragment != null && fragment.getView() != null) {
                fragment.getView().getLocationInWindow(fragmentLocation);
            }

            int fragmentTop = fragmentLocation[1];
            int fragmentHeight = fragment != null && fragment.getView() != null ? fragment.getView().getHeight() : 0;
            int fragmentBottom = fragmentTop + fragmentHeight;

            int[] recyclerViewLocation = new int[2];
            RecyclerHolder recyclerHolder3 = this.binding;
            RecyclerView recyclerView3 = recyclerHolder3 == null ? null : recyclerHolder3.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.getLocationInWindow(recyclerViewLocation);
            }

            int recyclerViewTop = recyclerViewLocation[1];
            int index2 = index + 1;

            // If index+1 is already visible, index-1 is scrolled into view only when it is off
            // screen. Otherwise index+1 is placed with its top one item height above the bottom of
            // the visible area.
            if (m <= index2 && index2 <= n) {
                int previousItemPos = index - 1;
                boolean actualItemInVisibleBounds = m <= previousItemPos && previousItemPos <= n;
                if (!actualItemInVisibleBounds) {
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPosition(previousItemPos);
                    }
                    LogUtils.INSTANCE.i(getLogTag(), "index-1:" + previousItemPos);
                }
            } else {
                // Worked example: fragmentBottom 2000, recyclerViewTop 1200, list height 900 and
                // itemHeight 200 give min(800, 900) - 200 = 600.
                int height = Math.min(fragmentBottom - recyclerViewTop, linearLayoutManager == null ? 0 : linearLayoutManager.getHeight()) - itemHeight;
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(index2, height);
                }
                LogUtils.INSTANCE.i(getLogTag(), "index+1:" + index2 + " offset:" + height);
            }

            // The next item still reaches below the fragment's bottom edge
            if (intArray[1] + itemHeight > fragmentBottom) {
                // intArray was read before either scroll above, so this check uses the old
                // position and can scroll a second time.
                int height2 = Math.min(fragmentBottom - recyclerViewTop, linearLayoutManager == null ? 0 : linearLayoutManager.getHeight()) - itemHeight;
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(index2, height2);
                }
                LogUtils.INSTANCE.i(getLogTag(), "last index+1:" + index2 + " offset:" + height2);
            }
        } catch (Throwable th) {
            // Any Throwable ends the method; the failure value built from it is not kept.
            ResultKt.createFailure(th);
        }
    }

    /**
     * The three request types are matched exactly, case included, so rotation must arrive as the
     * upper-case constant.
     */
    public final void scrollToTopIfRefresh() {
        IHotSearch hotSearch = this.hotSearch;
        String requestType = hotSearch == null ? null : hotSearch.getRequestType();
        boolean isRefresh = Intrinsics.areEqual(requestType, "request_type_refresh");
        boolean isRotate = Intrinsics.areEqual(requestType, "REQUEST_TYPE_ROTATION");
        boolean isChangeRequest = Intrinsics.areEqual(requestType, "request_type_change");
        if (!isRefresh && !isRotate && !isChangeRequest) return;
        RecyclerHolder recyclerHolder = this.binding;
        RecyclerView recyclerView = recyclerHolder == null ? null : recyclerHolder.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) return;
        linearLayoutManager.scrollToPosition(0);
    }

    /**
     * Shows a badge only when the card's search code is in GuideConfigStore.exposedSearchCodes and
     * CornerMarkState marks it. The badge goes on secondaryView when see-more is allowed,
     * otherwise on primaryView, and updateSeeMoreRedDot(1) is called; in every other case both
     * badges hide.
     */
    public final void updateBadgeVisibility() {
        RecyclerHolder recyclerHolder = this.binding;
        if (recyclerHolder == null) {
            return;
        }
        ArrayList arrayList = GuideConfigStore.exposedSearchCodes;
        IHotSearch hotSearch = this.hotSearch;
        String codeLoc = hotSearch == null ? null : hotSearch.searchCode();

        // A null search code counts as exposed only if the list itself holds null.
        boolean isExposed = CollectionsKt.contains(arrayList, codeLoc);
        View badgeView = recyclerHolder.primaryView;
        View moreOptionBadge = recyclerHolder.secondaryView;
        if (isExposed &&
                CornerMarkState.isCornerMark(this.hotSearch)) {
            if (HotSearchController.isSeeMoreAllowed(this.hotAbStyle, this.hotSearch)) {
                moreOptionBadge.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
            }
            HotSearchController.updateSeeMoreRedDot(1);
            return;
        }
        moreOptionBadge.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
    }
}
