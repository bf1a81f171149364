/*
 * Routes a view tap to one of several handlers, chosen by the integer kind fixed at construction.
 * Each handler casts the three captured objects to its own types, so whoever builds the listener
 * must pass them in the order that kind expects. The handlers cover a dialog checkbox, history and
 * download-list selection, opening an app suggestion, banner ad click tracking, a floor retry,
 * file items, an install card and settings rows. Most handlers bracket their work with
 * NBSActionInstrumentation enter and exit calls. Kinds that have no case of their own run the
 * download-list file handler under default.
 */
package unnamed;


import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.appinstaller.entity.AppInfo;
import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.web.domain.model.FileDldWebImg;
import com.hihonor.search.feature.web.domain.model.IFile;
import com.hihonor.search.feature.web.presentation.WebImgShowFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

/**
 * Shared click listener; {@code caseId} selects the handler and the three captured objects are its arguments.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Kind selector matched in onClick against 0, 4, 7, 8, 10, 12, 15, 21, 22, 24 and 25. Any
     * other value runs the default branch, so a mistyped kind does not fail; it runs the file
     * handler on the wrong objects.
     */
    public final int caseId;
    /**
     * Captured arguments. onClick reads them back under the locals obj3, obj2 and obj (first,
     * second, third). Nothing checks their types up front, so a wrong order only shows up as a
     * ClassCastException when the view is tapped.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given, with no null checks. Each case decides what null means: kinds
     * 7 and 25 and the default case skip work when the adapter is null, while the others
     * dereference their objects directly.
     */
    public MultiClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Reads the kind once and dispatches through the switch. Each case ends with break, so no
     * handler falls through into the next one's casts.
     */
    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        // The local names run opposite to the fields: obj is third, obj2 is second and obj3 is
        // first. Keep this mapping in mind when reading the casts in each case.
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // The log upload list's delete tap (SwipeRecyclerViewAdapter, which nothing creates) is
                // in MultiClickListenerLibraryCopies.
                throw new IllegalStateException("MultiClickListener kind 0 is not built");
            case 4:
                ValueHolder2 valueHolder2 = (ValueHolder2) obj3;
                HwCheckBox hwCheckBox = (HwCheckBox) obj2;
                AiThenAskDialog aiThenAskDialog = (AiThenAskDialog) obj;
                int i2 = AiThenAskDialog.initialValue;
                // Opens the instrumentation bracket for this tap. Each handler that calls
                // onClickEventEnter calls onClickEventExit on every path before its break,
                // including the early exits.
                NBSActionInstrumentation.onClickEventEnter(view);
                // Stores the checkbox state as the text "1" or "0" in the holder that was shared
                // with whoever built this listener. The holder therefore reflects the last tap,
                // not the initial state.
                String str = hwCheckBox.isChecked() ? "1" : "0";
                valueHolder2.value = str;
                int i3 = aiThenAskDialog.dialogType;
                // The same checked state is persisted under exactly one key. Dialog type 0 writes
                // the LLM config switch key, and every other dialog type writes the stop-ask key.
                if (i3 == 0) {
                    AppConfigSwitch appConfigSwitch = AppConfigSwitch.AI_SHORTCUT_CACHE;
                    boolean isChecked = hwCheckBox.isChecked();
                    appConfigSwitch.putValue("key_switch_ai_switch_llm_config", Boolean.valueOf(isChecked));
                } else {
                    AppConfigSwitch appConfigSwitch2 = AppConfigSwitch.AI_SHORTCUT_CACHE;
                    boolean isChecked2 = hwCheckBox.isChecked();
                    appConfigSwitch2.putValue("key_switch_ai_stop_ask_config", Boolean.valueOf(isChecked2));
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 7:
                AiSoHistoryAdapter aiHistoryAdapter = (AiSoHistoryAdapter) obj3;
                AiHistoryItem aiHistoryItem = (AiHistoryItem) obj2;
                CompoundButton hwCheckBox2 = (com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox) obj;
                // A null adapter skips both the selection update and the notify. The id is added
                // or removed before notifySelectionChanged, so the redraw sees the new selection
                // set.
                if (aiHistoryAdapter != null) {
                    boolean isChecked4 = hwCheckBox2.isChecked();
                    long j = aiHistoryItem.id;
                    AiHistoryViewModel aiHistoryViewModel = aiHistoryAdapter.viewModel;
                    if (isChecked4) {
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
                    // Without a package text the tap ends here: nothing is opened, no position is
                    // recorded and nothing is reported.
                    if (suggestText2 == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    }
                    FragmentActivity activity = appCardAdapter.activity;
                    // Three routes. With the flag off, the tap goes through the privacy jump with
                    // the package under "app_sug_pkg". With type 0, the app opens directly, and a
                    // null app type becomes -1. Any other type only hides the keyboard and logs.
                    // The last two routes also record the holder's layout position.
                    if (!AnimFeatureFlags.enabled) {
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app " + suggestText2 + ": from local");
                        String TAG = InvalidClickHelper.TAG;
                        InvalidClickHelper.hideKeyboard(activity, new ImeCloseParam("hideJumpAppSoft"));
                        com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager jumpManager = com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance();
                        FragmentActivity activity2 = appCardAdapter.activity;
                        Bundle bundle = new Bundle();
                        bundle.putString("app_sug_pkg", suggestText2);
                        jumpManager.privacyJumpByName("AgreementActivity", true, activity2, null, "H00", bundle);
                    } else if (suggestData.getType() == 0L) {
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app : from brain");
                        float iconScale2 = AppCardAdapter.ICON_SCALE;
                        Integer appType = suggestData.getAppType();
                        AppSearchHelper.openApp(activity, appType != null ? appType.intValue() : -1, suggestText2);
                        SugPosRecordStore.recordPosClick(holder.getLayoutPosition());
                    } else {
                        String TAG2 = InvalidClickHelper.TAG;
                        InvalidClickHelper.hideKeyboard(activity, new ImeCloseParam("hideJumpAppSoft"));
                        LogUtils.INSTANCE.i("AppCardAdpt", "click open app " + suggestText2 + ": from ad");
                        SugPosRecordStore.recordPosClick(holder.getLayoutPosition());
                    }
                    // All three routes reach this reporting. The local tag store gets the item
                    // click with the holder's absolute adapter position, then the tracker event
                    // goes out with the parameters the adapter fills into the map.
                    Lazy lazyValue3 = LocalTagStore.lazyFlag5;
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
            case 10:
                BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) obj3;
                PictureTextExpressAdWrapper adWrapper = (PictureTextExpressAdWrapper) obj2;
                BannerInfo data2 = (BannerInfo) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                // A tap that ClickThrottle flags as fast for this view with 300 is logged and
                // dropped before any ad state is read or tracked.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("ABannerAdpt", "itemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    int i10 = bannerAdViewHolder.getBinding().btnDownload.getState();
                    BaseExpressAd baseExpressAd = adWrapper.expressAd;
                    boolean adInstalled = PackageUtils.isPackageInstalled(baseExpressAd != null ? baseExpressAd.getAppPackage() : null);
                    // The click code sent to tracking. An installed package always gives "8".
                    // Otherwise the download button state decides: for example, state 1 gives
                    // "11", 2 gives "12", 4 keeps "8", 5 gives "27", and any other state, such as
                    // 3, gives "10".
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
                    int i11 = bannerAdViewHolder.getColumnIndex();
                    // Sends the banner data, the holder's column index and the chosen code
                    // together as one ad-click record.
                    BannerTracker.trackAdClick(data2, i11, str6);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                }
            case 12:
                FeedCardClickHandler singleFeedViewHolder2 = (FeedCardClickHandler) obj3;
                HomeFeed homeFeed2 = (HomeFeed) obj2;
                FeedSingleUpimgDowntextBinding feedSingleUpimgDowntextBinding = (FeedSingleUpimgDowntextBinding) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 15:
                FloorLoadState newStatus = (FloorLoadState) obj3;
                FloorDecorAdapter floorDecorAdapter = (FloorDecorAdapter) obj2;
                LoadingItemBinding loadingItemBinding = (LoadingItemBinding) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Only a tap on the ERROR state retries; any other state just passes through the
                // instrumentation. The row switches to LOADING at once, and the retry runnable is
                // posted on the view to run 300 ms later.
                if (newStatus == FloorLoadState.ERROR) {
                    FloorDecorAdapter.updateStatus(loadingItemBinding, FloorLoadState.LOADING);
                    view.postDelayed(new FloorRetryRunnable(floorDecorAdapter, 0), 300L);
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 21:
                ValueHolder2 valueHolder22 = (ValueHolder2) obj3;
                LocalItemView localItemView = (LocalItemView) obj2;
                View view2 = (View) obj;
                // Instrumentation here is given the captured view, not the view that was tapped.
                NBSActionInstrumentation.onClickEventEnter(view2);
                // The button's click source is marked fromItem before performClick. The flag is
                // therefore already set when the button's own click runs, and the row's file click
                // follows after it.
                ClickSource clickSource = ((CrossFileDldButton) valueHolder22.value).getClickSource();
                if (clickSource != null) {
                    clickSource.fromItem = true;
                }
                ((CrossFileDldButton) valueHolder22.value).performClick();
                localItemView.performFileClick(view2);
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 22:
                UniversalDownloadCardView universalDownloadCardView = (UniversalDownloadCardView) obj3;
                AppInfo appInfo = (AppInfo) obj2;
                String moduleName2 = (String) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                CrossNetworkManager.NetworkState installerInfo = CrossNetworkManager.INSTANCE.getNetworkState();
                // A null network state counts as disconnected: the user gets the disconnected
                // toast and no install starts.
                if (installerInfo == null || !installerInfo.isConnected) {
                    ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
                    String disconnectedText = universalDownloadCardView.getContext().getString(R.string.common_network_check_disconnected);
                    ToastUtils2.show(0, disconnectedText);
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    Activity activity3 = ActivityUtils.findActivity(universalDownloadCardView.getContext());
                    // With no activity found from the card's context, the tap ends silently, with
                    // no toast and no report.
                    if (activity3 == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    } else {
                        AppInstallAction2 installAction = new AppInstallAction2(universalDownloadCardView, activity3, appInfo, null);
                        // The install action runs in the card's own coroutine scope. The click
                        // report with code "9" is sent right after the launch call, using the
                        // app's package name and the captured module name.
                        CoroutineLauncher.launch(universalDownloadCardView.getScope(), null, null, installAction, 3);
                        universalDownloadCardView.reportClick(appInfo.getPkgName(), moduleName2, "9");
                        NBSActionInstrumentation.onClickEventExit();
                        break;
                    }
                }
            case 24:
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) obj3;
                ViewBinding binding = (ViewBinding) obj2;
                SettingItemBean settingItemBean = (SettingItemBean) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                SettingItemBinding settingItemBinding = (SettingItemBinding) binding;
                Integer num = settingItemBean.itemId;
                View badge = settingItemBinding.badge;
                // Item ids 13, 5, 8 and 10 clear their guide badges: search engine, search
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
                                    badge.setVisibility(View.GONE);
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
                                badge.setVisibility(View.GONE);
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
                            badge.setVisibility(View.GONE);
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
                        badge.setVisibility(View.GONE);
                        guideConfigStore4.exposeGuideItem("searchEngine", configItem4, 2);
                        String styleCode4 = configItem4.getStyleCode();
                        GuideReporter.reportGuideClick("H10", styleCode4 == null ? "" : styleCode4, "searchEngine", "0", null, null, null,
                                112);
                        LiveEventBus.INSTANCE.get("GuideConfigSettingChange", String.class).post("GuideConfigSettingChange");
                    }
                }
                // The badge step above has already run at this point. When allowClick returns
                // true, the handler ends here; otherwise it goes on to the agreement check.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else if (!MainPageConfigManager.isServiceAgreed()) {
                    settingCardAdapter.openAgreement();
                    NBSActionInstrumentation.onClickEventExit();
                    break;
                } else {
                    // Rows other than 13 open with an empty engine list. Row 13 builds its list
                    // from the region and engine checks below.
                    if (num == null || num.intValue() != 13) {
                        settingCardAdapter.openItem(settingItemBean, new ArrayList<>());
                    } else {
                        boolean isDr4 = AreaControl.isDr4();
                        // The DR5 check's default action, as AreaControl's runIfDr1..4 take
                        // DialogFactory 11 to 14: it does nothing.
                        DialogFactory deferredAction = new DialogFactory(15);
                        // areEqual compares the region code without failing on null; a null region
                        // simply does not count as DR5.
                        boolean isDr5 = Intrinsics.areEqual(AreaControl.regionCode, "DR5");
                        if (isDr5) {
                            deferredAction.invoke();
                        }
                        // Non-short-circuit OR. Both region checks have already run, and either
                        // one limits the page to the current engine only.
                        boolean singleEngine = isDr4 | isDr5;
                        Context context2 = settingCardAdapter.activity;
                        if (singleEngine) {
                            // Single-engine regions need a current engine. Without one, the user
                            // sees the disconnected toast and error code "5" is reported. With
                            // one, the page opens with a one-element list and code "3" is
                            // reported.
                            SearchEngine searchEngine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();
                            if (searchEngine == null) {
                                ToastUtils2 toastUtils3 = ToastUtils2.INSTANCE;
                                String string2 = context2.getString(R.string.common_network_check_disconnected);
                                ToastUtils2.show(0, string2);
                                SettingCardAdapter.reportError("5");
                            } else {
                                settingCardAdapter.openItem(settingItemBean, new ArrayList<>(CollectionsKt.listOf(new SearchEngine[]{searchEngine})));
                                SettingCardAdapter.reportError("3");
                            }
                        } else {
                            List list6 = SearchEngineManager.INSTANCE.getLocalSearchEngineList();
                            AppConfig appConfig = AppConfig.INSTANCE;
                            boolean w2 = appConfig.isSwitchAiSearchRemote();
                            // The engine page's three parts: the AI search switch (w2), the
                            // engine list, and the AI engine list (shown while AI engines exist and
                            // tracking is disabled, as SearchEngineActivity shows it).
                            // 1 means the engine list is null or empty.
                            int isEmpty = list6 != null && !list6.isEmpty() ? 0 : 1;
                            // Counts as 1 only when AI engines are supported and search tracking
                            // is disabled; otherwise 0.
                            int remoteEnabled = Constant.isAiEngineSupported() && SearchTrackUtil.trackDisabled ? 1 : 0;
                            // The page is refused only when all three parts would be empty. For
                            // example, switch off, list empty and remoteEnabled 0 shows the toast
                            // and reports "5". The same case with remoteEnabled 1 opens the page.
                            if (!w2 && isEmpty != 0 && remoteEnabled == 0) {
                                ToastUtils2 toastUtils4 = ToastUtils2.INSTANCE;
                                String string3 = context2.getString(R.string.common_network_check_disconnected);
                                ToastUtils2.show(0, string3);
                                SettingCardAdapter.reportError("5");
                            } else {
                                // A null list becomes an empty one, and the page always gets its
                                // own ArrayList copy of the engines.
                                List engines = list6 != null ? list6 : new ArrayList<>();
                                settingCardAdapter.openItem(settingItemBean, new ArrayList<>(engines));
                                // Same test as isEmpty. With the switch off and engines present,
                                // "3" is reported. With the switch on and no engines, "4" is
                                // reported. With the switch on and engines present, or switch off,
                                // no engines and remoteEnabled 1, nothing is reported.
                                int i26 = list6 != null && !list6.isEmpty() ? 0 : 1;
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
                // Mirrors the history selection above, but keyed by task id strings. The set
                // changes before onItemChecked, and a null adapter skips both steps.
                if (dldListAdapter != null) {
                    boolean isChecked5 = checkBox3.isChecked();
                    FileDownloadViewModel dldViewModel = dldListAdapter.viewModel;
                    if (isChecked5) {
                        dldViewModel.selectedTaskIds.add(str9);
                    } else {
                        dldViewModel.selectedTaskIds.remove(str9);
                    }
                }
                if (dldListAdapter != null) {
                    dldListAdapter.onItemChecked();
                }
                NBSActionInstrumentation.onClickEventExit();
                break;
            default:
                DldListAdapter dldListAdapter2 = (DldListAdapter) obj3;
                CheckBox checkBox4 = (CheckBox) obj2;
                IFile iFile = (IFile) obj;
                NBSActionInstrumentation.onClickEventEnter(view);
                FileDownloadViewModel dldViewModel2;
                // In all-selected mode, a tap on the row is forwarded to the checkbox, toggling it
                // instead of opening the file. A null adapter or view model falls through to the
                // file check.
                if (dldListAdapter2 != null && (dldViewModel2 = dldListAdapter2.viewModel) != null && dldViewModel2.isAllSelected) {
                    checkBox4.performClick();
                } else if (iFile instanceof FileDldWebImg) {
                    Context appContext = AppContextHolder2.getAppContext();
                    FileDldWebImg fileDldWebImg = (FileDldWebImg) iFile;
                    // If the image's URI still exists, a viewer fragment opens with the URL under
                    // "imgUrl". Otherwise the file is treated as deleted.
                    if (FileUtils3.isUriExists(appContext, fileDldWebImg.getUrl())) {
                        if (dldListAdapter2 != null) {
                            String url = fileDldWebImg.getUrl();
                            WebImgShowFragment fragment = new WebImgShowFragment();
                            if (!fragment.isStateSaved()) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("imgUrl", url);
                                fragment.setArguments(bundle3);
                                Activity hostActivity2 = ActivityUtils.findActivity(dldListAdapter2.getContext());
                                // The viewer is shown only when the adapter's context leads to a
                                // FragmentActivity; any other host leaves the tap without visible
                                // effect.
                                if (hostActivity2 instanceof FragmentActivity) {
                                    FragmentManager supportFragmentManager = ((FragmentActivity) hostActivity2)
                                            .getSupportFragmentManager();
                                    fragment.show(supportFragmentManager, "WebImgShowFragment");
                                }
                            }
                        }
                    } else {
                        // For a deleted image, the user gets the file-deleted toast when a context
                        // exists. The task is then removed through a single-element id list on the
                        // IO dispatcher, within the view model's scope.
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
                            FileDownloadViewModel dldViewModel3 = dldListAdapter2.viewModel;
                            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(dldViewModel3);
                            CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new RemoveTasksCoroutine(taskIds, null), 2);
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
