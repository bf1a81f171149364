/*
 * Routes one view click to the handler for one listener kind, casting three untyped arguments to
 * the objects that kind needs. Cases 0 to 3 forward straight to static click handlers on their
 * owners and return. The other cases do their own work and then break, and each of them ends with
 * an NBSActionInstrumentation exit call, mostly after a matching enter. That work covers download
 * selection, banner app opening, feed download reporting, hot search paging, local unlock,
 * second-recommend card paging, a top app card coroutine and the aggregated hot search screen. The
 * card paging cases change their view holder's exposure position, rewrite the caller's card list
 * in place and swap the adapter's list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.adsdk.base.widget.download.HnProgressButton;
import com.hihonor.feed.net.model.DislikeReasonsJson;
import com.hihonor.feed.net.model.ReportTypeJson;
import com.hihonor.feed.ui.base.DislikeAndReport;
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.AggTopHotItem;
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchWord;
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.HotSearchInfoStrategy;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import java.util.Iterator;
import kotlin.Pair;
import org.json.JSONObject;

import android.view.View;

import com.hihonor.android.support.adapter.SwipeRecyclerViewAdapter;

// MultiClickListenerLibraryCopies.java: kind 0 of MultiClickListener (same package), unchanged,
// kept out of the build (build-excludes.txt). Only SwipeRecyclerViewAdapter (the log upload history's
// swipe list, a decompiled swipe-layout library adapter) creates that kind, and nothing in the tree
// creates SwipeRecyclerViewAdapter.
// Also kinds 1, 2, 3, 5, 6, 9, 11, 13, 14, 16 to 20 and 23, unchanged: no file creates them
// (the creators in the tree make kinds 0, 4, 7, 8, 10, 12, 15, 21, 22, 24, 25 and 26). They are the feed
// feedback sheet's chips (FeedbackHwBottomSheetActivity sets its own), download-list, hot search,
// second-recommend tab, home feed and web image clicks whose Kotlin owners set their own listeners.
final class MultiClickListenerLibraryCopies {
    /**
     * The meaning of obj3, obj2 and obj depends on the case. Each case casts them in that order to
     * its own types, so passing the wrong objects for a kind throws ClassCastException before any
     * work is done. The view is the clicked view, and most cases hand it to instrumentation or a
     * throttle check.
     */
    public final void onClick(View view, Object obj3, Object obj2, Object obj) {
        // This shared immutable empty list is the page that cases 18 and 19 show when there are no
        // cards left to page through.
        EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
        switch (0) {
            case 0:
                // The adapter, its view holder and a Long item id are passed on unchanged. The
                // case returns rather than breaks, so no instrumentation exit runs here.
                SwipeRecyclerViewAdapter swipeRecyclerViewAdapter = (SwipeRecyclerViewAdapter) obj3;
                SwipeRecyclerViewAdapter.onDeleteClick(swipeRecyclerViewAdapter, (SwipeRecyclerViewAdapter.SimpleViewHolder) obj2, (Long) obj, view);
                return;
            case 1:
                // The BooleanHolder, the activity and the String are passed through unchanged to
                // the activity's static share handler.
                FeedbackHwBottomSheetActivity.onShareClick((BooleanHolder) obj3, (FeedbackHwBottomSheetActivity) obj2, (String) obj, view);
                return;
            case 2:
                // The Boolean travels with the dislike reason to the activity's static handler.
                FeedbackHwBottomSheetActivity.onDislikeReasonClick((FeedbackHwBottomSheetActivity) obj3, (Boolean) obj2, (DislikeReasonsJson) obj, view);
                return;
            case 3:
                // The report entry and its report type go to the activity's complaint chip
                // handler.
                FeedbackHwBottomSheetActivity.onComplaintChipClick((FeedbackHwBottomSheetActivity) obj3, (DislikeAndReport) obj2, (ReportTypeJson) obj, view);
                return;
            // The String is the item id and the CheckBox is the one whose state decides the
            // selection. A null adapter skips both the selection update and the callback, and only
            // the exit call runs.
            case 5:
                AiSoDldAdapter aiSoDldAdapter = (AiSoDldAdapter) obj3;
                String str2 = (String) obj2;
                CheckBox checkBox = (CheckBox) obj;
                if (aiSoDldAdapter != null) {
                    // The box's current state is read after the click. A checked box adds the id
                    // to the view model's selectedIds and an unchecked one removes it, so the set
                    // follows what the user sees.
                    boolean isChecked3 = checkBox.isChecked();
                    DownloadViewModel viewModel = aiSoDldAdapter.viewModel;
                    if (isChecked3) {
                        viewModel.selectedIds.add(str2);
                    } else {
                        viewModel.selectedIds.remove(str2);
                    }
                }
                // The callback runs after the set is updated, so whatever it refreshes already
                // sees the new selection.
                if (aiSoDldAdapter != null) {
                    kotlin.jvm.functions.Function0 callback = aiSoDldAdapter.itemClickCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            // A click on the row either toggles the checkbox or starts the download button,
            // depending on whether the view model is restored.
            case 6:
                AiSoDldAdapter aiSoDldAdapter2 = (AiSoDldAdapter) obj3;
                CheckBox checkBox2 = (CheckBox) obj2;
                CrossFileDldButton crossFileDldButton = (CrossFileDldButton) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                DownloadViewModel viewModel2;
                // A null adapter or view model counts as not restored and falls through to the
                // download button path. When restored, performClick on the checkbox fires the
                // checkbox's own listener, which is where the selection changes.
                if (aiSoDldAdapter2 != null && (viewModel2 = aiSoDldAdapter2.viewModel) != null && viewModel2.restored) {
                    checkBox2.performClick();
                } else {
                    // The click source must be set before performClick so that the button's click
                    // handling sees it.
                    crossFileDldButton.setClickSource(new ClickSource("AIDldManager", "H53", null, null, true, 24));
                    crossFileDldButton.performClick();
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 9:
                // Every throwable in this case, checked ones included such as the JSON parse
                // failure below, is rethrown unchecked through rethrowUnchecked.
                try {
                    BannerAppViewHolder bannerAppViewHolder = (BannerAppViewHolder) obj3;
                    BannerInfo data1 = (BannerInfo) obj2;
                    BannerApplicationCard applicationCard = (BannerApplicationCard) obj;
                    int i5 = BannerAppViewHolder.CLASS_INIT;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // A click that ClickThrottle counts as fast for the 300 argument is logged and
                    // dropped. Nothing is opened and no tracking is sent.
                    if (ClickThrottle.isFastClick(300, view)) {
                        LogUtils.INSTANCE.w("ABannerAppVH", "itemClick isFastClick");
                    } else {
                        // trackCode and i6 are both passed to the tracker and depend on the path
                        // taken. The link path uses openLinks' return value with code "0". An
                        // installed app gives 2 with "0". An app that is not installed gives 12
                        // with "63".
                        String trackCode = "0";
                        int i6;
                        if (applicationCard.isHonor()) {
                            List<LinkInfo> linkList = applicationCard.getLinkList();
                            // Apps that isHonor reports true for are opened through their link
                            // list rather than by package.
                            i6 = bannerAppViewHolder.openLinks(bannerAppViewHolder.pageName, linkList);
                        } else {
                            boolean installed = PackageUtils.isPackageInstalled(applicationCard.getPkgName());
                            FragmentActivity activity2 = bannerAppViewHolder.activity;
                            if (installed) {
                                // The launch coroutine runs in the activity's lifecycle scope, so
                                // its work is tied to that activity's lifecycle.
                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity2), null, null, new LaunchAppCoroutine(bannerAppViewHolder, applicationCard, null), 3);
                                i6 = 2;
                            } else {
                                String str4 = bannerAppViewHolder.pageId;
                                String str5 = bannerAppViewHolder.moduleName;
                                // The download page address is read from the bundled asset JSON on
                                // every such click. A missing file or key throws and is rethrown
                                // by the catch below.
                                String string = new JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json")).getString("appmarket_download_url");
                                // A null activity opens nothing, but the click is still tracked
                                // with 12 and "63".
                                if (activity2 != null) {
                                    ActivityRouter.openWebDetail(activity2, new AdRequest(string, str4, null, null, null, null, str5, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            134217660));
                                }
                                trackCode = "63";
                                i6 = 12;
                            }
                        }
                        LogUtils.INSTANCE.i("ABannerAppVH", "root_click_position: " + bannerAppViewHolder.rootPosition() + ", linkList: " + applicationCard.getLinkList());
                        // rootPosition is called again here rather than reused from the log line.
                        BannerTracker.trackBannerClick(i6, data1, bannerAppViewHolder.rootPosition(), trackCode, bannerAppViewHolder.trackParams());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } catch (Throwable th2) {
                    throw rethrowUnchecked(th2);
                }
            case 11:
                HnProgressButton hnProgressButton = (HnDownloadButtonWrapper) obj3;
                SingleFeedViewHolder singleFeedViewHolder = (SingleFeedViewHolder) obj2;
                HomeFeed homeFeed = (HomeFeed) obj;
                int i12 = SingleFeedViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Button state 3 ends the click at once with no further work.
                if (hnProgressButton.getState() == 3) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    String pkgName = homeFeed.getPkgName();
                    Integer promotionPurpose = homeFeed.getPromotionPurpose();
                    // The condition holds unless the promotion purpose is exactly 3 or 103. A null
                    // purpose counts as neither, so the install check runs.
                    if ((promotionPurpose == null || promotionPurpose.intValue() != 3)
                            && (promotionPurpose == null || promotionPurpose.intValue() != 103)) {
                        PackageUtils.isPackageInstalled(pkgName);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            // Case 13 works like case 11, but it reports the download click with a code chosen
            // from the purpose, the install state and the button state.
            case 13:
                HnProgressButton hnProgressButton2 = (HnDownloadButtonWrapper) obj3;
                BaseFeedItemHolder baseFeedItemHolder = (BaseFeedItemHolder) obj2;
                HomeFeed homeFeed3 = (HomeFeed) obj;
                int i14 = BaseFeedItemHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                int state = hnProgressButton2.getState();
                // State 3 leaves without reporting anything.
                if (state == 3) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    String pkgName2 = homeFeed3.getPkgName();
                    Integer promotionPurpose2 = homeFeed3.getPromotionPurpose();
                    // The code stays "8" when the purpose is 3 or 103 or the package is installed.
                    // Otherwise it follows the button state: 1 gives "11", 2 gives "12", 4 keeps
                    // "8", 5 gives "27", and any other state gives "10". For example, a null
                    // purpose, an uninstalled package and state 2 report "12".
                    String str7 = "8";
                    if (promotionPurpose2 == null || promotionPurpose2.intValue() != 3) {
                        if (promotionPurpose2 == null || promotionPurpose2.intValue() != 103) {
                            if (!PackageUtils.isPackageInstalled(pkgName2)) {
                                switch (state) {
                                    case 1:
                                        str7 = "11";
                                        break;
                                    case 2:
                                        str7 = "12";
                                        break;
                                    case 4:
                                        break;
                                    case 5:
                                        str7 = "27";
                                        break;
                                    default:
                                        str7 = "10";
                                        break;
                                }
                            }
                        }
                    }
                    // The click is reported with position -1 together with the feed item and the
                    // chosen code.
                    baseFeedItemHolder.clickReporter.reportDownloadClick(-1, homeFeed3, str7);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            // Here obj2 is the item view. Instrumentation enters with that view rather than the
            // clicked view.
            case 14:
                BaseFeedItemHolder baseFeedItemHolder2 = (BaseFeedItemHolder) obj3;
                View itemView = (View) obj2;
                HwImageView hwImageView = (HwImageView) obj;
                int i15 = BaseFeedItemHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(itemView);
                FeedClickListener2 presenter = baseFeedItemHolder2.homeFeedPresenter;
                HomeFeed homeFeed4 = baseFeedItemHolder2.homeFeed;
                // An item view that is not a ViewGroup is passed to the presenter as null.
                ViewGroup viewGroup = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                ((FeedClickHandler) presenter).onItemClick(homeFeed4, viewGroup, hwImageView);
                NBSActionInstrumentation.onClickEventExit();
                break;
            // This case requests the next recommendation page for the clicked hot search entry and
            // reports the click.
            case 16:
                HotAppRecommendVH hotAppRecommendVH = (HotAppRecommendVH) obj3;
                IHotSearchInfo dataInfo = (IHotSearchInfo) obj2;
                IHotSearch data3 = (IHotSearch) obj;
                int i16 = HotAppRecommendVH.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                String TAG3 = InvalidClickHelper.TAG;
                Activity hostActivity = hotAppRecommendVH.activity;
                // A visible keyboard is closed first, so it is gone before the request's results
                // arrive.
                if (InvalidClickHelper.isKeyboardShown(hostActivity.getWindow().getDecorView(), false)) {
                    MutableLiveData mutableLiveData = ImeStatement.imeState;
                    AppSearchHelper.closeKeyboard(hostActivity, new ImeCloseParam("hideHotSearchAppInstall"));
                }
                ((HotSearchViewModel) hotAppRecommendVH.viewModel.getValue()).launchTask(new HotSearchReq(false, false, false, false, dataInfo.getRecPageNum() + 1, null, null, data3, hotAppRecommendVH.currentInfo, null, null, null));
                CoroutineDispatchers.reportHotSearchClick(data3, dataInfo, "0", hotAppRecommendVH.sourceId);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 17:
                BaseLocalAdapter baseLocalAdapter = (BaseLocalAdapter) obj3;
                LocalDataChildViewHolder2 localDataChildViewHolder2 = (LocalDataChildViewHolder2) obj2;
                SearchResultData searchResultData = (SearchResultData) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                // When allowClick returns true the click is logged as a double click and dropped.
                // Unlock and reporting run only when it returns false.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("BaseLocalAdp", "setLockBtnClickListener isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    // Unlock is requested before the click is reported, and both use the same
                    // search result.
                    baseLocalAdapter.requestUnlock(localDataChildViewHolder2, searchResultData, "clickUnlockBtn", false);
                    SearchExposureTracker.reportFloorItemClick("27", searchResultData, "71", 0, baseLocalAdapter.reportSource);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            // Case 18 pages the second-recommend app tab to its next set of cards. It filters the
            // rest of the caller's card list, writes the result back to that list and to the
            // item's stored cards, and shows at most one page in the adapter.
            case 18:
                SecRecAppTabViewHolder secRecAppTabViewHolder = (SecRecAppTabViewHolder) obj3;
                ItemInfo data4 = (ItemInfo) obj2;
                List oldCardData = (List) obj;
                int i17 = SecRecAppTabViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                MutableLiveData mutableLiveData2 = ImeStatement.imeState;
                StringHelpers.attachCallbackTo("click ChangeContentBtm", secRecAppTabViewHolder.cardTag());
                // The pre-increment means the first click reports and uses exposure position 1,
                // which skips the page already on screen.
                CardReporter.reportChange(data4, "12", ++secRecAppTabViewHolder.exposurePosition, ResultPageController.appTabPage, "0");
                // tagAppsProvider supplies the items already shown in the tab, and they are used
                // to drop repeated apps.
                List list = (List) secRecAppTabViewHolder.tagAppsProvider.invoke();
                int i18 = secRecAppTabViewHolder.exposurePosition;
                // The page size is the second value of the span config.
                int intValue = ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue();
                int startIndex;
                Pair exposurePage;
                // startIndex is page size times exposure position. With a page size of 4, position
                // 1 and 10 cards, it is 4 and cards 4 to 9 are considered. An empty list or a
                // start at or past the end yields the empty page with no more to come.
                if (!oldCardData.isEmpty() && (startIndex = intValue * i18) < oldCardData.size()) {
                    // The tail is copied first because the same range is cleared from the list
                    // further down.
                    ArrayList remaining = ListUtils.toArrayList(oldCardData.subList(startIndex, oldCardData.size()));
                    ArrayList kept = new ArrayList<>();
                    cardLoop:
                    for (Object item : remaining) {
                        CardVos vos = (CardVos) item;
                        vos.setChangeIdx(i18);
                        if (list != null) {
                            // Cards already shown in the tab are reported and skipped.
                            for (Object tagItem : list) {
                                TagAppInfo appInfo = ((ItemInfo) tagItem).getAppInfo();
                                if (Intrinsics.areEqual(vos.pkgName(), appInfo != null ? appInfo.getPkgName() : null)) {
                                    CardReporter.reportRepeated(vos, data4, "12", i18);
                                    continue cardLoop;
                                }
                            }
                            // Direct ad cards whose app is not installed are reported with "26"
                            // and dropped.
                            if (Intrinsics.areEqual(vos.isDirectAdAppData(), Boolean.TRUE) && !PackageUtils.isPackageInstalled(vos.pkgName())) {
                                CardReporter.reportFiltered(vos, data4, "26", "12", i18);
                                continue;
                            }
                            RecAppCard appCard = vos.getAppCard();
                            if (appCard != null) {
                                Integer cardPurpose = appCard.getPromotionPurpose();
                                // Cards with promotion purpose 0 whose app is already installed
                                // are reported with "12" and dropped.
                                if (cardPurpose != null && cardPurpose.intValue() == 0
                                        && PackageUtils.isPackageInstalled(vos.pkgName())) {
                                    CardReporter.reportFiltered(vos, data4, "12", "12", i18);
                                    continue;
                                }
                            }
                        }
                        kept.add(item);
                    }
                    AppRecommendCardRsp secCardData = data4.getSecCardData();
                    if (secCardData != null) {
                        // The stored card list is replaced with the filtered remainder.
                        secCardData.setCardVos(kept);
                    }
                    // The captured list's tail from this page on becomes the filtered remainder
                    // too, so the next page starts right after the cards shown now.
                    oldCardData.subList(startIndex, oldCardData.size()).clear();
                    // The list now holds its first startIndex cards followed by the kept ones.
                    // With 10 cards, start 4 and 5 kept, it ends at 9 cards.
                    oldCardData.addAll(kept);
                    // There is a next page when at least 2 kept cards lie beyond this one. With a
                    // page of 4, 6 kept gives 2 and true, while 5 kept gives 1 and false.
                    boolean hasNext = kept.size() - ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue() >= 2;
                    LogUtils.INSTANCE.i("SecRecAppTabVH",
                            LogStrings.concat("nextSize ", kept.size() - ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue()));
                    // The page is the first page-size cards of the kept list, or all of them if
                    // fewer.
                    exposurePage = new Pair(CollectionsKt.take(kept, intValue), Boolean.valueOf(hasNext));
                } else {
                    exposurePage = new Pair(emptyList, Boolean.FALSE);
                }
                List list2 = (List) exposurePage.getFirst();
                boolean hasMore = (Boolean) exposurePage.getSecond();
                ViewBinding binding18 = secRecAppTabViewHolder.binding;
                // A page with fewer than 2 cards is not shown. Its cards are reported with "39",
                // the change button is hidden and the change is reported with "7". The adapter
                // keeps its old cards.
                if (list2.size() < 2) {
                    for (CardVos cardVos : (List<CardVos>) list2) {
                        CardReporter.reportFiltered(cardVos, data4, "39", "12", secRecAppTabViewHolder.exposurePosition);
                    }
                    ((ItemSecondRecommendCardBinding) binding18).changeContentImage.setVisibility(8);
                    CardReporter.reportChange(data4, "12", secRecAppTabViewHolder.exposurePosition, ResultPageController.appTabPage, "7");
                } else {
                    // A short page or one with nothing after it hides the change button, so this
                    // page is the last one offered.
                    if (list2.size() < ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue() || !hasMore) {
                        int intValue2 = ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue();
                        AppRecommendCardRsp secCardData3 = data4.getSecCardData();
                        List<CardVos> cardVos2 = secCardData3 != null ? secCardData3.getCardVos() : null;
                        // With no next page, the stored cards past the first page size are
                        // reported with "39" because they will not be shown. With 5 kept and a
                        // page of 4, the card at index 4 is reported.
                        if (!hasMore && oldCardData.size() > intValue2 && cardVos2 != null) {
                            int size = cardVos2.size();
                            if (size > intValue2) {
                                for (CardVos cardVos : cardVos2.subList(intValue2, size)) {
                                    CardReporter.reportFiltered(cardVos, data4, "39", "12", secRecAppTabViewHolder.exposurePosition);
                                }
                            }
                        }
                        ((ItemSecondRecommendCardBinding) binding18).changeContentImage.setVisibility(8);
                        CardReporter.reportChange(data4, "12", secRecAppTabViewHolder.exposurePosition, ResultPageController.appTabPage, "7");
                    }
                    // An adapter that is neither known type keeps its list but is still notified.
                    RecyclerView.Adapter adapter = ((ItemSecondRecommendCardBinding) binding18).appRecyclerView.getAdapter();
                    if (adapter != null) {
                        if (adapter instanceof SecRecCardAdapter) {
                            ((SecRecCardAdapter) adapter).cardList = list2;
                        } else if (adapter instanceof TopAppCardIconStyleAdapter) {
                            ((TopAppCardIconStyleAdapter) adapter).cardList = list2;
                        }
                        ((ItemSecondRecommendCardBinding) binding18).appRecyclerView.setItemAnimator(null);
                        // The animator is removed just before this, so the swapped cards change in
                        // place without a change animation. The notified range always covers a
                        // full page size, whatever the size of the new list.
                        adapter.notifyItemRangeChanged(0, ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            // Case 19 repeats case 18 for the game tab. It uses source "16" and the game tab page,
            // and it matches repeats by the tab's game package names.
            case 19:
                SecRecGameTabViewHolder secRecGameTabViewHolder = (SecRecGameTabViewHolder) obj3;
                ItemInfo secRecGameTabCardData = (ItemInfo) obj2;
                List oldCardData2 = (List) obj;
                int i19 = SecRecGameTabViewHolder.defaultSpanCount;
                NBSActionInstrumentation.onClickEventEnter(view);
                MutableLiveData mutableLiveData3 = ImeStatement.imeState;
                StringHelpers.attachCallbackTo("click ChangeContentBtm", secRecGameTabViewHolder.cardTag());
                // As in the app tab, the position is bumped before use, so the first click works
                // from position 1.
                CardReporter.reportChange(secRecGameTabCardData, "16", ++secRecGameTabViewHolder.exposurePosition, ResultPageController.gameTabPage, "0");
                List list3 = (List) secRecGameTabViewHolder.tagAppsProvider.invoke();
                int i20 = secRecGameTabViewHolder.exposurePosition;
                int intValue3 = ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue();
                int startIndex2;
                Pair exposurePage2;
                // With a page of 3, position 2 and 9 cards, startIndex is 6 and cards 6 to 8 are
                // filtered.
                if (!oldCardData2.isEmpty() && (startIndex2 = intValue3 * i20) < oldCardData2.size()) {
                    ArrayList remaining = ListUtils.toArrayList(oldCardData2.subList(startIndex2, oldCardData2.size()));
                    ArrayList kept = new ArrayList<>();
                    gameCardLoop:
                    for (Object item : remaining) {
                        CardVos vos = (CardVos) item;
                        vos.setChangeIdx(i20);
                        // A null tab list keeps every remaining card unfiltered, though each still
                        // gets its change index.
                        if (list3 != null) {
                            // Cards already shown in the tab are reported and skipped.
                            for (Object tagItem : list3) {
                                TagGameInfo gameInfo = ((ItemInfo) tagItem).getGameInfo();
                                if (Intrinsics.areEqual(vos.pkgName(), gameInfo != null ? gameInfo.getPackageName() : null)) {
                                    CardReporter.reportRepeated(vos, secRecGameTabCardData, "16", i20);
                                    continue gameCardLoop;
                                }
                            }
                            if (Intrinsics.areEqual(vos.isDirectAdAppData(), Boolean.TRUE) && !PackageUtils.isPackageInstalled(vos.pkgName())) {
                                CardReporter.reportFiltered(vos, secRecGameTabCardData, "26", "16", i20);
                                continue;
                            }
                            RecAppCard appCard = vos.getAppCard();
                            if (appCard != null) {
                                Integer cardPurpose = appCard.getPromotionPurpose();
                                if (cardPurpose != null && cardPurpose.intValue() == 0
                                        && PackageUtils.isPackageInstalled(vos.pkgName())) {
                                    CardReporter.reportFiltered(vos, secRecGameTabCardData, "12", "16", i20);
                                    continue;
                                }
                            }
                        }
                        kept.add(item);
                    }
                    AppRecommendCardRsp secCardData = secRecGameTabCardData.getSecCardData();
                    if (secCardData != null) {
                        secCardData.setCardVos(kept);
                    }
                    // As in the app tab, the caller's list keeps its cards before startIndex and
                    // then takes the filtered remainder, so the next page starts after the cards
                    // shown now.
                    oldCardData2.subList(startIndex2, oldCardData2.size()).clear();
                    oldCardData2.addAll(kept);
                    // Fewer than 2 kept cards beyond the page means this is the last page.
                    boolean hasNext = kept.size() - ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue() >= 2;
                    LogUtils.INSTANCE.i("SecRecGameTabVH",
                            LogStrings.concatPairs("data size ", kept.size(), " nextSize ",
                                    kept.size() - ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue()));
                    exposurePage2 = new Pair(CollectionsKt.take(kept, intValue3), Boolean.valueOf(hasNext));
                } else {
                    exposurePage2 = new Pair(emptyList, Boolean.FALSE);
                }
                List list4 = (List) exposurePage2.getFirst();
                boolean hasMore2 = (Boolean) exposurePage2.getSecond();
                ViewBinding binding19 = secRecGameTabViewHolder.binding;
                // A page of fewer than 2 cards is not shown. The change button is hidden and the
                // adapter keeps what it had.
                if (list4.size() < 2) {
                    for (CardVos cardVos3 : (List<CardVos>) list4) {
                        CardReporter.reportFiltered(cardVos3, secRecGameTabCardData, "39", "16", secRecGameTabViewHolder.exposurePosition);
                    }
                    ((ItemSecondRecommendCardBinding) binding19).changeContentImage.setVisibility(8);
                    CardReporter.reportChange(secRecGameTabCardData, "16", secRecGameTabViewHolder.exposurePosition, ResultPageController.gameTabPage, "7");
                } else {
                    if (list4.size() < ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue() || !hasMore2) {
                        int intValue4 = ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue();
                        AppRecommendCardRsp secCardData2 = secRecGameTabCardData.getSecCardData();
                        List<CardVos> cardVos4 = secCardData2 != null ? secCardData2.getCardVos() : null;
                        // The guard needs both no next page and a caller list longer than one page
                        // before the overflow cards are reported with "39".
                        if (!hasMore2 && oldCardData2.size() > intValue4 && cardVos4 != null) {
                            int size2 = cardVos4.size();
                            if (size2 > intValue4) {
                                for (CardVos cardVos3 : cardVos4.subList(intValue4, size2)) {
                                    CardReporter.reportFiltered(cardVos3, secRecGameTabCardData, "39", "16", secRecGameTabViewHolder.exposurePosition);
                                }
                            }
                        }
                        ((ItemSecondRecommendCardBinding) binding19).changeContentImage.setVisibility(8);
                        CardReporter.reportChange(secRecGameTabCardData, "16", secRecGameTabViewHolder.exposurePosition, ResultPageController.gameTabPage, "7");
                    }
                    RecyclerView.Adapter adapter2 = ((ItemSecondRecommendCardBinding) binding19).appRecyclerView.getAdapter();
                    if (adapter2 != null) {
                        if (adapter2 instanceof SecRecCardAdapter) {
                            ((SecRecCardAdapter) adapter2).cardList = list4;
                        } else if (adapter2 instanceof TopAppCardIconStyleAdapter) {
                            ((TopAppCardIconStyleAdapter) adapter2).cardList = list4;
                        }
                        ((ItemSecondRecommendCardBinding) binding19).appRecyclerView.setItemAnimator(null);
                        // As in the app tab, the full page-size range is notified after the list
                        // swap with animations off.
                        adapter2.notifyItemRangeChanged(0, ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            // Here obj3 is the package name. It is logged and then handed with the app data to a
            // coroutine scoped to the view holder.
            case 20:
                String packageName2 = (String) obj3;
                TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder = (TopAppCardDefStyleViewHolder) obj2;
                AppData2 appData = (AppData2) obj;
                int i21 = TopAppCardDefStyleViewHolder.VIEW_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                // concat throws if the package name is null.
                LogUtils.INSTANCE.i("TopAppCardDefStyleViewHolder", "click ".concat(packageName2));
                CoroutineLauncher.launch(topAppCardDefStyleViewHolder, null, null, new BindItemCoroutine(topAppCardDefStyleViewHolder, appData, packageName2, null), 3);
                NBSActionInstrumentation.onClickEventExit();
                break;
            // This case opens the aggregated hot search screen, passing the clicked entry's code
            // along with every entry's code and top tag.
            case 23:
                HotSearchData data5 = (HotSearchData) obj3;
                HotSearchInfoStrategy hotSearchInfoStrategy = (HotSearchInfoStrategy) obj2;
                HotSearchInfo hotSearchInfo = (HotSearchInfo) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Two lists are built in the entries' order: every entry's search code, and a pair
                // of that code with the top tag of its first word. A missing list, an empty list
                // or a null tag gives the text "null" as the tag.
                Iterator it3 = data5.data.iterator();
                while (it3.hasNext()) {
                    HotSearchInfo hotSearchInfo2 = (HotSearchInfo) it3.next();
                    arrayList.add(String.valueOf(hotSearchInfo2.searchCode));
                    String valueOf = String.valueOf(hotSearchInfo2.searchCode);
                    List list5 = hotSearchInfo2.list;
                    HotSearchWord hotSearchWord = list5 != null ? (HotSearchWord) CollectionsKt.firstOrNull(list5) : null;
                    arrayList2.add(new AggTopHotItem(valueOf, String.valueOf(hotSearchWord != null ? hotSearchWord.topTag : null)));
                }
                String valueOf2 = String.valueOf(hotSearchInfo.searchCode);
                // The click is recorded under the entry's request id before navigation, so it is
                // counted even when no screen opens.
                HotWordRecorder.recordClick(hotSearchInfo.reqId, false);
                LogUtils.INSTANCE.i("BaseBindingAdpt", "onAggClick,searchCode:" + valueOf2 + ",codeList:" + arrayList + ",topList:" + arrayList2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_search_code", valueOf2);
                // The lists are copied into new ArrayLists for the bundle.
                bundle2.putStringArrayList("key_search_list", new ArrayList<>(arrayList));
                bundle2.putParcelableArrayList("key_top_list", new ArrayList<>(arrayList2));
                FragmentActivity activity4 = hotSearchInfoStrategy.fragment.getActivity();
                // The screen is shown only when the fragment's activity is a HomeActivity. For any
                // other or null activity the click is recorded and logged but nothing opens.
                HomeActivity homeActivity = activity4 instanceof HomeActivity ? (HomeActivity) activity4 : null;
                if (homeActivity != null) {
                    homeActivity.showFragment(bundle2, 14, "switchFragmentHotSearchAggregated");
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
        }
    }
}
