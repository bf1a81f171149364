/*
 * Routes a single View click to one of several handlers: AI photo and AI home pages, AI reference
 * lists, markdown ads, video timelines, ad badges and ad cards, app suggestion expand/fold,
 * banners, result feed cards and the search history floor. An instance holds only an integer kind
 * and two untyped objects. onClick casts owner and payload to the types that kind's branch
 * expects, so whoever builds the listener must pair them correctly or the cast throws when the
 * click arrives. Early throttle and blank-URL returns also call the instrumentation exit before
 * leaving, so enter and exit stay balanced on every normal return path. Instances keep no mutable
 * state of their own; each click works only on the two captured objects and the static helpers
 * they reach.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.data.model.Adm;
import com.hihonor.search.feature.aiso.data.model.BodyLink;
import com.hihonor.search.feature.aiso.data.model.BodyReferences;
import com.hihonor.search.feature.aiso.data.model.BodyWeb;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Shared click listener; {@link #clickType} selects the handler and how {@link #owner}
 * and {@link #payload} are interpreted.
 */
public final class FeedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 14, 16, 19, 21, 22 and 24 to 29 have their own case here (the
     * kinds nothing creates are in FeedClickListenerLibraryCopies.java), and every other value falls
     * to the default (history fold/expand) branch.
     */
    public final int clickType;
    /**
     * First captured object. For most kinds it is the holder, adapter, layout or activity the
     * branch acts on, checked as this$0. For 16 it is the page binding, for 24 and 26 the URL
     * string, and for 27 the BannerInfo.
     */
    public final Object owner;
    /**
     * Second captured object, whose type also depends on clickType. Examples: the ad space id
     * String for 14, the AiSoHomeActivity for 16, a BodyReferences for 19, the boxed part index
     * for 29 and a FloorListData for the default branch.
     */
    public final Object payload;

    /**
     * Stores the three values without checks; a mismatch between clickType and the runtime types
     * of owner and payload only shows up as a ClassCastException when onClick runs.
     */
    public FeedClickListener(int clickType, Object owner, Object payload) {
        this.clickType = clickType;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * A result feed card's click (MultiColumnStrategy): part 0 is the card area, 1 the whole item,
     * 2 the source line (icon and brand), which opens the card as a content-provider click.
     */
    public FeedClickListener(BaseResultCard holder, int part) {
        // Boxes the part so case 29 can unbox it. For example, new FeedClickListener(card, 2)
        // makes onItemClick receive true, while parts 0 and 1 both pass false.
        this(29, holder, Integer.valueOf(part));
    }

    /**
     * Dispatches on clickType (cases 0 to 12, the feed module's decompiled click lambdas, and
     * the uncreated 13, 15, 17, 18, 20 and 23 are in FeedClickListenerLibraryCopies.java); the other cases from 14 up run
     * inline, each wrapped in an NBSActionInstrumentation enter/exit pair.
     */
    @Override
    public final void onClick(View view) {
        // Reads the fields into locals once; each case then casts owner and payload to its own
        // types.
        int type = this.clickType;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 14: {
                AisoPhotoBigActivity activity = (AisoPhotoBigActivity) owner;
                String adSpaceId = (String) payload;
                int defaultPosition = AisoPhotoBigActivity.defaultPosition;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Event "38" is reported before the detail page is opened.
                activity.reportEvent(null, null, "38");
                // An spId equal to "H36" becomes the true flag in the request; any other id,
                // including null, gives false, because areEqual accepts nulls.
                boolean isH36 = Intrinsics.areEqual(activity.spId, "H36");
                boolean detailFlag = activity.detailFlag;
                String llmCode = activity.llmCode;
                String query = activity.query;
                Boolean falseValue = Boolean.FALSE;
                // Opens the web detail page for the ad space id with the fixed codes "H34",
                // "ai_bigphoto_page" and "ai_module", plus the activity's llm code, detail flag
                // and query.
                ActivityRouter.openWebDetail(activity, new AdRequest(adSpaceId, "H34", "ai_bigphoto_page", null, falseValue, null, "ai_module", null, null, null, null, null, null, null, null, null, null, null, llmCode, null, Boolean.valueOf(isH36), null, Boolean.valueOf(detailFlag), query, null, null, null, 120324008));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 16: {
                AisoHomeBinding binding = (AisoHomeBinding) owner;
                AiSoHomeActivity activity = (AiSoHomeActivity) payload;
                int defaultMode = AiSoHomeActivity.DEFAULT_MODE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When allowClick returns true the click counts as a repeat: it is logged as
                // debounced and no search runs.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("AiSoHomeActivity", "search debounce");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The edit text is read at click time, so the search uses whatever is typed at
                // that moment, including an empty string.
                String searchText = binding.searchEditText.getText().toString();
                // The only difference between the two branches is the last argument, 0 when
                // the page is in agent mode and 1 when it is not; the search text and click area are the
                // same.
                if (activity.isAgentMode()) {
                    activity.runAction(new AiSoHomeSearchAction(searchText, activity, "CLICK_AREA_AI_HOME_SEARCH", 0));
                } else {
                    activity.runAction(new AiSoHomeSearchAction(searchText, activity, "CLICK_AREA_AI_HOME_SEARCH", 1));
                }
                // Click "42" is tracked after the action has been handed to runAction, whichever
                // mode was taken.
                activity.trackClick("42");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 19: {
                AiReferenceAdapter adapter = (AiReferenceAdapter) owner;
                BodyReferences ref = (BodyReferences) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(ref, "$ref");
                AisoResultViewModel viewModel = adapter.viewModel;
                // Falls back to an empty list when there is no view model or no function list, so
                // findIndex below always gets a non-null list.
                ArrayList functionList = viewModel != null ? viewModel.floorFunctionList : null;
                if (functionList == null) {
                    functionList = new ArrayList();
                }
                if (viewModel != null) {
                    // The view model is told about the interaction before navigation; this step is
                    // skipped when the adapter has no view model.
                    viewModel.onItemInteraction();
                }
                BodyLink link = ref.getLink();
                BodyWeb web;
                // Walks link, then web, then url; a missing link or web yields a null url, which
                // is still put into the request.
                String url = (link == null || (web = link.getWeb()) == null) ? null : web.getUrl();
                String tpId = adapter.viewModel != null ? adapter.viewModel.getTpId() : null;
                Boolean trueValue = Boolean.TRUE;
                // isHistory is null when there is no view model, which picks the non-history
                // values. For null or false: page "result_page", source id "H26", fromHistory
                // false. For true: "ai_history_detail", an empty string and true.
                Boolean isHistory = adapter.viewModel != null ? Boolean.valueOf(adapter.viewModel.isPageStarted()) : null;
                String page = Intrinsics.areEqual(isHistory, trueValue) ? "ai_history_detail" : "result_page";
                boolean fromHistory = Intrinsics.areEqual(isHistory, trueValue);
                String sourceTpId = Intrinsics.areEqual(isHistory, trueValue) ? "" : "H26";
                String llmCode = viewModel != null && viewModel.getLastLlm() != null ? viewModel.getLastLlm().getLlmCode() : null;
                // The adapter's viewType is the floor key for the function list lookup and for the
                // title and subtitle maps below.
                int floorPosition = adapter.viewType;
                String queryWord = null;
                LinkedHashMap queryWords = viewModel != null ? viewModel.getChatMessages() : null;
                if (queryWords != null) {
                    // A null index from findIndex falls back to key 0, the first chat message
                    // entry. queryWord stays null when no entry has that key.
                    Integer index = CoroutineLauncher.findIndex(floorPosition, "head", functionList);
                    AiSoQueryWord aiSoQueryWord = (AiSoQueryWord) queryWords.get(index != null ? index.intValue() : 0);
                    if (aiSoQueryWord != null) {
                        queryWord = aiSoQueryWord.queryWord;
                    }
                }
                Boolean falseValue = Boolean.FALSE;
                // Opens the reference url from the adapter's context, carrying the ids chosen
                // above, the source code "9", the adapter's enabled flag and the query word.
                ActivityRouter.openWebDetail(adapter.context, new AdRequest(url, tpId, page, sourceTpId, falseValue, null, "9", null, null, null, null, null, null, null, null, null, null, null, llmCode, null, Boolean.valueOf(fromHistory), null, adapter.enabled, queryWord, null, null, null, 120324000));
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                String title = ref.getTitle();
                LinkedHashMap titles = viewModel != null ? viewModel.floorTitles : null;
                String floorTitle;
                // A missing titles map, or no title stored for this floor, gives an empty floor
                // title.
                if (titles == null || (floorTitle = (String) titles.get(floorPosition)) == null) {
                    floorTitle = "";
                }
                LinkedHashMap subtitles = viewModel != null ? viewModel.floorSubtitles : null;
                String floorSubtitle = subtitles != null ? (String) subtitles.get(floorPosition) : null;
                // An empty or missing subtitle becomes "" in history mode, or the tracker's
                // current query otherwise. It is written back into floorSubtitles, so later clicks
                // on the same floor reuse it.
                if (floorSubtitle == null || floorSubtitle.length() == 0) {
                    if (Intrinsics.areEqual(isHistory, trueValue)) {
                        floorSubtitle = "";
                    } else {
                        floorSubtitle = Tracking.tracker.query;
                    }
                    Map subtitleMap = viewModel != null ? viewModel.floorSubtitles : null;
                    if (subtitleMap != null) {
                        subtitleMap.put(floorPosition, floorSubtitle);
                    }
                }
                String trackLlmCode = viewModel != null && viewModel.getLastLlm() != null ? viewModel.getLastLlm().getLlmCode() : "";
                String trackTpId = tpId;
                String sessionId = viewModel != null ? viewModel.getSessionId() : "";
                // With no view model, the count passed is -1 and the session id is empty; the llm
                // code falls back to an empty string, not null as in the request above.
                SearchTrackUtil.trackThenAskClick(viewModel != null ? viewModel.thenAskCount : -1, title, "1", floorTitle, floorSubtitle, trackLlmCode, trackTpId, sessionId);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 21: {
                MarkdownAdLayout layout = (MarkdownAdLayout) owner;
                Adm ad = (Adm) payload;
                int defaultValue = MarkdownAdLayout.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(layout, "this$0");
                List<String> clickTrackers = ad.getClickTrackers();
                // Reports the click with the first click tracker only; a null or empty tracker
                // list passes null.
                layout.reportClick(layout, clickTrackers != null ? CollectionsKt.getOrNull(clickTrackers, 0) : null);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 22: {
                TitleViewHolder titleHolder = (TitleViewHolder) owner;
                FpHolder notice = (FpHolder) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(titleHolder, "this$0");
                Intrinsics.checkNotNullParameter(notice, "$notice");
                // A true result from allowClick drops the click before the video is touched.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Nothing happens unless the holder has both an item and a position. The position
                // is used as the index into the video's timeline items.
                TimelineItem timelineItem = titleHolder.item;
                if (timelineItem != null) {
                    Number position = titleHolder.position;
                    if (position != null) {
                        int index = position.intValue();
                        Intrinsics.checkNotNull(view);
                        AiVideoHolder videoHolder = notice.holder;
                        videoHolder.getClass();
                        // The hide event is posted first; then the selection moves from the old
                        // timeline item to the clicked one.
                        AiVideoHolder.postHideEvent();
                        AiVideoData videoData = videoHolder.videoData;
                        TimeTile timeTile;
                        List items;
                        if (videoData != null && (timeTile = videoData.timeTitle) != null) {
                            items = timeTile.items;
                        } else {
                            items = null;
                        }
                        LogUtils logUtils = LogUtils.INSTANCE;
                        Objects.toString(items != null ? (TimelineItem) CollectionsKt.getOrNull(items, index) : null);
                        AiVideoData currentData = videoHolder.videoData;
                        TimeTile currentTile;
                        List currentItems;
                        int selectedIndex;
                        // Clears the selected flag on every item. selectedIndex ends as the last
                        // index that was selected, or -1 when none was or there is no timeline.
                        if (currentData != null && (currentTile = currentData.timeTitle) != null && (currentItems = currentTile.items) != null) {
                            selectedIndex = -1;
                            int itemIndex = 0;
                            for (Object element : currentItems) {
                                int nextIndex = itemIndex + 1;
                                // Guards the running index against int overflow, matching Kotlin's
                                // indexed iteration.
                                if (itemIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                TimelineItem candidate = (TimelineItem) element;
                                if (candidate.selected) {
                                    candidate.selected = false;
                                    selectedIndex = itemIndex;
                                }
                                itemIndex = nextIndex;
                            }
                        } else {
                            selectedIndex = -1;
                        }
                        RecyclerView.Adapter timeAdapter = videoHolder.timeAdapter;
                        // The previously selected row is refreshed only when one was found.
                        if (selectedIndex != -1) {
                            timeAdapter.notifyItemChanged(selectedIndex);
                        }
                        if (items != null) {
                            // An index past the end makes getOrNull return null. Seeking and
                            // selection are then skipped, but the click is still tracked below.
                            TimelineItem clickedItem = (TimelineItem) CollectionsKt.getOrNull(items, index);
                            if (clickedItem != null) {
                                boolean paused = videoHolder.isPausedState();
                                long seconds = clickedItem.timeSeconds;
                                // Seconds become milliseconds, e.g. 12 gives 12000. A paused
                                // player seeks to that point; otherwise attach's result is stored
                                // as progressMax and playback starts there.
                                if (paused) {
                                    videoHolder.seekTo(seconds * 1000, true);
                                } else {
                                    int progressMax = videoHolder.progressMax = ((ExposureManager2) videoHolder.noticeManager).attach(videoHolder);
                                    long positionMs = seconds * 1000;
                                    videoHolder.startPlayback("doPlayByClickTime " + progressMax + ", " + positionMs, positionMs);
                                }
                                // Marking and refreshing the clicked row after the old rows were
                                // cleared leaves exactly this item selected.
                                clickedItem.selected = true;
                                videoHolder.postIdleTask(index);
                                timeAdapter.notifyItemChanged(index);
                            }
                        }
                        // Tracks click "68" with the item's number minus one; for example, number
                        // 3 is sent as "2".
                        videoHolder.trackClick("68", String.valueOf(timelineItem.number - 1));
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 24: {
                String badgeUrl = (String) owner;
                AdViewHolder adHolder = (AdViewHolder) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adHolder, "this$0");
                // Only a non-null blank URL is rejected here; a null URL goes on to build a VIEW
                // intent with a null data Uri.
                if (badgeUrl != null && StringsKt.isBlank(badgeUrl)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intrinsics.checkNotNull(view);
                // A click that isFastClick reports as fast, with the 300 threshold, is logged and
                // ignored.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("AdViewHolder", "adBadge isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Any exception from parsing or launching is caught and logged, so the click
                // handler returns normally.
                try {
                    Uri uri = badgeUrl != null ? Uri.parse(badgeUrl) : null;
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, adHolder.context, 0, 0, 0, false, false, null, null, null, 1020);
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("AdViewHolder", "adBadge click error: " + e.getMessage(), e);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 25: {
                AppSuggestAdapter adapter = (AppSuggestAdapter) owner;
                BindingViewHolder3 holder = (BindingViewHolder3) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("AppSugAdapter", "btnExpandFold isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LogUtils logUtils = LogUtils.INSTANCE;
                AppSuggestProvider appSuggestProvider = AppSuggestProvider.instance;
                // The log line treats a stored expand state of 1 as expanded.
                logUtils.i("AppSugAdapter", "expandFold expand=" + (AppSuggestProvider.getExpandState() == 1));
                ExpandableCardViewModel suggestViewModel = adapter.suggestViewModel;
                if (suggestViewModel != null) {
                    ItemAppSugBinding binding = (ItemAppSugBinding) holder.binding;
                    // If rvApp is tagged 1, the keyboard is left alone. Otherwise it is closed,
                    // with a reason string picked from the stored state.
                    boolean taggedExpanded = Intrinsics.areEqual(binding.rvApp.getTag(), 1);
                    HomeActivity activity = adapter.activity;
                    if (!taggedExpanded) {
                        String imeReason = AppSuggestProvider.getExpandState() == 1 ? "hideSugCollapseSoft" : "hideSugExpandSoft";
                        MutableLiveData imeLiveData = ImeStatement.sharedLiveData;
                        AppSearchHelper.closeKeyboard(activity, new ImeCloseParam(imeReason));
                    }
                    // The stored state is read again: when it is 1 the button gets the up icon and
                    // the expanded description, otherwise the down icon.
                    boolean expanded = AppSuggestProvider.getExpandState() == 1;
                    String description = ExpandDescriptions.getExpandDescription(expanded);
                    binding.btnExpandFold.setContentDescription(description);
                    int iconRes = expanded ? R.drawable.ic_suggest_up : R.drawable.ic_suggest_down;
                    HwImageView ivExpandFold = binding.ivExpandFold;
                    ivExpandFold.setImageResource(iconRes);
                    // The new icon is tinted with the inverse secondary text color in dark theme
                    // and the app bar icon color otherwise; a null drawable is left untinted.
                    if (ThemeUtils.isDarkTheme()) {
                        Drawable drawable = ivExpandFold.getDrawable();
                        if (drawable != null) {
                            CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable);
                        }
                    } else {
                        Drawable drawable = ivExpandFold.getDrawable();
                        if (drawable != null) {
                            CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable);
                        }
                    }
                    AppCardAdapter sizeHelper = adapter.getAppCardAdapter();
                    float rowSpacing = adapter.getLeftPadding();
                    float fromHeight;
                    // Heights swap by state: expanded animates from two item heights to one item
                    // plus spacing, collapsed the reverse. With a 100 px item and 16 px spacing,
                    // expanded goes 200 to 116 and collapsed 116 to 200.
                    if (expanded) {
                        fromHeight = (float) sizeHelper.measureItemHeight() * 2;
                    } else {
                        float itemHeight = sizeHelper.measureItemHeight();
                        // The spacing is the left padding converted from dp, or 0 when the title
                        // sits inside the mask.
                        fromHeight = itemHeight + ScreenUtils.dp2px(activity, MainPageConfigManager.isAppSuggestTitleInsideMask() ? 0.0F : rowSpacing);
                    }
                    float toHeight;
                    if (expanded) {
                        float itemHeight = sizeHelper.measureItemHeight();
                        toHeight = itemHeight + ScreenUtils.dp2px(activity, MainPageConfigManager.isAppSuggestTitleInsideMask() ? 0.0F : rowSpacing);
                    } else {
                        toHeight = (float) sizeHelper.measureItemHeight() * 2;
                    }
                    InvalidClickHwRecycleView rvApp = binding.rvApp;
                    Intrinsics.checkNotNullExpressionValue(rvApp, "rvApp");
                    // Animates rvApp's height together with the icon over 300, with a completion
                    // callback and a predicate built from the item view, fragment and view model.
                    ViewHeightAnimator.animateHeight(rvApp, ivExpandFold, 300L, expanded, fromHeight, toHeight, true, null, 0, 0, new AppSuggestCallback(adapter, 1), new FeedPredicate(13, new ExposureHost(holder.itemView, adapter.fragment, suggestViewModel), holder), 896);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 26: {
                String adUrl = (String) owner;
                AdCardViewHolder holder = (AdCardViewHolder) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Same rule as the badge branch: only a non-null blank URL stops here.
                if (adUrl != null && StringsKt.isBlank(adUrl)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intrinsics.checkNotNull(view);
                // Fast repeats are dropped here without a log line.
                if (ClickThrottle.isFastClick(300, view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                try {
                    Uri uri = adUrl != null ? Uri.parse(adUrl) : null;
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ActivityLauncher activityLauncher = ActivityLauncher.INSTANCE;
                    // Launches from the item view's context; the check asserts that the context is
                    // non-null.
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ActivityLauncher.startActivityWithCallbacks(activityLauncher, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("SugGoogleAdViewHolder", "ad click error: " + e.getMessage(), e);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 27: {
                BannerInfo data = (BannerInfo) owner;
                BannerAdViewHolder holder = (BannerAdViewHolder) payload;
                int layoutId = BannerAdViewHolder.LAYOUT_ID_UNUSED;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("ABannerAdpt", "itemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // A non-throttled click only tracks the banner ad click with the holder's
                    // column index and "0"; this branch does no navigation.
                    int columnIndex = holder.getColumnIndex();
                    BannerTracker.trackAdClick(data, columnIndex, "0");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            case 29: {
                NBSActionInstrumentation.onClickEventEnter(view);
                ((BaseResultCard) owner).onItemClick(view, ((Integer) payload).intValue() == 2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 28: {
                BannerJsCardViewHolder holder = (BannerJsCardViewHolder) owner;
                BannerInfo data = (BannerInfo) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("ABannerConVH_JSCARD", "itemClick isFastClick.");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // A non-throttled click reloads the card from the captured banner data, with
                    // "reloadCard" as the reason.
                    holder.resetCard(data, "reloadCard");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            default: {
                // Any clickType without its own case ends up here, so owner and payload must be a
                // HistoryStyle4ViewHolder and a FloorListData, or the casts fail.
                HistoryStyle4ViewHolder holder = (HistoryStyle4ViewHolder) owner;
                FloorListData data = (FloorListData) payload;
                int none = HistoryStyle4ViewHolder.NONE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNull(view);
                MutableLiveData imeLiveData = ImeStatement.sharedLiveData;
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // The keyboard on the top activity is closed before the throttle check, so even a
                // repeated click hides it.
                AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), new ImeCloseParam("hideHistoryFoldExpandSoft"));
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("HistoryStyle4", "isDoubleClick");
                } else {
                    // Sets the expand state opposite to defaultExpandState: "Expand" gives false,
                    // anything else gives true. The holder then reapplies it with the history
                    // adapter's item count, or null when there is no adapter.
                    if (Intrinsics.areEqual(ExpandStateUtils.defaultExpandState, "Expand")) {
                        holder.getStyleState().getClass();
                        HistoryViewModel.setExpandState(false);
                    } else {
                        holder.getStyleState().getClass();
                        HistoryViewModel.setExpandState(true);
                    }
                    BannerAdapter2 bannerAdapter = holder.getHistoryAdapter();
                    holder.applyExpandState(bannerAdapter != null ? Integer.valueOf(bannerAdapter.items.size()) : null);
                }
                // The report below is sent on repeated clicks too, since only the toggle sits
                // inside the throttle check.
                Tracker2 tracker = Tracking.tracker;
                LinkedHashMap params = MapFactory.of("tp_id", "H00", "floor_id", "1");
                // Uses the absolute adapter position, or the layout position when that is -1 (no
                // position).
                params.put("floor_pos", String.valueOf(holder.getAbsoluteAdapterPosition() == -1 ? holder.getLayoutPosition() : holder.getAbsoluteAdapterPosition()));
                // click_type reads defaultExpandState at report time: "1" when it is "Expand", "2"
                // otherwise.
                params.put("click_type", !Intrinsics.areEqual(ExpandStateUtils.defaultExpandState, "Expand") ? "2" : "1");
                tracker.report("881301107", params);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
