/*
 * Runs a row click by type, each case casting owner and payload to the types it needs. Types 0 and
 * 1 pass the click to a dialog group item handler or a feedback chip handler. Type 2 checks a
 * model choice and hands it to a callback. Type 5 opens or installs an app for a search result and
 * reports it. Type 6 deletes a search history entry and rewrites the stored history. Type 7
 * searches an association word, reports it and saves it to history. Type 9 starts a game card's
 * install flow, and type 12 reports an app tag tap. Each instrumented case closes its enter call
 * with an exit on every return path, early returns for fast clicks included.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.android.support.adapter.DialogSelectAdapter;
import com.hihonor.android.support.bean.GroupItem;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord;
import com.hihonor.search.feature.aiso.dialog.AiSaveImageDialog;
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.hihonor.search.feature.mainpage.presentation.base.ViewInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.AppSubServiceView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.NewsStreamExt;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.data.entity.RecommendNews;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalDataStrategy;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cases of ClickDispatcher.onClick moved here unchanged (kept out of the build), with type 5's
 * handleClick: no file creates ClickDispatcher with types 0, 1, 2, 5, 6, 7, 9 or 12. Their owners
 * (DialogSelectAdapter, FeedbackHwBottomSheetActivity, the LLM select list, HistoryCardViewHolder,
 * AssociateWordsItemAdapter, GameCardViewHolder, ResultAppTagViewHolder) set their own Kotlin click
 * listeners, and the result view model of type 5 is no view holder's; these are the decompiled
 * Java forms of those listeners, naming classes the tree does not hold (LlmSelectAdapter,
 * SearchHistoryItem, LazyHolder, HistoryCache, IndexRange, TabSwitchHelper ...).
 */
final class ClickDispatcherLibraryCopies implements View.OnClickListener {
    /**
     * Selects the case in onClick; any other value matches no case and the click is ignored.
     */
    public final int type;
    /**
     * What this is depends on type: usually the adapter, view holder or view model whose click
     * this is; in type 0 it is the group item and in type 2 the row's view binding.
     */
    public final Object owner;
    /**
     * The row's data for the chosen case, cast to that case's type; handleClick accepts null here.
     */
    public final Object payload;
    /**
     * The row index fixed at construction; type 6 treats -1 as not known and asks the view holder
     * instead.
     */
    public final int position;

    /**
     * Arguments arrive as owner, position, payload, type; callers must keep this argument order.
     */
    ClickDispatcherLibraryCopies(Object owner, int position, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        String packageName;
        String uri;
        switch (this.type) {
            case 0:
                // Here the group item is the owner and the adapter the payload, the reverse of
                // most other cases.
                DialogSelectAdapter.onGroupItemClick((GroupItem) this.owner, (DialogSelectAdapter) this.payload, this.position, view);
                return;
            case 1:
                // The activity's static handler receives the chip position and the dislike
                // payload, and does all the work.
                FeedbackHwBottomSheetActivity.onNotLookChipClick((FeedbackHwBottomSheetActivity) this.owner, this.position, (AdDislike) this.payload, view);
                return;
            case 2:
                LlmDialogItemBinding llmDialogItemBinding = (LlmDialogItemBinding) this.owner;
                LlmSelectAdapter llmSelectAdapter = (LlmSelectAdapter) this.payload;
                int i = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(llmDialogItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(llmSelectAdapter, "this$0");
                // The box is checked before the callback, so the choice shows even when no
                // callback is set.
                llmDialogItemBinding.checkBox.setChecked(true);
                // With no callback only the checkbox changes; otherwise the callback receives
                // whatever ListUtils.getOrNull returns for this position in items.
                Function1 callback3 = llmSelectAdapter.callback;
                if (callback3 != null) {
                    callback3.invoke(ListUtils.getOrNull(i, llmSelectAdapter.items));
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 5:
                // handleClick owns the whole flow, including its own instrumentation calls.
                handleClick(view);
                return;
            case 6:
                HistoryCardViewHolder historyCardViewHolder = (HistoryCardViewHolder) this.owner;
                SearchHistoryItem searchHistoryItem = (SearchHistoryItem) this.payload;
                int i5 = this.position;
                int i6 = HistoryCardViewHolder.minItemHeight;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(historyCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(searchHistoryItem, "$data");
                Intrinsics.checkNotNull(view);
                // A tap that ClickThrottle.isFastClick flags, with 800 as the interval, returns
                // without deleting anything; the exit call still closes the bracket.
                if (ClickThrottle.isFastClick(800, view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // -1 stands for a position that was not fixed, so the holder's current binding
                // adapter position is used instead.
                if (i5 == -1) {
                    i5 = historyCardViewHolder.getBindingAdapterPosition();
                }
                // The layout callback gets the position before the history is changed.
                historyCardViewHolder.layoutCallback.invoke(Integer.valueOf(i5));
                LazyHolder lazy = SearchHistoryUtil.defaultLimit;
                SearchHistoryUtil sharedState = (SearchHistoryUtil) SearchHistoryUtil.Companion.getHistoryLazy().getValue();
                sharedState.getClass();
                String historyData = searchHistoryItem.data;
                LogUtils.INSTANCE.i("SearchHistoryUtil", "delete historyBean " + (historyData != null ? new IndexRange(0, historyData.length() - 1, 1) : null));
                // The history is read from the store under "keys" on each delete, and the cache is
                // rebuilt from it, so the deletion works on the stored state and not on whatever
                // the cache held.
                String string = (String) KeyValueStore.instance.getString("", "keys");
                sharedState.getCache().items.clear();
                sharedState.historyList = SearchHistoryUtil.parseHistory(string);
                if (sharedState.historyList.size() > 0) {
                    int size = sharedState.historyList.size();
                    for (int i7 = 0; i7 < size; i7++) {
                        HistoryCache cache = sharedState.getCache();
                        Object obj = sharedState.historyList.get(i7);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        ArrayList list = cache.items;
                        // Duplicates are skipped, and an item is added only while the list holds
                        // at most maxSize - 1 entries, so the cache stops at maxSize: with maxSize
                        // 10, parsed entries past the tenth distinct one are dropped.
                        if (!list.contains(obj) && list.size() <= cache.maxSize - 1) {
                            list.add(obj);
                        }
                    }
                }
                String str = searchHistoryItem.data;
                // Null or blank data deletes nothing, but the history is still re-encoded and
                // stored below.
                if (str != null && !StringsKt.isBlank(str)) {
                    int size2 = sharedState.getCache().items.size();
                    int i8 = 0;
                    while (true) {
                        if (i8 >= size2) {
                            break;
                        }
                        // Only the first index where isSameItem matches is removed; the loop stops
                        // there, so later duplicates stay.
                        if (sharedState.isSameItem(searchHistoryItem, i8)) {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            String removedData = ((SearchHistoryItem) sharedState.historyList.get(i8)).data;
                            sharedState.getCache().items.remove(i8);
                            break;
                        }
                        i8++;
                    }
                }
                List list2 = sharedState.getCache().items;
                // The cache as it stands after the deletion is encoded and written back under the
                // same "keys" entry.
                String encodeHistory = SearchHistoryUtil.encodeHistory(list2);
                // A blank encoding is stored as an empty string, so emptying the last history
                // entry clears the previously stored string.
                KeyValueStore.instance.putString("keys", StringsKt.isBlank(encodeHistory) ? "" : encodeHistory);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 7:
                AssociateWordsItemAdapter associateWordsItemAdapter = (AssociateWordsItemAdapter) this.owner;
                QueryAssociateList queryAssociateList = (QueryAssociateList) this.payload;
                int i9 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(associateWordsItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(queryAssociateList, "$value");
                MutableLiveData mutableLiveData = ImeStatement.sharedLiveData;
                ImeCloseParam event3 = new ImeCloseParam("hideAssociateWordSoft");
                // The keyboard is closed with the "hideAssociateWordSoft" parameter before the
                // search request is made.
                AppSearchHelper.closeKeyboard(associateWordsItemAdapter.context, event3);
                // The word becomes a search request of type 3; the other arguments are passed
                // unchanged.
                SearchWordData searchWordData = new SearchWordData(String.valueOf(queryAssociateList.getItem()), 3, false, false, 0L, null, null, false, false, null, null, 2044, null);
                ((HomeViewModel2) associateWordsItemAdapter.tabLazy.getValue()).requestSearchWord(searchWordData);
                // The shared view model is reset right after the search is requested.
                associateWordsItemAdapter.sharedViewModel.reset();
                Tracker2 analyticsReporter2 = AnalyticsHolder.tracker;
                // The tracker's query is set to the word before either event below is reported.
                analyticsReporter2.query = String.valueOf(queryAssociateList.getItem());
                // New style reports 881305200002 with tp_id H02 and sub_tp_id H29, title, item_pos
                // and item_count, and sends the request id as both req_id and web_req_id.
                if (associateWordsItemAdapter.isNewStyle) {
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    linkedHashMap2.put("tp_id", "H02");
                    linkedHashMap2.put("sub_tp_id", "H29");
                    String item = queryAssociateList.getItem();
                    if (item == null) {
                        item = "";
                    }
                    linkedHashMap2.put("title", item);
                    linkedHashMap2.put("item_pos", String.valueOf(i9));
                    linkedHashMap2.put("item_count", String.valueOf(associateWordsItemAdapter.getItemCount()));
                    linkedHashMap2.put("req_id", queryAssociateList.getReqId());
                    linkedHashMap2.put("web_req_id", queryAssociateList.getReqId());
                    linkedHashMap2.put("b_request_id", queryAssociateList.getBRequestId());
                    linkedHashMap2.put("b_round_id", analyticsReporter2.getRoundId());
                    linkedHashMap2.put("b_query", queryAssociateList.getBQuery());
                    linkedHashMap2.put("b_query_type", queryAssociateList.getBQueryType());
                    analyticsReporter2.track("881305200002", linkedHashMap2);
                } else {
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    String str2 = associateWordsItemAdapter.sourceTag;
                    // With no source tag the event goes under tp_id H01 with no sub_tp_id; with
                    // one, it goes under H02 with that tag as sub_tp_id.
                    linkedHashMap3.put("tp_id", str2 == null ? "H01" : "H02");
                    if (str2 != null) {
                        linkedHashMap3.put("sub_tp_id", str2);
                    }
                    String item2 = queryAssociateList.getItem();
                    if (item2 == null) {
                        item2 = "";
                    }
                    linkedHashMap3.put("name", item2);
                    linkedHashMap3.put("position", String.valueOf(i9));
                    linkedHashMap3.put("event_type", "0");
                    linkedHashMap3.put("b_request_id", queryAssociateList.getBRequestId());
                    linkedHashMap3.put("b_round_id", analyticsReporter2.getRoundId());
                    linkedHashMap3.put("b_query", queryAssociateList.getBQuery());
                    linkedHashMap3.put("b_query_type", "4");
                    linkedHashMap3.put("req_id", queryAssociateList.getReqId());
                    // In this event web_req_id carries the b request id, and web_req_id_next the
                    // tracker's own web request id.
                    linkedHashMap3.put("web_req_id", queryAssociateList.getBRequestId());
                    linkedHashMap3.put("web_req_id_next", analyticsReporter2.webReqId);
                    linkedHashMap3.put("ux_style", "association_1001");
                    String str3 = associateWordsItemAdapter.pageId;
                    if (str3 == null) {
                        str3 = "";
                    }
                    linkedHashMap3.put("page_id", str3);
                    String str4 = associateWordsItemAdapter.compId;
                    linkedHashMap3.put("comp_id", str4 != null ? str4 : "");
                    analyticsReporter2.track("881301134", linkedHashMap3);
                }
                LazyHolder lazy2 = SearchHistoryUtil.defaultLimit;
                // The word is saved into search history in both styles, through update on the
                // shared history object.
                SearchHistoryUtil.Companion.getHistoryLazy().getValue().update(new HistoryBean(String.valueOf(queryAssociateList.getItem()), "", false, "", false, false, false, 0, null, false, false, null, null, null, null, true, null, null));
                TabModel tabModel = associateWordsItemAdapter.primaryTab;
                // The tab switch runs only when both the primary and the secondary tab are set; it
                // passes the primary tab's index and the reason "11".
                if (tabModel != null) {
                    TabModel tabModel2 = associateWordsItemAdapter.secondaryTab;
                    if (tabModel2 != null) {
                        TabSwitchHelper.switchTab(tabModel.getIndex(), tabModel, tabModel2, "11", associateWordsItemAdapter.reqTrack);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 9:
                GameCardViewHolder gameCardViewHolder = (GameCardViewHolder) this.owner;
                CardItem cardItem2 = (CardItem) this.payload;
                int i12 = this.position;
                int i13 = GameCardViewHolder.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(gameCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cardItem2, "$appData");
                View view3 = gameCardViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                // The throttle is keyed on the whole item view with 300 as the interval, so taps
                // anywhere on the card share one window; a fast tap logs a warning and stops.
                if (ClickThrottle.isFastClick(300, view3)) {
                    LogUtils.INSTANCE.w("TopAppCardViewHolder", "onItemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                gameCardViewHolder.prepareClick(i12);
                // prepareClick runs first, then an AppInstallStatusUpdater for this card and
                // position is launched; the click returns without waiting for it.
                CoroutineLauncher.launch(gameCardViewHolder, null, null, new AppInstallStatusUpdater(gameCardViewHolder, cardItem2, i12, null), 3);
                // The install click is reported, with "37", only when games are enabled and the
                // download button is not pre-ordered.
                if (gameCardViewHolder.isGameEnabled() && !gameCardViewHolder.getBinding().downloadButton.preOrdered) {
                    gameCardViewHolder.reportInstallClick(cardItem2, "37", gameCardViewHolder.getBinding().downloadButton);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 12:
                ResultAppTagViewHolder resultAppTagViewHolder = (ResultAppTagViewHolder) this.owner;
                ItemInfo itemInfo2 = (ItemInfo) this.payload;
                int i18 = this.position;
                int i19 = ResultAppTagViewHolder.ZERO_POSITION;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(resultAppTagViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemInfo2, "$data");
                ResultAppTagPresenter resultAppTagPresenter = resultAppTagViewHolder.presenter;
                resultAppTagPresenter.getClass();
                LogUtils.INSTANCE.i("ResultAppTagBusinessPresenter", "onItemClick itemIndex" + i18);
                SoftReference softReference = resultAppTagPresenter.cachedTag;
                // The soft reference may be unset or cleared; then no exposure is forced, but the
                // click is still reported below.
                TagViewHolder tagViewHolder = softReference != null ? (TagViewHolder) softReference.get() : null;
                if (tagViewHolder != null) {
                    // The exposure data stored for this index is forced visible, so the tapped
                    // item also counts as exposed.
                    ExposureDatas exposureDatas = (ExposureDatas) ((ResultAppTagViewHolder) tagViewHolder).exposureDataMap.get(i18);
                    if (exposureDatas != null) {
                        RecyclerViewExposureHelper recyclerViewExposureHelper = resultAppTagPresenter.exposureHelper;
                        if (recyclerViewExposureHelper != null) {
                            recyclerViewExposureHelper.forceExposureVisible(exposureDatas);
                        }
                    }
                }
                TagAppInfo appInfo = itemInfo2.getAppInfo();
                AdWrapper businessAd = appInfo != null ? appInfo.getBusinessAd() : null;
                BaseExpressAd expressAd;
                // z is true only when app info, business ad and express ad are all present and the
                // promotion purpose is 0. Example: a tag with no business ad reports "0", and one
                // whose purpose is 0 reports "9".
                boolean z = (businessAd == null || (expressAd = businessAd.pictureTextExpressAd) == null || expressAd.getPromotionPurpose() != 0) ? false : true;
                OrderTrackingReporter.report(itemInfo2, z ? "9" : "0", i18, itemInfo2.getTagName());
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }

    /**
     * Opens the result's app when its package is installed and copies the query to the clipboard;
     * otherwise it starts an install job. In both cases it then reports the click. The result view
     * model owner supplies the activity, the clipboard and the query, and the ViewInfo payload
     * supplies the jump link, the title and the request id.
     */
    private final void handleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int i = FloorViewHolder.viewType;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        ResultViewModel resultViewModel = (ResultViewModel) this.owner;
        // With no activity behind the view model's context, nothing happens besides the
        // instrumentation calls.
        Activity activity = ActivityUtils.getActivity(resultViewModel.getActivityContext());
        if (activity != null) {
            ViewInfo viewInfo = (ViewInfo) this.payload;
            String str = null;
            List jumps = viewInfo != null ? viewInfo.getJumps() : null;
            // Only the first jump link is used; a missing view info, jump list, link or package
            // name gives "", which skips both the launch and the report.
            LinkInfo linkInfo = jumps != null ? (LinkInfo) CollectionsKt.firstOrNull(jumps) : null;
            String pkgName = linkInfo != null ? linkInfo.getPkgName() : null;
            if (pkgName == null) {
                pkgName = "";
            }
            if (!TextUtils.isEmpty(pkgName)) {
                boolean isPackageInstalled = PackageUtils.isPackageInstalled(pkgName);
                if (isPackageInstalled) {
                    if (!StringsKt.isBlank(pkgName)) {
                        // The package manager gives null when the package has no launch intent;
                        // then nothing is launched, but the query is still copied.
                        Intent launchIntentForPackage = AppContextHolder2.getAppContext().getPackageManager().getLaunchIntentForPackage(pkgName);
                        if (launchIntentForPackage != null) {
                            // Adds flag 268435456 to the launch intent before it is turned into a
                            // URI.
                            launchIntentForPackage.addFlags(268435456);
                        }
                        if (launchIntentForPackage != null) {
                            // The intent's own URI is stored as its "intent" extra, so the URI
                            // launched next carries that earlier URI as an extra.
                            launchIntentForPackage.putExtra("intent", launchIntentForPackage.toUri(0));
                        }
                        if (launchIntentForPackage != null) {
                            String uri = launchIntentForPackage.toUri(0);
                            if (uri != null) {
                                ActivityLauncher.INSTANCE.launchUri(activity, uri);
                            }
                        }
                    }
                    // The query is copied as plain text with an empty label only when a clipboard
                    // manager is available; a null query copies null text.
                    ClipboardManager clipboardManager = (ClipboardManager) resultViewModel.clipboardData.getValue();
                    if (clipboardManager != null) {
                        Query query = resultViewModel.query.state.getValue();
                        if (query != null) {
                            str = query.value;
                        }
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", str));
                    }
                } else {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    // For a package not installed, a PackageInstallJob for this activity and
                    // package runs on a scope created here over the default dispatcher.
                    CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, null, new PackageInstallJob(activity, pkgName, null), 3);
                }
                // is_fallback is "1" only when isFallback is Boolean.TRUE; null or false gives
                // "0".
                String str2 = viewInfo != null && Intrinsics.areEqual(viewInfo.isFallback(), Boolean.TRUE) ? "1" : "0";
                Tracker2 analyticsReporter = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("tp_id", "H02");
                linkedHashMap.put("sub_tp_id", "H29");
                String str3 = "";
                String appName;
                if (viewInfo == null || (appName = viewInfo.getTitle()) == null) {
                    appName = str3;
                }
                linkedHashMap.put("app_name", appName);
                linkedHashMap.put("package_name", pkgName);
                linkedHashMap.put("item_pos", String.valueOf(this.position));
                linkedHashMap.put("web_req_id", analyticsReporter.webReqId);
                linkedHashMap.put("is_fallback", str2);
                linkedHashMap.put("click_type", "0");
                // The request id is "" when the view info or its request id is null.
                if (viewInfo != null && (str3 = viewInfo.getRequestId()) == null) {
                    str3 = "";
                }
                linkedHashMap.put("req_id", str3);
                // jump_type is "2" when the package was installed at the time of the click and "9"
                // otherwise; the report is sent whether or not a launch intent was found.
                linkedHashMap.put("jump_type", isPackageInstalled ? "2" : "9");
                analyticsReporter.track("881301010070", linkedHashMap);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
