package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.widget.download.HnProgressButton;
import com.hihonor.feed.net.model.DislikeReasonsJson;
import com.hihonor.feed.net.model.ReportTypeJson;
import com.hihonor.feed.ui.base.DislikeAndReport;
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;
import com.hihonor.search.R;
import com.hihonor.search.appinstaller.entity.AppInfo;
import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.AggTopHotItem;
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchWord;
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.HotSearchInfoStrategy;
import com.hihonor.search.feature.web.domain.model.FileDldWebImg;
import com.hihonor.search.feature.web.domain.model.IFile;
import com.hihonor.search.feature.web.presentation.WebImgShowFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

/**
 * Shared click listener; {@code caseId} selects the handler and the three captured objects are its arguments.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; any value outside 0..25 falls to the default branch,
     * so the captured objects must match the types that branch casts to or the click throws
     * ClassCastException.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order matters: obj becomes first, obj2 second, obj3 third, and each case casts them
     * positionally, so swapping arguments at a call site breaks that case at click time.
     */
    public MultiClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
        int i = this.caseId;
        // The fields are read into locals in reverse order (third, second, first); in every case
        // obj3 is the first constructor argument and obj the third.
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // The log upload list's delete tap (SwipeRecyclerViewAdapter, which nothing creates) is
                // in MultiClickListenerLibraryCopies.
                throw new IllegalStateException("MultiClickListener kind 0 is not built");
            case 1:
                FeedbackHwBottomSheetActivity.onShareClick((BooleanHolder) obj3, (FeedbackHwBottomSheetActivity) obj2, (String) obj, view);
                return;
            case 2:
                FeedbackHwBottomSheetActivity.onDislikeReasonClick((FeedbackHwBottomSheetActivity) obj3, (Boolean) obj2, (DislikeReasonsJson) obj, view);
                return;
            case 3:
                FeedbackHwBottomSheetActivity.onComplaintChipClick((FeedbackHwBottomSheetActivity) obj3, (DislikeAndReport) obj2, (ReportTypeJson) obj, view);
                return;
            case 4:
                ValueHolder2 valueHolder2 = (ValueHolder2) obj3;
                HwCheckBox hwCheckBox = (HwCheckBox) obj2;
                AiThenAskDialog aiThenAskDialog = (AiThenAskDialog) obj;
                int i2 = AiThenAskDialog.CLASS_INIT;
                // Cases 4 to 24 and the default pair an enter call with onClickEventExit on every
                // path out; any new early break must also call onClickEventExit. Cases 5, 7 and 25
                // only call the exit.
                NBSActionInstrumentation.onClickEventEnter(view);
                String str = hwCheckBox.isChecked() ? "1" : "0";
                valueHolder2.value = str;
                // A dialogType of 0 stores the checkbox into the LLM-config switch; every other
                // type stores it into the stop-ask switch.
                int i3 = aiThenAskDialog.dialogType;
                if (i3 == 0) {
                    AppConfigSwitch appConfigSwitch = AppConfigSwitch.INSTANCE;
                    boolean isChecked = hwCheckBox.isChecked();
                    appConfigSwitch.putBoolean("key_switch_ai_switch_llm_config", isChecked);
                } else {
                    AppConfigSwitch appConfigSwitch2 = AppConfigSwitch.INSTANCE;
                    boolean isChecked2 = hwCheckBox.isChecked();
                    appConfigSwitch2.putBoolean("key_switch_ai_stop_ask_config", isChecked2);
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 5:
                AiSoDldAdapter aiSoDldAdapter = (AiSoDldAdapter) obj3;
                String str2 = (String) obj2;
                CheckBox checkBox = (CheckBox) obj;
                // The adapter may be null; then neither the selection set nor the callback is
                // touched, but the checkbox state still changed.
                if (aiSoDldAdapter != null) {
                    boolean isChecked3 = checkBox.isChecked();
                    DownloadViewModel viewModel = aiSoDldAdapter.viewModel;
                    if (isChecked3) {
                        // Selection is keyed by the captured string id, so adding an id that is
                        // already present or removing an absent one leaves the set as it was.
                        viewModel.selectedIds.add(str2);
                    } else {
                        viewModel.selectedIds.remove(str2);
                    }
                }
                if (aiSoDldAdapter != null) {
                    kotlin.jvm.functions.Function0 callback = aiSoDldAdapter.itemClickCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 6:
                AiSoDldAdapter aiSoDldAdapter2 = (AiSoDldAdapter) obj3;
                CheckBox checkBox2 = (CheckBox) obj2;
                CrossFileDldButton crossFileDldButton = (CrossFileDldButton) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                DownloadViewModel viewModel2;
                // While the view model reports restored, a tap on the row toggles the checkbox
                // instead of starting the download button.
                if (aiSoDldAdapter2 != null && (viewModel2 = aiSoDldAdapter2.viewModel) != null && viewModel2.restored) {
                    checkBox2.performClick();
                } else {
                    // The click source is set before performClick so the button's own handler sees
                    // where the tap came from.
                    crossFileDldButton.setClickSource(new ClickSource("AIDldManager", "H53", null, null, true, 24));
                    crossFileDldButton.performClick();
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 7:
                AiSoHistoryAdapter aiHistoryAdapter = (AiSoHistoryAdapter) obj3;
                AiHistoryItem aiHistoryItem = (AiHistoryItem) obj2;
                CompoundButton hwCheckBox2 = (com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox) obj;
                if (aiHistoryAdapter != null) {
                    boolean isChecked4 = hwCheckBox2.isChecked();
                    long j = aiHistoryItem.id;
                    AiHistoryViewModel aiHistoryViewModel = aiHistoryAdapter.viewModel;
                    if (isChecked4) {
                        // Selection is keyed by the history item's numeric id; long j is boxed on
                        // add and remove, so remove(j) removes by value and not by index.
                        aiHistoryViewModel.selectedIds.add(j);
                    } else {
                        aiHistoryViewModel.selectedIds.remove(j);
                    }
                }
                if (aiHistoryAdapter != null) {
                    aiHistoryAdapter.notifySelectionChanged();
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 8:
                SuggestData suggestData = (SuggestData) obj3;
                AppCardAdapter appCardAdapter = (AppCardAdapter) obj2;
                BaseViewHolder3 holder = (BaseViewHolder3) obj;
                float iconScale = AppCardAdapter.ICON_SCALE;
                NBSActionInstrumentation.onClickEventEnter(view);
                try {
                    String suggestText2 = suggestData.getSuggestText2();
                    // Without suggestText2 there is nothing to open, so the click is neither
                    // logged nor reported.
                    if (suggestText2 == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    }
                    FragmentActivity activity = appCardAdapter.activity;
                    // With the feature flag off, every app suggestion opens through the agreement
                    // page, with the package passed under "app_sug_pkg".
                    if (!AnimFeatureFlags.enabled) {
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app " + suggestText2 + ": from local");
                        String TAG = InvalidClickHelper.TAG;
                        InvalidClickHelper.hideKeyboard(activity, new ImeCloseParam("hideJumpAppSoft"));
                        PrivacyJumpManager jumpManager = ServiceLocator2.getJumpManager();
                        FragmentActivity activity2 = appCardAdapter.activity;
                        Bundle bundle = new Bundle();
                        bundle.putString("app_sug_pkg", suggestText2);
                        JumpHelper.navigate(jumpManager, "AgreementActivity", true, activity2, null, "H00", bundle, null, 72);
                    } else if (suggestData.getType() == 0L) {
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app : from brain");
                        float iconScale2 = AppCardAdapter.ICON_SCALE;
                        Integer appType = suggestData.getAppType();
                        // Only the direct-open and ad branches record the suggestion's layout
                        // position; the flag-off branch does not.
                        AppSearchHelper.openApp(activity, appType != null ? appType.intValue() : -1, suggestText2);
                        Lazy lazyValue = SugPosRecordStore.lazyRecords;
                        SugPosRecordStore.recordPosition(holder.getLayoutPosition());
                    } else {
                        String TAG2 = InvalidClickHelper.TAG;
                        InvalidClickHelper.hideKeyboard(activity, new ImeCloseParam("hideJumpAppSoft"));
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app " + suggestText2 + ": from ad");
                        Lazy lazyValue2 = SugPosRecordStore.lazyRecords;
                        SugPosRecordStore.recordPosition(holder.getLayoutPosition());
                    }
                    Lazy lazyValue3 = LocalTagStore.lazyFlag5;
                    // The click record and the report are built for all three branches and use the
                    // absolute adapter position, which can differ from the layout position
                    // recorded above.
                    LocalTagStore.instance.reportItemClick(suggestText2, "0", "0", String.valueOf(holder.getAbsoluteAdapterPosition()));
                    Tracker2 tracker2 = Tracking.tracker;
                    LinkedHashMap map = new LinkedHashMap<>();
                    appCardAdapter.fillReportParams(holder, suggestText2, suggestData, map);
                    tracker2.report("881301104", map);
                } catch (Exception exception) {
                    LogUtils.INSTANCE.e("AppCardAdpt", exception);
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 9:
                try {
                    BannerAppViewHolder bannerAppViewHolder = (BannerAppViewHolder) obj3;
                    BannerInfo data1 = (BannerInfo) obj2;
                    BannerApplicationCard applicationCard = (BannerApplicationCard) obj;
                    int i5 = BannerAppViewHolder.CLASS_INIT;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Taps within 300 ms of the previous one on this view are ignored and not
                    // reported.
                    if (ClickThrottle.isFastClick(300, view)) {
                        LogUtils.INSTANCE.w("ABannerAppVH", "itemClick isFastClick");
                    } else {
                        // The report code stays "0" unless the app-market download page is opened,
                        // which changes it to "63".
                        String trackCode = "0";
                        int i6;
                        if (applicationCard.isHonor()) {
                            List<LinkInfo> linkList = applicationCard.getLinkList();
                            // Honor apps are opened from their link list; the open result becomes
                            // the action type that is reported.
                            i6 = bannerAppViewHolder.openLinks(bannerAppViewHolder.pageName, linkList);
                        } else {
                            boolean installed = PackageUtils.isPackageInstalled(applicationCard.getPkgName());
                            FragmentActivity activity2 = bannerAppViewHolder.activity;
                            if (installed) {
                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity2), null, null, new LaunchAppCoroutine(bannerAppViewHolder, applicationCard, null), 3);
                                // Action type 2 means an installed app was launched; 12 below
                                // means the market download page was opened.
                                i6 = 2;
                            } else {
                                String str4 = bannerAppViewHolder.pageId;
                                String str5 = bannerAppViewHolder.moduleName;
                                // The market URL is read from a bundled asset on every click; an
                                // asset or JSON error leaves the block and is rethrown unchanged
                                // by the catch.
                                String string = new JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json")).getString("appmarket_download_url");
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
                        BannerTracker.trackBannerClick(i6, data1, bannerAppViewHolder.rootPosition(), trackCode, bannerAppViewHolder.trackParams());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } catch (Throwable th2) {
                    // Checked exceptions such as JSONException propagate without being wrapped;
                    // rethrowUnchecked never returns normally.
                    throw rethrowUnchecked(th2);
                }
            case 10:
                BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) obj3;
                PictureTextExpressAdWrapper adWrapper = (PictureTextExpressAdWrapper) obj2;
                BannerInfo data2 = (BannerInfo) obj;
                int i9 = BannerAdViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Fast taps within 300 ms are dropped before any report is sent.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("ABannerAdpt", "itemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    int i10 = ((BannerAdBinding) bannerAdViewHolder.binding).downloadButton.getState();
                    BaseExpressAd baseExpressAd = adWrapper.expressAd;
                    // A null ad gives a null package name, which is passed to the installed check
                    // as it is.
                    boolean adInstalled = PackageUtils.isPackageInstalled(baseExpressAd != null ? baseExpressAd.getAppPackage() : null);
                    // "8" is reported when the app is installed or the button state is 4; states
                    // 1, 2 and 5 map to "11", "12" and "27", and any other state maps to "10".
                    String str6 = "8";
                    if (!adInstalled) {
                        switch (i10) {
                            case 1:
                                str6 = "11";
                                break;
                            case 2:
                                str6 = "12";
                                break;
                            case 4:
                                break;
                            case 5:
                                str6 = "27";
                                break;
                            default:
                                str6 = "10";
                                break;
                        }
                    }
                    int i11 = bannerAdViewHolder.rootPosition();
                    AdClickTracker adClickTracker = AdClickTracker.INSTANCE;
                    BannerTracker.trackAdClick(data2, i11, str6);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 11:
                HnProgressButton hnProgressButton = (HnDownloadButtonWrapper) obj3;
                SingleFeedViewHolder singleFeedViewHolder = (SingleFeedViewHolder) obj2;
                HomeFeed homeFeed = (HomeFeed) obj;
                int i12 = SingleFeedViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Button state 3 ends the click with no further work.
                if (hnProgressButton.getState() == 3) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    String pkgName = homeFeed.getPkgName();
                    Integer promotionPurpose = homeFeed.getPromotionPurpose();
                    if ((promotionPurpose == null || promotionPurpose.intValue() != 3)
                            && (promotionPurpose == null || promotionPurpose.intValue() != 103)) {
                        // The installed check runs here only for promotion purposes other than 3
                        // and 103, and its result is not used.
                        PackageUtils.isPackageInstalled(pkgName);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 12:
                SingleFeedViewHolder singleFeedViewHolder2 = (SingleFeedViewHolder) obj3;
                HomeFeed homeFeed2 = (HomeFeed) obj2;
                FeedSingleUpimgDowntextBinding feedSingleUpimgDowntextBinding = (FeedSingleUpimgDowntextBinding) obj;
                int i13 = SingleFeedViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 13:
                HnProgressButton hnProgressButton2 = (HnDownloadButtonWrapper) obj3;
                BaseFeedItemHolder baseFeedItemHolder = (BaseFeedItemHolder) obj2;
                HomeFeed homeFeed3 = (HomeFeed) obj;
                int i14 = BaseFeedItemHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                int state = hnProgressButton2.getState();
                // Button state 3 ends the click without a report.
                if (state == 3) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    String pkgName2 = homeFeed3.getPkgName();
                    Integer promotionPurpose2 = homeFeed3.getPromotionPurpose();
                    // Purposes 3 and 103, or an installed package, always report "8"; otherwise
                    // the button state maps as in the banner-ad case, with 4 also staying "8".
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
                    // The download click is reported with position -1.
                    baseFeedItemHolder.clickReporter.reportDownloadClick(-1, homeFeed3, str7);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 14:
                BaseFeedItemHolder baseFeedItemHolder2 = (BaseFeedItemHolder) obj3;
                View itemView = (View) obj2;
                HwImageView hwImageView = (HwImageView) obj;
                int i15 = BaseFeedItemHolder.CLASS_INIT;
                // Instrumentation is entered with the item view, not the clicked view, while exit
                // takes no argument.
                NBSActionInstrumentation.onClickEventEnter(itemView);
                FeedClickListener2 presenter = baseFeedItemHolder2.homeFeedPresenter;
                HomeFeed homeFeed4 = baseFeedItemHolder2.homeFeed;
                // The item view is passed on only when it is a ViewGroup; otherwise the handler
                // receives null.
                ViewGroup viewGroup = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                ((FeedClickHandler) presenter).onItemClick(homeFeed4, viewGroup, hwImageView);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 15:
                LoadStatus newStatus = (LoadStatus) obj3;
                FloorDecorAdapter floorDecorAdapter = (FloorDecorAdapter) obj2;
                LoadingItemBinding loadingItemBinding = (LoadingItemBinding) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Retry only runs from the error state: the footer shows loading at once and the
                // reload starts 300 ms later.
                if (newStatus == LoadStatus.ERROR) {
                    FloorDecorAdapter.updateStatus(loadingItemBinding, LoadStatus.LOADING);
                    view.postDelayed(new FloorRetryRunnable(floorDecorAdapter, 0), 300L);
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 16:
                HotAppRecommendVH hotAppRecommendVH = (HotAppRecommendVH) obj3;
                IHotSearchInfo dataInfo = (IHotSearchInfo) obj2;
                IHotSearch data3 = (IHotSearch) obj;
                int i16 = HotAppRecommendVH.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                String TAG3 = InvalidClickHelper.TAG;
                Activity hostActivity = hotAppRecommendVH.activity;
                // The keyboard is closed before the next recommendation page is requested.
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
                // Double taps are dropped, so an unlock is not requested twice.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("BaseLocalAdp", "setLockBtnClickListener isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    baseLocalAdapter.requestUnlock(localDataChildViewHolder2, searchResultData, "clickUnlockBtn", false);
                    SearchExposureTracker.reportFloorItemClick("27", searchResultData, "71", 0, baseLocalAdapter.reportSource);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 18:
                SecRecAppTabViewHolder secRecAppTabViewHolder = (SecRecAppTabViewHolder) obj3;
                ItemInfo data4 = (ItemInfo) obj2;
                List oldCardData = (List) obj;
                int i17 = SecRecAppTabViewHolder.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                MutableLiveData mutableLiveData2 = ImeStatement.imeState;
                StringHelpers.attachCallbackTo("click ChangeContentBtm", secRecAppTabViewHolder.cardTag());
                // exposurePosition is incremented before it is reported, so the first change
                // reports page 1 and every later read in this case sees the new value.
                CardReporter.reportChange(data4, "12", ++secRecAppTabViewHolder.exposurePosition, ResultPageController.appTabPage, "0");
                List list = (List) secRecAppTabViewHolder.tagAppsProvider.invoke();
                int i18 = secRecAppTabViewHolder.exposurePosition;
                int intValue = ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue();
                int startIndex;
                Pair exposurePage;
                // The next page starts at span count × page index; for example, with a span of 4
                // and page 2 it starts at card 8. When that index is past the end, or the old list
                // is empty, the page is empty and there is no next page.
                if (!oldCardData.isEmpty() && (startIndex = intValue * i18) < oldCardData.size()) {
                    ArrayList remaining = ListUtils.toArrayList(oldCardData.subList(startIndex, oldCardData.size()));
                    ArrayList kept = new ArrayList<>();
                    cardLoop:
                    for (Object item : remaining) {
                        CardVos vos = (CardVos) item;
                        // Every card left in the remaining range is stamped with the page index,
                        // even when it is filtered out below.
                        vos.setChangeIdx(i18);
                        // Filtering applies only when the tab list is available; when it is null
                        // all remaining cards are kept.
                        if (list != null) {
                            // Cards already shown in the tab are reported and skipped.
                            for (Object tagItem : list) {
                                TagAppInfo appInfo = ((ItemInfo) tagItem).getAppInfo();
                                if (Intrinsics.areEqual(vos.pkgName(), appInfo != null ? appInfo.getPkgName() : null)) {
                                    CardReporter.reportRepeated(vos, data4, "12", i18);
                                    continue cardLoop;
                                }
                            }
                            // Direct-ad cards are dropped unless their app is already installed.
                            if (Intrinsics.areEqual(vos.isDirectAdAppData(), Boolean.TRUE) && !PackageUtils.isPackageInstalled(vos.pkgName())) {
                                CardReporter.reportFiltered(vos, data4, "26", "12", i18);
                                continue;
                            }
                            RecAppCard appCard = vos.getAppCard();
                            if (appCard != null) {
                                Integer cardPurpose = appCard.getPromotionPurpose();
                                // Cards with promotion purpose 0 are dropped when their app is
                                // already installed.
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
                        // The stored card list is replaced with the filtered remainder, so later
                        // pages start counting from this shorter list.
                        secCardData.setCardVos(kept);
                    }
                    // A next page counts as available only when at least two cards remain after
                    // this page; for example, 6 kept cards with a span of 4 leaves 2, so hasNext
                    // is true.
                    boolean hasNext = kept.size() - ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue() >= 2;
                    LogUtils.INSTANCE.i("SecRecAppTabVH",
                            LogStrings.concat("nextSize ", kept.size() - ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue()));
                    exposurePage = new Pair(CollectionsKt.take(kept, intValue), Boolean.valueOf(hasNext));
                } else {
                    exposurePage = new Pair(emptyList, Boolean.FALSE);
                }
                List list2 = (List) exposurePage.getFirst();
                boolean hasMore = (Boolean) exposurePage.getSecond();
                ViewBinding binding18 = secRecAppTabViewHolder.binding;
                // Fewer than two cards cannot fill a page: they are reported as filtered, the
                // change button is hidden, and the adapter keeps its old cards.
                if (list2.size() < 2) {
                    for (CardVos cardVos : (List<CardVos>) list2) {
                        CardReporter.reportFiltered(cardVos, data4, "39", "12", secRecAppTabViewHolder.exposurePosition);
                    }
                    ((ItemSecondRecommendCardBinding) binding18).changeContentImage.setVisibility(8);
                    CardReporter.reportChange(data4, "12", secRecAppTabViewHolder.exposurePosition, ResultPageController.appTabPage, "7");
                } else {
                    // A short page or the lack of a next page hides the change button; any cards
                    // beyond one span in the stored list are reported as filtered.
                    if (list2.size() < ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue() || !hasMore) {
                        int intValue2 = ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue();
                        AppRecommendCardRsp secCardData3 = data4.getSecCardData();
                        List<CardVos> cardVos2 = secCardData3 != null ? secCardData3.getCardVos() : null;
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
                    RecyclerView.Adapter adapter = ((ItemSecondRecommendCardBinding) binding18).appRecyclerView.getAdapter();
                    if (adapter != null) {
                        if (adapter instanceof SecRecCardAdapter) {
                            ((SecRecCardAdapter) adapter).cardList = list2;
                        } else if (adapter instanceof TopAppCardIconStyleAdapter) {
                            ((TopAppCardIconStyleAdapter) adapter).cardList = list2;
                        }
                        ((ItemSecondRecommendCardBinding) binding18).appRecyclerView.setItemAnimator(null);
                        // Only the first span-count positions are refreshed, even when the new
                        // list is shorter.
                        adapter.notifyItemRangeChanged(0, ((Number) SecRecAppTabViewHolder.getSpanConfig().getSecond()).intValue());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 19:
                SecRecGameTabViewHolder secRecGameTabViewHolder = (SecRecGameTabViewHolder) obj3;
                ItemInfo secRecGameTabCardData = (ItemInfo) obj2;
                List oldCardData2 = (List) obj;
                int i19 = SecRecGameTabViewHolder.defaultSpanCount;
                NBSActionInstrumentation.onClickEventEnter(view);
                MutableLiveData mutableLiveData3 = ImeStatement.imeState;
                StringHelpers.attachCallbackTo("click ChangeContentBtm", secRecGameTabViewHolder.cardTag());
                // This is the game-tab copy of case 18: the same paging and filtering, with "16"
                // as the tab code and the game package name used for duplicate checks.
                CardReporter.reportChange(secRecGameTabCardData, "16", ++secRecGameTabViewHolder.exposurePosition, ResultPageController.gameTabPage, "0");
                List list3 = (List) secRecGameTabViewHolder.tagAppsProvider.invoke();
                int i20 = secRecGameTabViewHolder.exposurePosition;
                int intValue3 = ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue();
                int startIndex2;
                Pair exposurePage2;
                // The start index works as in case 18; for example, a span of 4 and page 3 starts
                // at card 12.
                if (!oldCardData2.isEmpty() && (startIndex2 = intValue3 * i20) < oldCardData2.size()) {
                    ArrayList remaining = ListUtils.toArrayList(oldCardData2.subList(startIndex2, oldCardData2.size()));
                    ArrayList kept = new ArrayList<>();
                    gameCardLoop:
                    for (Object item : remaining) {
                        CardVos vos = (CardVos) item;
                        vos.setChangeIdx(i20);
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
                    // The same two-card threshold as case 18 decides whether another page exists.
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
                // Fewer than two cards hide the change button and leave the adapter unchanged, as
                // in case 18.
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
                        adapter2.notifyItemRangeChanged(0, ((Number) SecRecGameTabViewHolder.getSpanConfig().getSecond()).intValue());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 20:
                String packageName2 = (String) obj3;
                TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder = (TopAppCardDefStyleViewHolder) obj2;
                AppData2 appData = (AppData2) obj;
                int i21 = TopAppCardDefStyleViewHolder.VIEW_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                LogUtils.INSTANCE.i("TopAppCardDefStyleViewHolder", "click ".concat(packageName2));
                // The holder itself is the coroutine scope, so the work is tied to its lifetime.
                CoroutineLauncher.launch(topAppCardDefStyleViewHolder, null, null, new BindItemCoroutine(topAppCardDefStyleViewHolder, appData, packageName2, null), 3);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 21:
                ValueHolder2 valueHolder22 = (ValueHolder2) obj3;
                LocalItemView localItemView = (LocalItemView) obj2;
                View view2 = (View) obj;
                NBSActionInstrumentation.onClickEventEnter(view2);
                // valueHolder22.value must hold a CrossFileDldButton; it is marked as started from
                // the item before its click runs, and only when it already has a click source.
                ClickSource clickSource = ((CrossFileDldButton) valueHolder22.value).getClickSource();
                if (clickSource != null) {
                    clickSource.fromItem = true;
                }
                ((CrossFileDldButton) valueHolder22.value).performClick();
                // The parent-file handling runs after the button click and takes the captured
                // view, not the clicked one.
                localItemView.performFileClick(view2);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 22:
                UniversalDownloadCardView universalDownloadCardView = (UniversalDownloadCardView) obj3;
                AppInfo appInfo = (AppInfo) obj2;
                String moduleName2 = (String) obj;
                int i22 = UniversalDownloadCardView.CLASS_INIT;
                NBSActionInstrumentation.onClickEventEnter(view);
                InstallerInfo installerInfo = CrossNetworkManager.INSTANCE.getInstallerInfo();
                // Without a connected installer the user sees the network message and nothing is
                // installed or reported.
                if (installerInfo == null || !installerInfo.connected) {
                    ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
                    String disconnectedText = universalDownloadCardView.getContext().getString(R.string.common_network_check_disconnected);
                    ToastUtils2.show(0, disconnectedText);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    Activity activity3 = ActivityUtils.findActivity(universalDownloadCardView.getContext());
                    // A context with no activity ends the click silently.
                    if (activity3 == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    } else {
                        AppInstallAction2 installAction = new AppInstallAction2(universalDownloadCardView, activity3, appInfo, null);
                        CoroutineLauncher.launch(universalDownloadCardView.coroutineScope, null, null, installAction, 3);
                        universalDownloadCardView.reportClick(appInfo.pkgName, moduleName2, "9");
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    }
                }
            case 23:
                HotSearchData data5 = (HotSearchData) obj3;
                HotSearchInfoStrategy hotSearchInfoStrategy = (HotSearchInfoStrategy) obj2;
                HotSearchInfo hotSearchInfo = (HotSearchInfo) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Builds parallel lists from every aggregated entry: its search code, and its code
                // paired with the top tag of its first word. A missing list or tag gives the
                // string "null".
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
                HotWordRecorder.recordClick(hotSearchInfo.reqId, false);
                LogUtils.INSTANCE.i("BaseBindingAdpt", "onAggClick,searchCode:" + valueOf2 + ",codeList:" + arrayList + ",topList:" + arrayList2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_search_code", valueOf2);
                bundle2.putStringArrayList("key_search_list", new ArrayList<>(arrayList));
                bundle2.putParcelableArrayList("key_top_list", new ArrayList<>(arrayList2));
                FragmentActivity activity4 = hotSearchInfoStrategy.fragment.getActivity();
                // The aggregated page opens only when the host is HomeActivity; otherwise the
                // click is recorded and logged but goes nowhere.
                HomeActivity homeActivity = activity4 instanceof HomeActivity ? (HomeActivity) activity4 : null;
                if (homeActivity != null) {
                    homeActivity.showFragment(bundle2, 14, "switchFragmentHotSearchAggregated");
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 24:
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) obj3;
                ViewBinding binding = (ViewBinding) obj2;
                SettingItemBean settingItemBean = (SettingItemBean) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                SettingItemBinding settingItemBinding = (SettingItemBinding) binding;
                Integer num = settingItemBean.itemType;
                View badge = settingItemBinding.badge;
                // Item types 13, 5, 8 and 10 clear their guide badges: search engine, search
                // scope, smart recommend and about. The badge is cleared only while its config
                // show state is 1, and this runs before the double-click check, so even a dropped
                // tap clears it.
                if (num == null || num.intValue() != 13) {
                    if (num == null || num.intValue() != 5) {
                        if (num == null || num.intValue() != 8) {
                            if (num != null && num.intValue() == 10) {
                                GuideConfigStore guideConfigStore = GuideConfigStore.INSTANCE;
                                GuideConfig.GuideConfigItem configItem = guideConfigStore.getConfigItem("aboutMenu");
                                if (configItem != null && configItem.getShowState() == 1) {
                                    badge.setVisibility(8);
                                    guideConfigStore.exposeGuideItem("aboutMenu", configItem, 2);
                                    String styleCode = configItem.getStyleCode();
                                    GuideReporter.reportGuideClick("H10", styleCode == null ? "" : styleCode, "aboutMenu", "0", null, null,
                                            null, 112);
                                    LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                                }
                            }
                        } else {
                            GuideConfigStore guideConfigStore2 = GuideConfigStore.INSTANCE;
                            GuideConfig.GuideConfigItem configItem2 = guideConfigStore2.getConfigItem("smartRecommend");
                            if (configItem2 != null && configItem2.getShowState() == 1) {
                                badge.setVisibility(8);
                                guideConfigStore2.exposeGuideItem("smartRecommend", configItem2, 2);
                                String styleCode2 = configItem2.getStyleCode();
                                GuideReporter.reportGuideClick("H10", styleCode2 == null ? "" : styleCode2, "smartRecommend", "0", null, null,
                                        null, 112);
                                LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                            }
                        }
                    } else {
                        GuideConfigStore guideConfigStore3 = GuideConfigStore.INSTANCE;
                        GuideConfig.GuideConfigItem configItem3 = guideConfigStore3.getConfigItem("searchScope");
                        if (configItem3 != null && configItem3.getShowState() == 1) {
                            badge.setVisibility(8);
                            guideConfigStore3.exposeGuideItem("searchScope", configItem3, 2);
                            String styleCode3 = configItem3.getStyleCode();
                            GuideReporter.reportGuideClick("H10", styleCode3 == null ? "" : styleCode3, "searchScope", "0", null, null, null,
                                    112);
                            LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                        }
                    }
                } else {
                    GuideConfigStore guideConfigStore4 = GuideConfigStore.INSTANCE;
                    GuideConfig.GuideConfigItem configItem4 = guideConfigStore4.getConfigItem("searchEngine");
                    if (configItem4 != null && configItem4.getShowState() == 1) {
                        badge.setVisibility(8);
                        guideConfigStore4.exposeGuideItem("searchEngine", configItem4, 2);
                        String styleCode4 = configItem4.getStyleCode();
                        GuideReporter.reportGuideClick("H10", styleCode4 == null ? "" : styleCode4, "searchEngine", "0", null, null, null,
                                112);
                        LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                    }
                }
                // The item opens only after the double-click and privacy-agreement checks; without
                // agreement the agreement page opens instead.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else if (!MainPageConfigManager.isServiceAgreed()) {
                    settingCardAdapter.openAgreement();
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    if (num == null || num.intValue() != 13) {
                        settingCardAdapter.openItem(settingItemBean, new ArrayList<>());
                    } else {
                        // DR4 or DR5 regions show only the current engine; a DR5 region also runs
                        // the deferred action first.
                        boolean isDr4 = AreaControl.isDr4();
                        DeferredAction deferredAction = new DeferredAction(10);
                        boolean isDr5 = Intrinsics.areEqual(AreaControl.regionCode, "DR5");
                        if (isDr5) {
                            deferredAction.invoke();
                        }
                        boolean singleEngine = isDr4 | isDr5;
                        Context context2 = settingCardAdapter.activity;
                        if (singleEngine) {
                            SearchEngine searchEngine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();
                            // With no current engine, the network message is shown and error "5"
                            // is reported.
                            if (searchEngine == null) {
                                ToastUtils2 toastUtils3 = ToastUtils2.INSTANCE;
                                String string2 = context2.getString(R.string.common_network_check_disconnected);
                                ToastUtils2.show(0, string2);
                                SettingCardAdapter.reportError("5");
                            } else {
                                settingCardAdapter.openItem(settingItemBean, CollectionsKt.listOf(new SearchEngine[]{searchEngine}));
                                SettingCardAdapter.reportError("3");
                            }
                        } else {
                            List list6 = SearchEngineManager.INSTANCE.getLocalSearchEngineList();
                            AppConfig appConfig = AppConfig.INSTANCE;
                            boolean w2 = appConfig.hasLocalEngine();
                            // 1 means the engine list is null or empty.
                            int isEmpty = list6 != null && !list6.isEmpty() ? 0 : 1;
                            int remoteEnabled = appConfig.isRemoteEngineEnabled() && TrackUtils.enabled ? 1 : 0;
                            // The error is shown only when there is no local engine, no remote
                            // list and the remote engine is disabled.
                            if (!w2 && isEmpty != 0 && remoteEnabled == 0) {
                                ToastUtils2 toastUtils4 = ToastUtils2.INSTANCE;
                                String string3 = context2.getString(R.string.common_network_check_disconnected);
                                ToastUtils2.show(0, string3);
                                SettingCardAdapter.reportError("5");
                            } else {
                                // A null list is opened as an empty copy.
                                List engines = list6 != null ? list6 : new ArrayList<>();
                                settingCardAdapter.openItem(settingItemBean, new ArrayList<>(engines));
                                int i26 = list6 != null && !list6.isEmpty() ? 0 : 1;
                                // Reports "3" for remote engines only and "4" for a local engine
                                // only; when both or neither are present nothing is reported.
                                if (!w2 && i26 == 0) {
                                    SettingCardAdapter.reportError("3");
                                } else if (w2 && i26 != 0) {
                                    SettingCardAdapter.reportError("4");
                                }
                            }
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 25:
                DldListAdapter dldListAdapter = (DldListAdapter) obj3;
                String str9 = (String) obj2;
                CheckBox checkBox3 = (CheckBox) obj;
                if (dldListAdapter != null) {
                    boolean isChecked5 = checkBox3.isChecked();
                    DldListViewModel dldViewModel = dldListAdapter.viewModel;
                    if (isChecked5) {
                        // Same selection rule as case 5, keyed by the string id.
                        dldViewModel.selectedIds.add(str9);
                    } else {
                        dldViewModel.selectedIds.remove(str9);
                    }
                }
                if (dldListAdapter != null) {
                    ClickCallback callback3 = dldListAdapter.itemClickCallback;
                    if (callback3 != null) {
                        callback3.invoke();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            default:
                DldListAdapter dldListAdapter2 = (DldListAdapter) obj3;
                CheckBox checkBox4 = (CheckBox) obj2;
                IFile iFile = (IFile) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                DldListViewModel dldViewModel2;
                // When everything is selected, a tap toggles the checkbox instead of opening the
                // file.
                if (dldListAdapter2 != null && (dldViewModel2 = dldListAdapter2.viewModel) != null && dldViewModel2.isAllSelected) {
                    checkBox4.performClick();
                } else if (iFile instanceof FileDldWebImg) {
                    Context appContext = AppContextHolder2.getAppContext();
                    FileDldWebImg fileDldWebImg = (FileDldWebImg) iFile;
                    if (FileUtils3.isUriExists(appContext, fileDldWebImg.getUrl())) {
                        if (dldListAdapter2 != null) {
                            String url = fileDldWebImg.getUrl();
                            WebImgShowFragment fragment = new WebImgShowFragment();
                            // The fragment was just created, so this check does not block showing
                            // it.
                            if (!fragment.isStateSaved()) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("imgUrl", url);
                                fragment.setArguments(bundle3);
                                Activity hostActivity2 = ActivityUtils.findActivity(dldListAdapter2.getContext());
                                if (hostActivity2 instanceof FragmentActivity) {
                                    FragmentManager supportFragmentManager = ((FragmentActivity) hostActivity2)
                                            .getSupportFragmentManager();
                                    fragment.show(supportFragmentManager, "WebImgShowFragment");
                                }
                            }
                        }
                    } else {
                        // A missing file shows the deleted message and removes its download task
                        // on the IO dispatcher.
                        if (dldListAdapter2 != null) {
                            Context context1 = dldListAdapter2.getContext();
                            if (context1 != null) {
                                ToastUtils2 toastUtils5 = ToastUtils2.INSTANCE;
                                String deletedText = context1.getString(R.string.file_deleted);
                                ToastUtils2.show(0, deletedText);
                            }
                        }
                        if (dldListAdapter2 != null) {
                            List taskIds = CollectionsKt.listOf(fileDldWebImg.getTaskId());
                            DldListViewModel dldViewModel3 = dldListAdapter2.viewModel;
                            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(dldViewModel3);
                            DispatcherPool dispatcherPool = DispatcherRegistry.DEFAULT;
                            CoroutineLauncher.launch(viewModelScope, AppDispatchers.io, null, new RemoveTasksCoroutine(taskIds, null), 2);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
