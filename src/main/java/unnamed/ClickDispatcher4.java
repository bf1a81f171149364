/*
 * Routes clicks for several list adapters through one listener, choosing the behaviour by the
 * integer type fixed at construction and casting the stored target to match. Each handler acts on
 * the item at the stored position: deleting a file entry, calling or messaging a contact,
 * switching tabs in hot-search pagers, or selecting a search engine, persisting it and reporting
 * the choice. Every branch except type 2 wraps its work in instrumentation enter and exit calls.
 * The two engine branches share the defaultFlag local, which stays empty unless the engine's
 * isDefault value is present.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.android.support.adapter.FileListAdapter;
import com.hihonor.android.support.adapter.LogUploadDeviceAdapter;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.squareup.moshi.JsonAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 2, 6, 7, 8 and 9 have their own handlers, and any other value
     * falls to the default, which treats target as SearchEngineAdapter2.
     */
    public final int type;
    /**
     * Index of the clicked item, passed to the adapter or used to look up its list; lookups use
     * ListUtils.getOrNull, so an out-of-range index gives null and the branch skips its work.
     */
    public final int position;
    /**
     * Adapter the handler acts on, cast to whatever type the branch expects, so pairing it with
     * the wrong type value throws ClassCastException at click time.
     */
    public final Object target;

    public ClickDispatcher4(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactDialogAdapter contactCardAdapter;
        AggTagAdapter aggregatedTabAdapter;
        HotSearchTagAdapter hotSearchTagAdapter;
        SearchEngineAdapter searchEngineAdapter;
        SearchEngineAdapter2 engineListAdapter;
        // Used by both engine branches: it stays empty unless the engine's isDefault is non-null,
        // for example isDefault 1 gives "1".
        String defaultFlag = "";
        String noCode = null;
        int position = this.position;
        switch (this.type) {
            case 2:
                // The only branch without the instrumentation bracket, because deletion is handled
                // entirely by the adapter.
                FileListAdapter.onDeleteItemClick((FileListAdapter) this.target, position, view);
                return;
            case 6:
                NBSActionInstrumentation.onClickEventEnter(view);
                contactCardAdapter = (ContactDialogAdapter) this.target;
                // The dialog is dismissed before the intent is built, so it closes even if the
                // launch below fails.
                contactCardAdapter.dialog.dismiss();
                ArrayList contactItems = contactCardAdapter.items;
                int count = contactCardAdapter.modeFlag;
                String uriText = "smsto:";
                // A modeFlag of 1 means a call: a tel: URI with the choose-subscription action;
                // any other value sends an SMS using smsto: and SENDTO.
                if (count == 1) {
                    SuggestData2 phoneItem = (SuggestData2) ListUtils.getOrNull(position, contactItems);
                    uriText = StringUtils3.concat("tel:", phoneItem != null ? phoneItem.phoneNumber : null);
                } else {
                    SuggestData2 smsItem = (SuggestData2) ListUtils.getOrNull(position, contactItems);
                    uriText = StringUtils3.concat(uriText, smsItem != null ? smsItem.phoneNumber : null);
                }
                Uri uri = Uri.parse(uriText);
                String action = count == 1 ? "com.android.contacts.action.CHOOSE_SUB" : "android.intent.action.SENDTO";
                Intent colonInputIntent = new Intent(action);
                colonInputIntent.setData(uri);
                try {
                    CopyOnWriteArrayList activities = ActivityStack.activities;
                    androidx.activity.ComponentActivity currentActivity = ActivityStack.getTopComponentActivity();
                    // The launch happens only when a ComponentActivity is on the stack; without
                    // one nothing starts, but the history entry may still be written.
                    if (currentActivity != null) {
                        ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, colonInputIntent, currentActivity, 0, 0, 0, false, false, null, null, null, 1020);
                    }
                    // The cancelable flag decides whether a contacts-search history entry is
                    // recorded.
                    if (contactCardAdapter.cancelable) {
                        SearchHistoryUtil.Companion.getHistoryLazy().getValue().update(new HistoryBean(contactCardAdapter.context.getString(R.string.title_search_contact), "", true, "com.hihonor.contacts", false, false, false, 5));
                    }
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("ContactCardAdapter", e.toString());
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 7:
                NBSActionInstrumentation.onClickEventEnter(view);
                aggregatedTabAdapter = (AggTagAdapter) this.target;
                // Tab selection updates first, then the fragment's pager jumps to the same
                // position without smooth scrolling.
                aggregatedTabAdapter.checkTagSelect(position);
                HotAggregatedFragmentHolder tabClickListener = aggregatedTabAdapter.fragmentHolder;
                if (tabClickListener != null) {
                    HotAggregatedFragment hotAggregatedFragment = tabClickListener.fragment;
                    hotAggregatedFragment.hiddenFlag = false;
                    HotAggregatedBinding binding = hotAggregatedFragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager2 = binding.viewPager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(position, false);
                        }
                    }
                    // A switch event is reported only when the view model's hot list has an item
                    // at this position.
                    List hotList = (List) hotAggregatedFragment.getAggregateViewModel().hotList.getValue();
                    if (hotList != null) {
                        IHotSearch iHotSearch = (IHotSearch) ListUtils.getOrNull(position, hotList);
                        if (iHotSearch != null) {
                            HotSearchExposureTracker.INSTANCE.reportSwitchEvent(iHotSearch, "0");
                        }
                    }
                }
                LogUtils.INSTANCE.i("AggTagAdapter", CommonUtils.concatInt("viewpager clickTag notify updateFragment position=", position));
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 8:
                NBSActionInstrumentation.onClickEventEnter(view);
                hotSearchTagAdapter = (HotSearchTagAdapter) this.target;
                MutableLiveData sharedLiveData = ImeStatement.sharedLiveData;
                CopyOnWriteArrayList activityList = ActivityStack.activities;
                // The soft keyboard on the top activity is closed before the tag switch.
                AppSearchHelper.closeKeyboard(ActivityStack.getTopComponentActivity(), new ImeCloseParam("hideClickFeedsTagSoft"));
                hotSearchTagAdapter.selectTag(position);
                ViewPagerHolder viewPagerHolder = hotSearchTagAdapter.viewPagerHolder;
                if (viewPagerHolder != null) {
                    HotSearchIndicatorViewPager hotSearchIndicatorViewPager = viewPagerHolder.viewPager;
                    // Same tab within the current round of the looping pager
                    int targetIndex = hotSearchIndicatorViewPager.getCurrentIndex() - hotSearchIndicatorViewPager.getCurrentIndex() % hotSearchIndicatorViewPager.getPageCount() + position;
                    // Example: with page count 3 and current index 7, the base is 7 - 1 = 6, so
                    // position 0 targets 6, position 1 targets 7 and does nothing, and position 2
                    // targets 8. Exposure is reported only when the page actually changes.
                    if (targetIndex != hotSearchIndicatorViewPager.getCurrentIndex()) {
                        hotSearchIndicatorViewPager.reportExposure(position, "0");
                        hotSearchIndicatorViewPager.getViewPager().setCurrentItem(targetIndex, false);
                        hotSearchIndicatorViewPager.updateIndicatorView();
                    }
                }
                LogUtils.INSTANCE.i("HotSearchTagAdapter", CommonUtils.concatInt("viewpager clickTag notify updateFragment position=", position));
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 9:
                NBSActionInstrumentation.onClickEventEnter(view);
                searchEngineAdapter = (SearchEngineAdapter) this.target;
                SearchEngine webAiEngine = (SearchEngine) ListUtils.getOrNull(position, searchEngineAdapter.dataList);
                if (webAiEngine != null) {
                    String code = webAiEngine.getCode();
                    SearchEngine currentWebAiEngine = searchEngineAdapter.selectedEngine;
                    // Engines are compared by code. With no selected engine the comparison is
                    // against null, so any engine with a non-null code counts as a change, and
                    // clicking the selected engine again does nothing.
                    if (!Intrinsics.areEqual(code, currentWebAiEngine != null ? currentWebAiEngine.getCode() : noCode)) {
                        int oldPosition = searchEngineAdapter.selectedPosition;
                        // The old and new rows are refreshed only when a prior selection index
                        // exists; with a negative selectedPosition neither row is notified here.
                        if (oldPosition >= 0) {
                            searchEngineAdapter.notifyItemChanged(oldPosition);
                            searchEngineAdapter.notifyItemChanged(position);
                        }
                        searchEngineAdapter.selectedEngine = webAiEngine;
                        // The choice is held in a soft reference, then its code and its full JSON
                        // are stored under separate keys, with a null code or JSON stored as an
                        // empty string.
                        SearchEngineManager.webEngineRef = new SoftReference<>(webAiEngine);
                        MmkvStore multiTypeHolder = AppConfig.INSTANCE;
                        String code2 = webAiEngine.getCode();
                        if (code2 == null) {
                            code2 = "";
                        }
                        multiTypeHolder.putValue("key_web_ai_user_engine_code", code2);
                        MmkvStore multiTypeHolder2 = AppConfig.INSTANCE;
                        JsonAdapter webAiAdapter = MoshiHolder.moshi.adapter(SearchEngine.class);
                        String json = webAiAdapter.toJson(webAiEngine);
                        multiTypeHolder2.putValue("key_web_ai_engine_current_obj", json != null ? json : "");
                        Tracker2 webAiTracker = Tracking.tracker;
                        // The report parameters mark this as a webAI engine choice; a null name or
                        // code becomes an empty string.
                        Pair[] webAiParams = new Pair[5];
                        webAiParams[0] = new Pair("tp_id", "H33");
                        webAiParams[1] = new Pair("search_engine_type", "webAI");
                        String name = webAiEngine.getName();
                        if (name == null) {
                            name = "";
                        }
                        webAiParams[2] = new Pair("search_engine_name", name);
                        String code3 = webAiEngine.getCode();
                        webAiParams[3] = new Pair("search_engine_code", code3 != null ? code3 : "");
                        Integer isDefault = webAiEngine.isDefault();
                        if (isDefault != null) {
                            String defaultText = isDefault.toString();
                            if (defaultText != null) {
                                defaultFlag = defaultText;
                            }
                        }
                        webAiParams[4] = new Pair("is_default", defaultFlag);
                        webAiTracker.report("881301010010", kotlin.collections.MapsKt.mapOf(webAiParams));
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                engineListAdapter = (SearchEngineAdapter2) this.target;
                // Same flow as case 9 but for web engines: items are matched by id instead of
                // code, and persistence goes to shared preferences.
                SearchEngine webEngine = ListUtils.getOrNull(position, engineListAdapter.engines);
                if (webEngine != null) {
                    Integer id = webEngine.getId();
                    SearchEngine currentWebEngine = engineListAdapter.selectedEngine;
                    if (!Intrinsics.areEqual(id, currentWebEngine != null ? currentWebEngine.getId() : null)) {
                        int previousPosition = engineListAdapter.selectedPosition;
                        if (previousPosition >= 0) {
                            engineListAdapter.notifyItemChanged(previousPosition);
                            engineListAdapter.notifyItemChanged(position);
                        }
                        engineListAdapter.selectedEngine = webEngine;
                        LogUtils.INSTANCE.i("SearchEngineMgr", "saveUserSearchEngine");
                        // The cached user engine reference is cleared, then the engine is written
                        // as JSON into the config preferences file.
                        SearchEngineManager.userEngineRef = null;
                        JsonAdapter userEngineAdapter = MoshiHolder.moshi.adapter(SearchEngine.class);
                        String userEngineJson = userEngineAdapter.toJson(webEngine);
                        SpUtils.putString(AppContextHolder2.getAppContext(), "config_sp_file", "key_user_search_engine", userEngineJson == null ? "" : userEngineJson);
                        Tracker2 tracker2 = Tracking.tracker;
                        String engineName = webEngine.getName();
                        String engineCode = webEngine.getCode();
                        Integer isDefaultValue = webEngine.isDefault();
                        if (isDefaultValue != null) {
                            String defaultValueText = isDefaultValue.toString();
                            if (defaultValueText != null) {
                                defaultFlag = defaultValueText;
                            }
                        }
                        // Same report event as case 9, with engine type web.
                        Pair[] params = {new Pair("tp_id", "H33"), new Pair("search_engine_type", "web"), new Pair("search_engine_name", engineName == null ? "" : engineName), new Pair("search_engine_code", engineCode == null ? "" : engineCode), new Pair("is_default", defaultFlag)};
                        tracker2.report("881301010010", kotlin.collections.MapsKt.mapOf(params));
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
