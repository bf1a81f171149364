/*
 * Handles a click by choosing one of seven behaviours from a kind code and casting the shared
 * owner field to the type that kind expects. The behaviours are: closing the aggregated hot page,
 * switching the result page's tab from a web entry or web-search row, changing the hot-search
 * list, dismissing the feeds long-click menu, wiring the download card's throttled click flow, and
 * opening a voice deep link with a click report. Each branch opens with
 * NBSActionInstrumentation.onClickEventEnter and calls onClickEventExit before it returns, so the
 * instrumentation sees matched pairs. The owner must be set to the matching object before onClick
 * runs.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.NoteLink;
import com.hihonor.search.feature.aiso.data.model.RichMediaData;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData;
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.NotePadItemData;
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.setting.AiSearchSettingActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 11, 16, 17, 23, 24 and 26 of ItemClickDispatcher moved here unchanged (kept out of the build). (Kind 3, the document/photo
 * click, stands in ItemClickDispatcher: its owner is HotelFileViewHolder.)
 */
final class ItemClickDispatcherLibraryCopies {
    /**
     * The object the click acts on; its type depends on the kind, for example a
     * HotAggregatedFragment for kind 11 or a FeedsLongClickMenu for kind 17.
     */
    public Object owner;

    /**
     * Kinds 16, 17 and 24 of onClick moved here unchanged: their owners (HotFloorAdapterB, FeedsLongClickMenu,
     * MagicVoiceItem) stand nowhere in the tree and no file creates these kinds. Kind 21 (UniversalDownloadCardView's
     * throttled click flow) moved too: no file creates the dispatcher with kind 21 (the card sets no click listener)
     * and its flow classes, ThrottledClickFlow and DownloadClickAction, stand nowhere.
     * Kind 26 (the web-search row's tap: switch to the web tab) moved too: no file creates it, and the tree's
     * WebSearchViewHolder holds neither the resultViewModel lazy nor VIEW_TYPE it reads.
     * Kind 11 (the aggregated hot page's close: HomeActivity.closeHotAggregated, held by no file) and kind 23 (the
     * web entry row's tap; WebEntryStrategy holds neither VIEW_TYPE nor resultViewModel) moved too: no file creates
     * them.
     */
    public final void onClick(View view) {
        // Picks the branch below; a kind that matches no case falls out of the switch and the
        // click does nothing.
        int clickKind = 0;
        // Each case casts this to its own type, so an owner of the wrong type fails there with a
        // ClassCastException.
        Object target = this.owner;
        String notEmptyFlag = "0";
        switch (clickKind) {
            case 11:
                {
                    Fragment fragment = (HotAggregatedFragment) target;
                    int pageType = HotAggregatedFragment.PAGE_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // getActivity can be null, for example after the fragment is detached, and the
                    // host may not be a HomeActivity; in either case nothing is closed but the
                    // click is still recorded.
                    FragmentActivity activity = fragment.getActivity();
                    HomeActivity homeActivity;
                    if (activity instanceof HomeActivity) {
                        homeActivity = (HomeActivity) activity;
                    } else {
                        homeActivity = null;
                    }
                    if (homeActivity != null) {
                        homeActivity.closeHotAggregated();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 23:
                {
                    WebEntryStrategy strategy = (WebEntryStrategy) target;
                    int viewType = WebEntryStrategy.VIEW_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Clicks within 800 ms of the last one on this view are only logged, which
                    // keeps a double tap from switching the tab twice.
                    if (ClickThrottle.isFastClick(800, view)) {
                        LogUtils.INSTANCE.i("WebEntryStrategy", "isFastClick");
                    } else {
                        // The keyboard is closed before the tab switch so it does not stay over
                        // the new tab.
                        AppSearchHelper.closeKeyboard(view.getContext(), "hideAssociateWordSoft");
                        ResultViewModel.switchTab(strategy.resultViewModel, 3L, true, null, 12);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 16:
                {
                    HotFloorAdapterB adapter = (HotFloorAdapterB) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // This branch throttles at 300 ms, and onClickEventExit is called on both
                    // paths so a skipped click still closes its instrumentation pair.
                    if (ClickThrottle.isFastClick(300, view)) {
                        LogUtils.INSTANCE.w("Hot_FloorAptB", "change Click isFastClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        IHotSearch search = adapter.currentHotSearch;
                        // Tells the changer whether the current list holds apps
                        // (HotSearchAppClient) or words, so it changes the matching kind.
                        boolean isApp = search instanceof HotSearchAppClient;
                        HotSearchChanger.change(search, adapter.changeTarget, isApp, true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    return;
                }
            case 17:
                {
                    FeedsLongClickMenu menu = (FeedsLongClickMenu) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // The order is: close the keyboard, hide the menu, then report event "18" for
                    // the dismissal.
                    AppSearchHelper.closeKeyboard(menu.context, "hideFeedsLongClickAppSoft");
                    menu.dismiss(MenuState.HIDDEN);
                    menu.report("18", null);
                    ViewGroup container = menu.container;
                    // The container or its first child may be absent; the null checks skip the
                    // accessibility steps rather than throw.
                    if (container != null) {
                        View childAt = container.getChildAt(0);
                        if (childAt != null) {
                            // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which lets the content
                            // under the closed menu be read by accessibility services again.
                            childAt.setImportantForAccessibility(0);
                        }
                    }
                    View containerView = menu.container;
                    if (containerView != null) {
                        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so screen readers move their
                        // focus back to the container.
                        containerView.sendAccessibilityEvent(8);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 21:
                {
                    UniversalDownloadCardView cardView = (UniversalDownloadCardView) target;
                    int cardType = UniversalDownloadCardView.CARD_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    HnShadowLayout root = cardView.binding.root;
                    // Builds a flow of clicks on the card's root view from a callback, thinned to
                    // one click per 300 ms.
                    Flow clicks = FlowKt.callbackFlow(new ThrottledClickFlow(root, 300L, cardView, null));
                    // Each click emitted by the flow runs DownloadClickAction; collection is tied
                    // to the card's scope and stops when that scope is cancelled.
                    FlowKt.launchIn(FlowKt.onEach(clicks, new DownloadClickAction(root, null)), cardView.scope);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 24:
                {
                    MagicVoiceItem data = (MagicVoiceItem) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Context context = view.getContext();
                    // Opens the item's deep link in the voice app package, then reports the click
                    // under operation "6" with the card content's id.
                    CoroutineDispatchUtils.openDeepLink(context, data.link.deepLink, "com.hihonor.magicvoice");
                    String contentId = data.card.content.id;
                    MagicVoiceTracker.reportClick(data.trackInfo, contentId, "6", null);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 26:
                {
                    WebSearchViewHolder holder = (WebSearchViewHolder) target;
                    int viewType = WebSearchViewHolder.VIEW_TYPE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (ClickThrottle.isFastClick(800, view)) {
                        LogUtils.INSTANCE.i("WebSearchViewHolder", "isFastClick");
                    } else {
                        AppSearchHelper.closeKeyboard(view.getContext(), "hideAssociateWordSoft");
                        // The lazy creates the result view model on its first getValue call; both
                        // the query read and the tab switch below go through it.
                        kotlin.Lazy resultViewModel = holder.resultViewModel;
                        // Tags the current query as coming from this entry (click area "30", ext1
                        // "H27") before the search restarts, so the new search is attributed to
                        // it.
                        TrackSearchWord trackSearchWord = ((Query) ((ResultViewModel) resultViewModel.getValue()).query.state.getValue()).queryFrom;
                        // With no queryFrom on the current query, the tagging step is skipped and
                        // the tab still switches.
                        if (trackSearchWord != null) {
                            trackSearchWord.setClickArea("30");
                            trackSearchWord.setExt1("H27");
                        }
                        ResultViewModel.switchTab((ResultViewModel) resultViewModel.getValue(), 3L, true, null, 12);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
        }
    }
}
