/*
 * Wires a home activity's search box to three view models. LockViewModel holds the current search
 * and local match results, ResultViewModel2 takes online fetch intents, and AgreementState
 * supplies the enabled flag. A search arrives through onSearchSubmitted (button or area click),
 * performSearch (text to search), setSearchEnabled (a deep-link URI on the activity intent) or
 * onDarkWordClicked (words from launcherService or hiboard). Each path updates
 * localMatchViewModel.currentSearch and then decides whether to fetch local or online data, switch
 * fragments through showFragment and report through SearchTrackUtil. The queryFrom value of
 * currentSearch steers most later branches, and searchViewCallback is cast to HomeActivity
 * throughout, so it must be one.
 */
package unnamed;

import kotlinx.coroutines.Job;

import com.hihonor.search.base.listener.NetworkStateManager;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.NetWorkNoticeTipView;
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：复杂的老页面
 */
public final class OldPagePresenter extends SearchController {

    /**
     * Holds currentSearch, the local result lists and the request flags; the queryFrom value of
     * currentSearch selects the branches in performSearch.
     */
    public final LockViewModel localMatchViewModel;
    /**
     * Receives FetchOnlineData intents; its isReady() gates many steps here, and its pendingQuery
     * and aiTabEnabled are written on each search and reset in onResume.
     */
    public final ResultViewModel2 resultViewModel;
    /**
     * Only its isLoading field is read, by isSearchEnabled.
     */
    public final AgreementState agreementState;
    /**
     * Built in the constructor but attached only in startInitJob, to the distinct values of
     * searchResultPublic.
     */
    public final SearchResultObserver resultObserver;

    public boolean pendingFlag;

    /**
     * Every observer uses the activity as lifecycle owner, so LiveData stops delivering to it once
     * the activity is destroyed.
     */
    public OldPagePresenter(HomeActivity activity, WebDetailOpenInterceptor webDetailOpenInterceptor, ImeSearchController mImeAnimator, SearchViewCallback searchViewCallback, final PrivacyLifecycle privacyLife) {
        super(activity, webDetailOpenInterceptor, mImeAnimator, searchViewCallback, privacyLife);

        localMatchViewModel = StringFormatter.obtainViewModel(activity, LockViewModel.class);
        resultViewModel = StringFormatter.obtainViewModel(activity, ResultViewModel2.class);
        agreementState = StringFormatter.obtainViewModel(activity, AgreementState.class);
        localMatchViewModel.getSuggestions().observe(activity, firstTaskHandler);
        // secondTaskHandler is removed again in onStop.
        homeViewModel.searchStageView.observe(activity, secondTaskHandler);
        resultViewModel.aiTagIdState.observe(activity, thirdTaskHandler);

        // Created after the view models because it is given this presenter.
        resultObserver = new SearchResultObserver(activity, this, searchViewCallback);
    }

    @Override
    public final void onPageEvent(long viewPagerIndex, String eventType) {
        resultViewModel.updateAiTagSelected(-1L, eventType);
    }

    /**
     * Only logs and stores the flag. performSearch and onResume also write aiTabEnabled directly.
     */
    public final void setClickAi(boolean isClickAI) {
        LogUtils.INSTANCE.i("ResultVM", StringFormat.concat("setClickAI ", isClickAI));
        resultViewModel.aiTabEnabled = isClickAI;
    }

    /**
     * Does nothing unless the activity's showPosition is 2. At position 2 it sends an online fetch
     * for searchText, tagged with the tracker session id and the from value, and records the text
     * in search history. setSearchEnabled passes "9" and onDarkWordClicked passes "8".
     */
    public final void updateResultPage(String searchText, String from) {
        LogUtils.INSTANCE.i("OldPagePresenter", "updateResultPage: " + searchViewCallback + ".getCurrentShowPosition()");
        if (((HomeActivity) searchViewCallback).showPosition == 2) {
            FetchOnlineData fetchData = new FetchOnlineData(searchText, Tracking.tracker.sessionId, true, false, false, from, 24);
            resultViewModel.sendIntent(fetchData);
            kotlin.Lazy historyLazy = SearchHistoryUtil.Companion.getHistoryLazy();
            ((SearchHistoryUtil) historyLazy.getValue()).update(new HistoryBean(searchText, "", false, "", false, false, false, 0, null, false, false, null, null, null, null, false, null, null));
        }
    }

    @Override
    public final void onSearchStarted(String msg){
        final HomeActivity activity = (HomeActivity) searchViewCallback;
        int showPosition = activity.showPosition;
        if (showPosition == 2 || showPosition == 1) {
            SearchWordData data = localMatchViewModel.currentSearch;
            if (data != null) {
                String searchText = data.getSearchText();
                if (searchText != null) {
                    boolean lockEnabled = CollectLockManager.lockEnabled;
                    localMatchViewModel.setLockStatus(msg, CollectLockManager.updateLockStatus(searchText, true));
                }
            }
        }
    }

    @Override
    public final void onPresenterReady() {
        // Empties local match data and clears the result view model before the presenter is used.
        localMatchViewModel.setDataEmpty();
        ResultViewModel2.clearData(resultViewModel, false, false, 3);
    }

    @Override
    public final void onSearchSubmitted(String areaType, String msg, String extra, boolean isOpenApp, boolean isClick) {
        String inputText = msg;
        final HomeActivity cast = (HomeActivity) searchViewCallback;
        int currentPosition = cast.showPosition;
        LogUtils.INSTANCE.i("OldPagePresenter", "clickSearch, areaType:" + areaType + ", openApp:" + isOpenApp + ", pos:" + currentPosition);
        // Example: msg "  " with the result ready gives isBlank true, so only the keyboard is
        // hidden. When the result is not ready, a blank msg carries on.
        if(resultViewModel.isReady() && (msg.length() == 0 || StringsKt.isBlank(msg))) {
            LogUtils.INSTANCE.i("OldPagePresenter", "clickSearch, searchVal is null");
            hideResultSearchSoft();
            return;
        }
        // Read before any showFragment call, so later fragment switches do not change the position
        // used for tracking and for the check at the end.
        int i = cast.showPosition;
        boolean z;
        // Truth table: "0" or "18" always takes the else branch; "3" takes it only when isOpenApp
        // is false; any other area type sets z to false.
        if (!Intrinsics.areEqual(areaType, "0") && !Intrinsics.areEqual(areaType, "18") && (!Intrinsics.areEqual(areaType, "3") || isOpenApp)) {
            z = false;
        } else {
            localMatchViewModel.updateSearch("", false, false);
            hideResultSearchSoft();
            // Passes an empty text; a true result means the search branches below are skipped.
            z = jumpToDarkWord("", new MultiActionLambda(6));
        }
        // Runs whenever the animation flag is off, before any search branch, whatever the area
        // type.
        if (!AnimFeatureFlags.enabled) {
            privacyLife.enterWelcomePage();
        }
        if (!isOpenApp && !z) {
            // Off position 2, a search happens only with the animation flag on and non-blank text
            // in the edit box; every other case falls through to the log below and returns.
            if (cast.showPosition != 2) {
                if (AnimFeatureFlags.enabled) {
                    Editable text;
                    EditText editText;
                    SearchBoxView searchBox = activity.searchBar;
                    if (searchBox != null && (editText = searchBox.getEditText()) != null) {
                        text = editText.getText();
                    } else {
                        text = null;
                    }
                    if (text != null && !StringsKt.isBlank(text)) {
                        LogUtils.INSTANCE.i("OldPagePresenter", "clickSearch, refresh ol data2");
                        // h is read as bit flags: bit 1 copies msg into the tracker query, and bit
                        // 2 suppresses the switch to fragment 2.
                        int h = SearchController.performSearchWithDefaults(this, msg, false, true, areaType, extra, "clickSearchHandlePrivacy", 66);
                        // pageState becomes true only for area types "0" and "18".
                        resultViewModel.pageState.setValue(Intrinsics.areEqual(areaType, "0") || Intrinsics.areEqual(areaType, "18"));
                        if (isClick) {
                            setClickAi(true);
                            AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(i, msg, areaType));
                        }
                        if ((h & 1) == 1) {
                            Tracking.tracker.query = msg;
                        }
                        boolean trackDisabled = SearchTrackUtil.trackDisabled;
                        boolean isCollected = z;
                        SearchWordData data = localMatchViewModel.currentSearch;
                        String darkWordForInput;
                        // A queryFrom of 15, the value onDarkWordClicked gives hiboard words,
                        // yields "15". Otherwise the search box's cachedFlag decides: "1" only
                        // when it is exactly Boolean.TRUE, and "0" when it is false or null or the
                        // box is absent.
                        if(data != null && data.getQueryFrom() == 15) {
                            darkWordForInput = "15";
                        } else if(isCollected){
                            darkWordForInput = "1";
                        } else {
                            SearchBoxView searchBox2 = activity.searchBar;
                            if (searchBox2 != null) {
                                LogUtils.INSTANCE.i("CustomSrhV", StringUtils3.concatBoolean("isInput = ", searchBox2.cachedFlag));
                                boolean a = Intrinsics.areEqual(searchBox2.cachedFlag, Boolean.TRUE);
                                darkWordForInput = a ? "1" : "0";
                            } else {
                                darkWordForInput = "0";
                            }
                        }
                        SearchTrackUtil.trackSearchWordClick(i, areaType, darkWordForInput, msg, getDarkWordForInput(isCollected), extra, null, null, null, 448);
                        SearchWordData data2 = localMatchViewModel.currentSearch;
                        if (data2 != null) {
                            data2.setClickSearch(true);
                        }
                        // Switches to fragment 2 only when bit 2 of h is clear; exposure is
                        // reported either way.
                        if((h & 2) != 2){
                            cast.showFragment(null, 2, "clickSearchHandle, click search button jump online");
                        }
                        cast.reportExposure();
                        return;
                    }
                }
                LogUtils.INSTANCE.i("OldPagePresenter", "clickSearch, fragShowPos: " + cast.showPosition);
                return;
            }
            LogUtils.INSTANCE.i("OldPagePresenter", "clickSearch, refresh ol data：" + " " + areaType);
            // Already at position 2, so the search refreshes the shown results.
            int h = SearchController.performSearchWithDefaults(this, msg, false, true, areaType, extra, "clickSearchHandle结果页", 66);
            resultViewModel.pageState.setValue(Intrinsics.areEqual(areaType, "0") || Intrinsics.areEqual(areaType, "18"));
            if (isClick) {
                // With an empty msg, the AI query word takes the edit box text instead, while
                // tracking and history below still use msg.
                if (msg.length() == 0) {
                    Editable text2;
                    EditText editText2;
                    SearchBoxView searchBox3 = activity.searchBar;
                    if (searchBox3 != null && (editText2 = searchBox3.getEditText()) != null) {
                        text2 = editText2.getText();
                    } else {
                        text2 = null;
                    }
                    inputText = String.valueOf(text2);
                }
                setClickAi(true);
                AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(i, inputText, areaType));
            }
            if ((h & 1) == 1) {
                Tracking.tracker.query = msg;
            }
            boolean trackDisabled = SearchTrackUtil.trackDisabled;
            String darkWordForInput2;
            // Same cachedFlag rule as in the branch above.
            if (!z) {
                SearchBoxView searchBox4 = activity.searchBar;
                if (searchBox4 != null) {
                    LogUtils.INSTANCE.i("CustomSrhV", StringUtils3.concatBoolean("isInput = ", searchBox4.cachedFlag));
                    boolean a2 = Intrinsics.areEqual(searchBox4.cachedFlag, Boolean.TRUE);
                    darkWordForInput2 = a2 ? "1" : "0";
                } else {
                    darkWordForInput2 = "0";
                }
            } else {
                darkWordForInput2 = "1";
            }
            SearchTrackUtil.trackSearchWordClick(i, areaType, darkWordForInput2, msg, getDarkWordForInput(z), extra, null, null, null, 448);
            // Only this position-2 branch adds the submitted text to search history.
            kotlin.Lazy historyLazy = SearchHistoryUtil.Companion.getHistoryLazy();
            ((SearchHistoryUtil) historyLazy.getValue()).update(new HistoryBean(msg, "", false, "", false, false, false, 0, null, false, false, null, null, null, null, false, null, null));
            SearchWordData data3 = localMatchViewModel.currentSearch;
            if (data3 != null) {
                data3.setClickSearch(true);
            }
            // The online fetch and the ad card request both use currentQuery() rather than msg.
            // The fourth fetch flag is true when offline.
            if(i == 2 && !((h&2) == 2)) {
                resultViewModel.sendIntent(new FetchOnlineData(localMatchViewModel.currentQuery(), Tracking.tracker.sessionId, true, false, !NetworkStateManager.monitor.isConnected(false), null, 40));
                resultViewModel.sendAdCardIntent(new AdCardIntent(localMatchViewModel.currentQuery(), Tracking.tracker.sessionId, true, false));
            }
            return;
        }
        LogUtils.INSTANCE.i("OldPagePresenter", "click search open app");
        // After an app was opened, tracking with input flag "6" happens only if the dark-word jump
        // also succeeded.
        if(z) {
            boolean trackDisabled = SearchTrackUtil.trackDisabled;
            SearchTrackUtil.trackSearchWordClick(i, areaType, "6", msg, getDarkWordForInput(z), extra, null, null, null, 448);
        }
    }

    @Override
    public final int performSearch(String msg, String areaType, String extra, String clickWord, boolean limit, boolean isUserAction, boolean isClick) {
        String areaTypeDefault = "19";
        final HomeActivity activity = (HomeActivity) searchViewCallback;
        int currentPosition = activity.showPosition;
        LogUtils companion = LogUtils.INSTANCE;
        int length = msg.length();
        SearchWordData data = localMatchViewModel.currentSearch;
        Boolean valueOf = data != null ? Boolean.valueOf(data.getHasSendRequest()) : null;
        SearchWordData data2 = localMatchViewModel.currentSearch;
        companion.i("OldPagePresenter", "executeSearch f:" + clickWord + ", len:" + length + ", shoPos:" + currentPosition + ", cArea:" + areaType + ", isClick:" + isUserAction + ", limit:" + limit + ", hasSendReq:" + valueOf + ", same:" + Intrinsics.areEqual(msg, data2 != null ? data2.getSearchText() : null));
        // Blank input returns before any state changes; the card reset and pendingQuery update
        // happen only after this check.
        if(msg.length() == 0 || StringsKt.isBlank(msg)) {
            companion.i("OldPagePresenter", "execSearch, searchVal is null");
            return 0;
        }
        CardClientHolder.reset();
        resultViewModel.pendingQuery = msg;
        resultViewModel.aiTabEnabled = false;
        SearchWordData data3 = localMatchViewModel.currentSearch;
        // A repeat of the already-sent text, with no deep-link search pending, sends no new
        // request; it only refreshes the AI query word and tab flag and asks the interceptor.
        if(Intrinsics.areEqual(msg, data3 != null ? data3.getSearchText() : null)) {
            SearchWordData data4 = localMatchViewModel.currentSearch;
            if (data4 != null && data4.getHasSendRequest() && !hasPendingSearch) {
                companion.i("OldPagePresenter", "searchVal = current searchTxt");
                AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(currentPosition, msg, areaType));
                setClickAi(resultViewModel.isReady() && isUserAction);
                SearchWordData data5 = localMatchViewModel.currentSearch;
                return this.webDetailInterceptor.intercept(msg, data5 != null ? Integer.valueOf(data5.getQueryFrom()) : null, currentPosition, isUserAction) ? 3 : 1;
            }
        }
        // An active text-change job is cancelled and local data emptied, so the new search starts
        // from an empty local list.
        Job activeJob = this.textChangeJob;
        if (activeJob != null && activeJob.isActive()) {
            companion.i("OldPagePresenter", "cancel delayJob and clear data");
            Job job = this.textChangeJob;
            if (job != null) {
                job.cancel(null);
            }
            localMatchViewModel.setDataEmpty();
        }
        Tracking.tracker.query = msg;
        // Mapping: a pending search, or a queryFrom of 8 or 9, gives "9"; 5 gives "8"; anything
        // else, including a null currentSearch, gives "0". This runs before updateSearch, so it
        // reads the previous currentSearch.
        if(hasPendingSearch) {
            Tracking.tracker.setSearchFrom("9");
        } else {
            SearchWordData data5 = localMatchViewModel.currentSearch;
            if(data5 != null && data5.getQueryFrom() == 8) {
                Tracking.tracker.setSearchFrom("9");
            } else {
                SearchWordData data6 = localMatchViewModel.currentSearch;
                if(data6 != null && data6.getQueryFrom() == 9) {
                    Tracking.tracker.setSearchFrom("9");
                } else {
                    SearchWordData data7 = localMatchViewModel.currentSearch;
                    if(data7 != null && data7.getQueryFrom() == 5) {
                        Tracking.tracker.setSearchFrom("8");
                    } else {
                        Tracking.tracker.setSearchFrom("0");
                    }
                }
            }
        }
        // hasPendingSearch is passed along and then cleared, so a deep-link flag affects exactly
        // one search.
        localMatchViewModel.updateSearch(msg, isUserAction, hasPendingSearch);
        this.hasPendingSearch = false;
        boolean z9;
        SearchWordData data10 = localMatchViewModel.currentSearch;
        SearchWordData data11;
        SearchWordData data12;
        // Non-user searches whose queryFrom is 6, 7 or 8 always enable the AI tab. Every other
        // case needs both a ready result and a user action. Example: queryFrom 8 with isUserAction
        // false gives true even before the result is ready.
        if(((data10 != null && data10.getQueryFrom() == 6)
                || ((data11 = localMatchViewModel.currentSearch) != null && data11.getQueryFrom() == 7)
                || ((data12 = localMatchViewModel.currentSearch) != null && data12.getQueryFrom() == 8))
                && !isUserAction){
            z9 = true;
        } else {
            z9 = resultViewModel.isReady() && isUserAction;
        }
        setClickAi(z9);
        SearchWordData data13 = localMatchViewModel.currentSearch;
        Integer queryFrom = data13 != null ? data13.getQueryFrom() : null;
        // AI query words all use position 4. A queryFrom of 6 uses area "5" when not user-driven,
        // 7 uses "17", 8 sets no query word at all, and any other value uses areaType for user
        // actions and "" otherwise.
        if(queryFrom != null && queryFrom.intValue() == 6) {
            String str = !isUserAction ? "5" : "";
            AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(4, msg, str, 0));
        } else {
            if(queryFrom != null && queryFrom.intValue() == 7) {
                String str2 = !isUserAction ? "17" : "";
                AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(4, msg, str2, 0));
            } else {
                if(queryFrom == null || queryFrom.intValue() != 8) {
                    String str3 = !isUserAction ? "" : areaType;
                    AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(4, msg, str3, 0));
                }
            }
        }
        SearchWordData data14 = localMatchViewModel.currentSearch;
        // An intercepted search returns 2 before any local fetch and before hasSendRequest is set.
        if(this.webDetailInterceptor.intercept(msg, data14 != null ? Integer.valueOf(data14.getQueryFrom()) : null, currentPosition, isUserAction)) {
            return 2;
        }
        // Each break jumps to the code after this block. The failure marking at the end of the
        // block runs only when queryFrom is 4 or 14.
        localData: {
            if(currentPosition == 2) {
                SearchWordData data15 = localMatchViewModel.currentSearch;
                SearchWordData data16;
                SearchWordData data17;
                if((data15 != null && data15.getQueryFrom() == 8)
                        || ((data16 = localMatchViewModel.currentSearch) != null && data16.getQueryFrom() == 9)
                        || ((data17 = localMatchViewModel.currentSearch) != null && data17.getQueryFrom() == 5)) {
                    // At position 2, a search with queryFrom 8, 9 or 5 skips the local fetch when
                    // the first local result already carries the same keyword.
                    SearchResultData resultData = CollectionsKt.firstOrNull(localMatchViewModel.localList);
                    // 结果页已展示同一关键词的本地数据时不再重新获取
                    if (Intrinsics.areEqual(resultData != null ? resultData.getKeyword() : null, msg)) {
                        break localData;
                    }
                }
            }
            Context context = this.activity.getApplicationContext();
            int length1 = msg.length();
            SearchWordData data8 = localMatchViewModel.currentSearch;
            companion.i("MatchDataVM", "rc_ getLocal " + length1 + ", " + String.valueOf(data8 != null ? Integer.valueOf(data8.getQueryFrom()) : null));
            SearchWordData data9 = localMatchViewModel.currentSearch;
            SearchWordData data20;
            // Only queryFrom values other than 4 and 14 enter; among those, 3, 6 and 7 still skip
            // the fetch.
            if((data9 == null || data9.getQueryFrom() != 4) && ((data20 = localMatchViewModel.currentSearch) == null || data20.getQueryFrom() != 14)) {
                SearchWordData data21 = localMatchViewModel.currentSearch;
                if(data21 != null && data21.getQueryFrom() == 3){
                    break localData;
                }
                SearchWordData data22 = localMatchViewModel.currentSearch;
                if(data22 != null && data22.getQueryFrom() == 6){
                    break localData;
                }
                SearchWordData data23 = localMatchViewModel.currentSearch;
                if(data23 != null && data23.getQueryFrom() == 7){
                    break localData;
                }
                // Pending items and local matches are always cleared; the ad, game, app and
                // associate lists are cleared only when offline.
                localMatchViewModel.pendingItems.clear();
                if(!NetworkStateManager.monitor.isConnected(false)) {
                    localMatchViewModel.adItems.clear();
                    localMatchViewModel.gameItems.clear();
                    localMatchViewModel.appItems.clear();
                    localMatchViewModel.associateItems.clear();
                }
                localMatchViewModel.matchLocalData.clear();
                localMatchViewModel.localList.clear();
                localMatchViewModel.initSearchDataChange();
                // Appends the current millisecond time, so two searches for the same text get
                // different tags. Example: "abc" at time 42 gives "abc42". The same tag goes into
                // the request.
                String lastQuery = msg + System.currentTimeMillis();
                localMatchViewModel.setLastQuery(lastQuery);
                SearchWordData data24;
                GetLocalSearchDataRequest getLocalSearchDataRequest = new GetLocalSearchDataRequest(lastQuery, context, msg, (data24 = localMatchViewModel.currentSearch) != null ? Integer.valueOf(data24.getQueryFrom()) : null);
                // The request is posted on the event-bus channel keyed by ViewHolderFactory, and
                // request flag 0 is then set to TRUE.
                LiveEventBus.INSTANCE.get(ViewHolderFactory.class).post(getLocalSearchDataRequest);
                localMatchViewModel.requestFlags.set(0, Boolean.TRUE);
                AppConfig appConfig = AppConfig.instance;
                // Both switches are re-read from AppConfig on every local fetch; a value of "1"
                // means on.
                AiLog.uxImproveSwitch = Intrinsics.areEqual(AppConfig.getSwitchHighEndUxOpt(appConfig), "1");
                boolean appIconSizeSwitch = AiLog.appIconSizeSwitch = Intrinsics.areEqual(appConfig.getSwAppIconSize(), "1");
                companion.i("MatchDataVM", "getLocalData uxImproveSwitch: " + AiLog.uxImproveSwitch + ", appIconSizeSwitch: " + appIconSizeSwitch);
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                LinkedHashMap map = new LinkedHashMap();
                map.put("tp_id", SearchTrackUtil.getTpId(currentPosition));
                map.put("query", msg);
                map.put("ai_status", String.valueOf(appConfig.getSwitchLocalAiSearch()));
                // Reports the position's tp_id, the query and the local AI search switch under a
                // fixed event id.
                Tracking.tracker.report("881301010038", map);
                break localData;
            }
            // For queryFrom 4 or 14 no local fetch happens. An empty SearchResultChange is created
            // if none exists, then load type 1 is marked Failed and the UI is refreshed.
            MutableLiveData searchResultLive = localMatchViewModel.searchResultLive;
            if (searchResultLive.getValue() == null) {
                searchResultLive.setValue(new SearchResultChange());
            }
            localMatchViewModel.refreshDataChange(1, LoadStatus.Failed, false);
            LockViewModel.refreshUI(localMatchViewModel, "refresh local data!");
        }
        // Every search that gets here marks the request as sent; that is the flag the repeat check
        // above reads on the next call.
        SearchWordData data18 = localMatchViewModel.currentSearch;
        if(data18 != null) {
            data18.setHasSendRequest(true);
        }
        // User-driven searches end here with 0, without online requests, fragment switching or
        // click tracking.
        if(isUserAction) {
            return 0;
        }
        SearchWordData data19 = localMatchViewModel.currentSearch;
        // A queryFrom of 0 never switches fragments. Online it requests associate words and ads.
        // Offline it inflates the network tip view if needed, sets it to state 2, empties the
        // online result and marks load type 2 Failed.
        if(data19 != null && data19.getQueryFrom() == 0) {
            if(NetworkStateManager.monitor.isConnected(false)) {
                localMatchViewModel.queryAssociateList(msg);
                localMatchViewModel.requestAd(msg);
            } else {
                if (activity.homeNetView == null) {
                    activity.inflateHomeNetView();
                }
                NetWorkNoticeTipView view = activity.homeNetView;
                if (view != null) {
                    view.setState(2);
                }
                companion.i("MatchDataVM", "clearOnLineData : true");
                localMatchViewModel.onlineResultLive.setValue(EmptyResult.INSTANCE);
                localMatchViewModel.refreshDataChange(2, LoadStatus.Failed, false);
                LockViewModel.refreshUI(localMatchViewModel, "clearOnLineData ");
            }
            return 0;
        }
        // i is 1 when already on position 2. The switch to fragment 2 always happens, but exposure
        // is reported only when the search started elsewhere.
        int i = currentPosition == 2 ? 1 : 0;
        activity.showFragment(null, 2, "search from not input");
        if(i == 0) {
            activity.reportExposure();
        }
        SearchWordData data25 = localMatchViewModel.currentSearch;
        Integer queryFrom4 = data25 != null ? data25.getQueryFrom() : null;
        // Click tracking depends on queryFrom: 1 or 11, 4, 3, 9 and 10 each send their own fixed
        // area and input flags. Any other value is not tracked, and a missing search text becomes
        // "".
        if((queryFrom4 != null && queryFrom4.intValue() == 1) || (queryFrom4 != null && queryFrom4.intValue() == 11)) {
            boolean trackDisabled = SearchTrackUtil.trackDisabled;
            SearchWordData data26 = localMatchViewModel.currentSearch;
            String searchText;
            if (data26 == null || (searchText = data26.getSearchText()) == null) {
                searchText = "";
            }
            SearchTrackUtil.trackSearchWordClick(0, "9", "2", searchText, null, null, null, null, null, 480);
        } else {
            if (queryFrom4 != null && queryFrom4.intValue() == 4) {
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                SearchWordData data27 = localMatchViewModel.currentSearch;
                String searchText2;
                if (data27 == null || (searchText2 = data27.getSearchText()) == null) {
                    searchText2 = "";
                }
                String areaTypeTag = "3";
                SearchTrackUtil.trackSearchWordClick(0, "11", areaTypeTag, searchText2, null, null, null, null, null, 480);
            } else if (queryFrom4 != null && queryFrom4.intValue() == 3) {
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                SearchWordData data28 = localMatchViewModel.currentSearch;
                String searchText3;
                if (data28 == null || (searchText3 = data28.getSearchText()) == null) {
                    searchText3 = "";
                }
                String areaTypeTag3 = "4";
                SearchTrackUtil.trackSearchWordClick(1, "10", areaTypeTag3, searchText3, null, null, null, null, null, 480);
            } else if(queryFrom4 != null && queryFrom4.intValue() == 9) {
                String areaType7 = areaTypeDefault;
                // Any exception while reading the click_area extra leaves the default "19"; the
                // page index defaults to -1.
                try {
                    Intent intent = this.activity.getIntent();
                    String stringExtra = intent.getStringExtra("click_area");
                    if(stringExtra != null) {
                        areaType7 = stringExtra;
                    }
                } catch (Exception e) {
                    // keep the default click area
                }
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                int k = new SafeIntent(this.activity.getIntent()).getIntExtra("page_index", -1);
                SearchWordData data21 = localMatchViewModel.currentSearch;
                String str;
                if (data21 == null || (str = data21.getSearchText()) == null) {
                    str = "";
                }
                String searchId = str;
                String areaTypeTag3 = "9";
                SearchTrackUtil.trackSearchWordClick(k, areaType7, areaTypeTag3, searchId, null, null, null, null, null, 480);
            } else if(queryFrom4 != null && queryFrom4.intValue() == 10) {
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                SearchWordData data29 = localMatchViewModel.currentSearch;
                String areaType7;
                if (data29 == null || (areaType7 = data29.getSearchText()) == null) {
                    areaType7 = "";
                }
                String areaTypeTag3 = "26";
                String searchId = "11";
                SearchTrackUtil.trackSearchWordClick(0, areaTypeTag3, searchId, areaType7, null, null, null, null, null, 480);
            }
        }
        return 0;
    }

    @Override
    public final void setSearchEnabled(boolean isHomeProcess) {
        String areaTypeDefault = "19";
        final HomeActivity cast = activity;

        Intent intent = cast.getIntent();
        if(intent == null){
            return;
        }
        Uri data = intent.getData();
        if(data == null){
            return;
        }
        Set set = HomeAnimActivity.launcherTags;
        Intent intent2 = cast.getIntent();
        // Notification tracking runs for self_push intents before the query-parameter check, so it
        // happens even when the URI carries no parameters.
        if (intent2 != null && intent2.getBooleanExtra("self_push", false)) {
            ImageUtils2.trackNotificationEvent("0", PushUtils.getNotificationMessage(cast.getIntent()), "2");
        }
        if (!SearchUrlUtils.getQueryParamNames(data).isEmpty()) {
            kotlin.Lazy urlPatternLazy = WebJumpHelper.urlPatternLazy;

            if(WebJumpHelper.tryJumpToWebDetail(privacyLife, cast.getIntent())){
                return;
            }

            String goToPage = SearchUrlUtils.getQueryParam(data, "page");
            String queryStr = SearchUrlUtils.getQueryParam(data, "query");
            String type = SearchUrlUtils.getQueryParam(data, "type");
            LogUtils.INSTANCE.i("OldPagePresenter", "goToPage page=" + goToPage + ", queryStr=" + queryStr + ", type=" + type);
            if (Intrinsics.areEqual(goToPage, "2") && queryStr != null && queryStr.length() != 0) {
                // Makes the next performSearch skip the repeat shortcut and report search-from
                // "9".
                hasPendingSearch = true;
                SearchBoxView searchBoxView = cast.searchBar;
                if(searchBoxView != null){
                    searchBoxView.setText(queryStr);
                }

                // The text-change callback is forwarded only when the result view model is ready.
                if(resultViewModel.isReady()) onTextChanged(StringsKt.isBlank(queryStr) ? "" : queryStr, !StringsKt.isBlank(queryStr));
                onPageEvent(-1L, "goToPage1");
            } else if (Intrinsics.areEqual(goToPage, "3") && queryStr != null && queryStr.length() != 0){
                // In restricted mode the query only fills the search box; no search is requested.
                if(ModeManager.isRestricted()){
                    SearchBoxView searchBoxView = cast.searchBar;
                    if(searchBoxView != null){
                        searchBoxView.setText(queryStr);
                    }
                } else {
                    if(Intrinsics.areEqual(type, "ai") && Constant.isAisoSupported()){
                        // isHomeProcess stops only the AI branch, before any state changes.
                        if(isHomeProcess){
                            return;
                        }
                        Tracking.tracker.query = queryStr;
                        // queryFrom 8 marks this deep-link AI search; performSearch treats 8
                        // specially for the AI tab and search-from tracking.
                        final SearchWordData data4 = new SearchWordData(queryStr, 8, false, false, 0L, null, null, false, false, null, null, 2044, null);
                        setClickAi(true);
                        updateResultPage(queryStr, "9");
                        aiSearchViewModel.requestSearchWord(data4);
                        String str = areaTypeDefault;
                        try {
                            Intent intent3 = cast.getIntent();
                            String stringExtra = intent3.getStringExtra("click_area");
                            if(stringExtra != null) {
                                str = stringExtra;
                            }
                        } catch (Exception e) {
                            // keep the default click area
                        }
                        String areaTypeTag = "9";
                        AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(4, queryStr, str, 0));
                        boolean trackDisabled = SearchTrackUtil.trackDisabled;
                        int intExtra = new SafeIntent(cast.getIntent()).getIntExtra("page_index", -1);
                        String searchId = "0";
                        // Tracks with the click_area extra (default "19") and the page_index extra
                        // (default -1).
                        SearchTrackUtil.trackSearchWordClick(intExtra, str, areaTypeTag, queryStr, null, null, searchId, null, null, 416);
                    } else {
                        // The non-AI variant uses queryFrom 9 and AI query position 6 with no
                        // area.
                        final SearchWordData data5 = new SearchWordData(queryStr, 9, false, false, 0L, null, null, false, false, null, null, 2044, null);
                        setClickAi(false);
                        updateResultPage(queryStr, "9");
                        aiSearchViewModel.requestSearchWord(data5);
                        AisoResultViewModel.setQueryWord(homeViewModel, new AiSoQueryWord(6, queryStr, null, 0));
                    }

                    if(resultViewModel.isReady()) {
                        onTextChanged(StringsKt.isBlank(queryStr) ? "" : queryStr, !StringsKt.isBlank(queryStr));
                    }
                }
            } else {
                HomeActivity callback = (HomeActivity) searchViewCallback;
                // Nothing happens when position 0 is already shown. A missing reason defaults to
                // "initHomeActivityView", which also clears the edit text and, if the result is
                // ready, sends the goToPage0 event.
                if (callback.showPosition != 0) {
                    String reason = SearchUrlUtils.getQueryParam(data, "reason");
                    String reasonTip = reason == null ? "initHomeActivityView" : reason;
                    if(Intrinsics.areEqual(reasonTip, "initHomeActivityView")){
                        if(resultViewModel.isReady()) {
                            onPageEvent(-1L, "goToPage0");
                        }
                        SearchBoxView searchBoxView = cast.searchBar;
                        if(searchBoxView != null){
                            TextView editText = searchBoxView.getEditText();
                            if(editText != null){
                                editText.setText("");
                            }
                        }
                    }
                    callback.showFragment(null, 0, reasonTip);
                }
            }
            String reason3 = SearchUrlUtils.getQueryParam(data, "reason");
            Set set2 = HomeAnimActivity.launcherTags;
            String intentExtraFrom = AppSearchHelper.getFromExtra(cast.getIntent());
            // The keyboard closes only when both the URI reason and the intent's from extra match.
            if (Intrinsics.areEqual(reason3, "webDetail home") && Intrinsics.areEqual(intentExtraFrom, "web_search_detail")) {
                MutableLiveData imeState = ImeStatement.sharedLiveData;
                AppSearchHelper.closeKeyboard(cast, new ImeCloseParam("hideClickSearchSoft"));
            }
        }
    }

    @Override
    public final LockViewModel getViewModel() {
        return localMatchViewModel;
    }

    @Override
    public final boolean isSearchEnabled() {
        // Returns the agreement view model's isLoading flag directly.
        return agreementState.isLoading;
    }

    @Override
    public final boolean isResultShowing() {
        // Reports the result view model's isReady() state.
        return resultViewModel.isReady();
    }

    @Override
    public final void clearAiSearchCallback() {
        // The superclass cleanup runs first, then the result page session, if any, is released.
        super.clearAiSearchCallback();
        LogUtils.INSTANCE.i("OldPagePresenter", "onDestroy");
        BottomBarBinding bottomBarBinding = activity.resultPageSession;
        if(bottomBarBinding != null){
            bottomBarBinding.release();
        }
    }

    @Override
    public final void onTextChangedHook(CharSequence text) {
        final String newText = String.valueOf(text);
        SearchWordData data = localMatchViewModel.currentSearch;
        if (!Intrinsics.areEqual(newText, data != null ? data.getSearchText() : null)) {
            BottomBarBinding resultPageSession = activity.resultPageSession;
            if (resultPageSession != null) {
                boolean z = true;
                resultPageSession.setTextChanged(z);
            }
        } else {
            BottomBarBinding resultPageSession2 = activity.resultPageSession;
            if (resultPageSession2 != null) {
                boolean z2 = false;
                resultPageSession2.setTextChanged(z2);
            }
        }
    }

    @Override
    public final void onStart() {
        // The home view model resumes only when the result view model is ready.
        if (resultViewModel.isReady()) {
            homeViewModel.resume();
        }
    }

    @Override
    public final void onStop() {
        // Cancels the dark-word and init jobs, drops the pending callback and detaches
        // secondTaskHandler; no shown code re-attaches it.
        if(darkWordJob!=null) {
            darkWordJob.cancel(null);
        }

        if(initJob!=null) {
            initJob.cancel(null);
        }

        homeViewModel.pendingCallback = null;
        homeViewModel.searchStageView.removeObserver(secondTaskHandler);
    }

    @Override
    public final void onDestroyHook() {
        LockViewModel matchDataViewModel = localMatchViewModel;
        // Launched in the view model's own scope, so the coroutine is tied to the view model
        // rather than the activity.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(matchDataViewModel), null, null, new TrueEmitSuspendLambda(matchDataViewModel, null), 3);
    }

    @Override
    public final void onDarkWordClicked(String source, String word, String darkWordType) {
        if (Intrinsics.areEqual(source, "launcherService")) {
            if (word != null) {
                String substring = word;
                if (word.length() > 72) {
                    String substring2 = word.substring(0, 72);
                    substring = substring2;
                }
                // The interceptor sees queryFrom 5 and the current position; only an unclaimed
                // word starts the search.
                if (!webDetailInterceptor.intercept(substring, 5, ((HomeActivity) searchViewCallback).showPosition, false)) {
                    final SearchWordData data5 = new SearchWordData(substring, 5, false, false, 0L, null, null, false, false, null, null, 2044, null);
                    setClickAi(false);
                    aiSearchViewModel.requestSearchWord(data5);
                    AiSoQueryWord fo1 = new AiSoQueryWord(6, word, null, 0);
                    AisoResultViewModel.setQueryWord(homeViewModel, fo1);

                    updateResultPage(substring, "8");
                    SearchBoxView searchBoxView = activity.searchBar;
                    if(searchBoxView!=null) {
                        searchBoxView.setText(substring);
                    }

                    if(resultViewModel.isReady()) {
                        onTextChanged(StringsKt.isBlank(word) ? "" : word, !StringsKt.isBlank(word));
                    }
                    Tracking.tracker.query = substring;
                    String searchTextInput = "8";
                    SearchTrackUtil.trackSearchWordClick(-1, "", searchTextInput, substring, null, null, null, null, null, 480);
                }
            }
        } else if (Intrinsics.areEqual(source, "hiboard")) {
            LogUtils.INSTANCE.i("OldPagePresenter", "hiboard to search, click type: " + darkWordType + ", dark word is null or empty: " + (word == null || word.length() == 0));
            if(ModeManager.isRestricted()){
                return;
            }
            final SearchDarkWord darkWord = DarkWordParser.parse(word);
            String decs = darkWord != null ? darkWord.getDisplayWord() : null;
            if(decs == null || decs.length() == 0) {
                return;
            }
            String displayWord = darkWord.getDisplayWord();
            if (!webDetailInterceptor.intercept(displayWord, 15, ((HomeActivity) searchViewCallback).showPosition, false)) {
                LogUtils.INSTANCE.i("OldPagePresenter", StringUtils3.concat("hiboard to search, queryWord: ", displayWord));
                final SearchWordData data = new SearchWordData(displayWord, 15, false, false, 0L, null, null, SearchController.isValidDarkWord(darkWord), false, new HistorySourceData(darkWord.getWordType(), darkWord.getWordSource(), darkWord.getLinkInfo()), null, 1404, null);
                this.searchWordData = data;
                // Type "0" only sets up the dark word, or, without service agreement, marks the
                // box and requests the word. Other types request the search directly once the
                // service is agreed, and otherwise open the welcome page.
                if (Intrinsics.areEqual(darkWordType, "0")) {
                    MainPageConfigManager agreementManager = MainPageConfigManager.INSTANCE;
                    boolean serviceNotAgree = !MainPageConfigManager.isServiceAgreed();
                    if(serviceNotAgree) {
                        LogUtils.INSTANCE.i("OldPagePresenter", "service not agree");
                        SearchBoxView searchBoxView = activity.searchBar;
                        if(searchBoxView!=null) {
                            searchBoxView.setNoSearchHiBoardDarkWord(true);
                            aiSearchViewModel.requestSearchWord(data);
                        }
                    } else {
                        String str = SharePrefUtil.storageMode;
                        // The switch defaults to AreaControl.isDr1() when the preference is unset;
                        // when it is off, tracking below is skipped too.
                        if (!SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1())) {
                            return;
                        }
                        resetDarkWordSwitcher(darkWord);
                        this.darkWord = darkWord;
                    }
                } else {
                    boolean z = false;
                    // The back-button marker is set only when the config key reads "1"; its
                    // default is "0".
                    this.pendingWord = Intrinsics.areEqual((String) AppConfig.instance.getValue("0", "key_sw_back_to_hiboard"), "1") ? "hiboardBtn" : null;
                    setClickAi(z);
                    MainPageConfigManager agreementManager = MainPageConfigManager.INSTANCE;
                    boolean serviceNotAgree = !MainPageConfigManager.isServiceAgreed();
                    if (serviceNotAgree) {
                        privacyLife.enterWelcomePage();
                    } else {
                        aiSearchViewModel.requestSearchWord(data);
                    }
                }
                Tracking.tracker.query = displayWord;
                boolean trackDisabled = SearchTrackUtil.trackDisabled;
                // The input flag is "15" for type "0" and "14" for every other type, matching the
                // queryFrom 15 tracking in onSearchSubmitted.
                SearchTrackUtil.trackSearchWordClick(-1, "", Intrinsics.areEqual(darkWordType, "0") ? "15" : "14", displayWord, null, null, null, null, 15, 224);
            }
        }
    }

    @Override
    public final void onInputStateChanged(String input, boolean isEvent) {
        // Forwards straight to the lock status of the local match view model.
        localMatchViewModel.setLockStatus(input, isEvent);
    }

    @Override
    public final void startInitJob() {
        // The superclass init runs first. distinctUntilChanged means both wrapped observers fire
        // only when the value actually changes, while the recommend list observer sees every
        // update.
        super.startInitJob();

        LiveData searchResultData = Transformations.distinctUntilChanged(localMatchViewModel.searchResultPublic);
        searchResultData.observe(activity, resultObserver);
        Transformations.distinctUntilChanged(localMatchViewModel.refreshLocalDataLive).observe(activity, new PresenterObserver(this, 0));
        localMatchViewModel.recommendListLive.observe(activity, new PresenterObserver(this, 1));
    }

    @Override
    public final void onResume() {
        // Clears the pending query and the AI tab flag and empties local match data each time the
        // page resumes.
        resultViewModel.pendingQuery = "";
        resultViewModel.aiTabEnabled = false;
        localMatchViewModel.setDataEmpty();
    }
}
