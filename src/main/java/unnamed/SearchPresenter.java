/*
 * Routes search input from the home screen's search box, dark words and intent deep links into
 * result searches, and reports tracking events for each. A submit goes to onSearchSubmitted, which
 * first checks the agreement flag and a possible dark-word jump, then reads the search box text.
 * That text is either handed to SearchController.performSearchWithDefaults or, if it matches the
 * current search, reused, and then a click event is emitted. performSearch rewrites the current
 * search and picks a default tab. It takes the next request number from the activity's clickTime
 * counter, builds a TrackSearchWord chosen by queryFrom, sets the AI query word and emits the new
 * Query. Shared state is searchViewModel.currentSearch, which isSearchValueRequested compares
 * against, performSearch stamps and onResume clears. setSearchEnabled and onDarkWordClicked feed
 * words in from the intent URI or from outside sources.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.base.listener.NetworkStateManager;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter built on SearchController. The activity, the web-detail interceptor, the search view
 * callback, the privacy lifecycle, homeViewModel, aiSearchViewModel and the task handlers all come
 * from that base class.
 */
public final class SearchPresenter extends SearchController {
    /**
     * Result-page view model, fetched from the activity. Its currentSearch field holds the
     * SearchWordData of the search in progress, and getViewModel returns it typed as a
     * SearchInputViewModel.
     */
    public final ResultViewModel searchViewModel;
    /**
     * Read only by isSearchEnabled, which returns its isLoading flag.
     */
    public final AgreementState aiViewModel;

    /**
     * Kotlin-style non-null checks run after super, because Java requires the super call first.
     * The base constructor must already have set homeViewModel and the three task handlers, since
     * the observer registrations below read them.
     */
    public SearchPresenter(HomeActivity activity, WebDetailOpenInterceptor webDetailOpenInterceptor,
            ImeSearchController mImeAnimator, SearchViewCallback searchViewCallback, PrivacyLifecycle privacyLife) {
        super(activity, webDetailOpenInterceptor, mImeAnimator, searchViewCallback, privacyLife);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(webDetailOpenInterceptor, "webDetailOpenInterceptor");
        Intrinsics.checkNotNullParameter(mImeAnimator, "mImeAnimator");
        Intrinsics.checkNotNullParameter(searchViewCallback, "searchViewCallback");
        Intrinsics.checkNotNullParameter(privacyLife, "privacyLife");
        // Both view models are looked up with the activity passed in, before any observer is
        // attached to them.
        this.searchViewModel = StringFormatter.obtainViewModel(activity, ResultViewModel.class);
        this.aiViewModel = StringFormatter.obtainViewModel(activity, AgreementState.class);
        // Observers are bound to the activity lifecycle and are dropped when it is destroyed;
        // the stage observer is also removed early in onStop. The three observers are
        // SearchController's task handlers: the input hint, the AI search stage and the selected tab.
        this.searchViewModel.getSuggestions().observe(activity, this.firstTaskHandler);
        this.homeViewModel.searchStageView.observe(activity, this.secondTaskHandler);
        this.searchViewModel.getLiveData().observe(activity, this.thirdTaskHandler);
        // Layout events from searchViewModel.layoutEvent are passed, with the activity, to
        // LiveDataBinder.collectWhenStarted. A LayoutCallback bound to this presenter handles
        // them.
        LayoutCallback layoutCallback = new LayoutCallback(this, 28);
        LiveDataBinder.collectWhenStarted(this.searchViewModel.layoutEvent, activity, layoutCallback);
    }

    /**
     * Writes a finished search into search history, keyed on queryFrom. Values 1, 10, 4, 14, 3 and
     * 11 are skipped with a log line. Any other value is stored with its text and queryFrom.
     * Dark-word source data is kept only for queryFrom 2 or 15 and only when the word carries a
     * HistorySourceData. Example: queryFrom 15 with source data stores a copy of it, queryFrom 5
     * stores null source data, and queryFrom 4 stores nothing.
     */
    public static void saveHistory(SearchWordData searchWordData) {
        if (searchWordData.getQueryFrom() == 1 || searchWordData.getQueryFrom() == 10
                || searchWordData.getQueryFrom() == 4 || searchWordData.getQueryFrom() == 14
                || searchWordData.getQueryFrom() == 3 || searchWordData.getQueryFrom() == 11) {
            LogUtils.INSTANCE.i("NewPagePresenter",
                    CommonUtils.concatInt("queryFrom search history or hotSearch,no need update history data,",
                            searchWordData.getQueryFrom()));
            return;
        }
        LogUtils.INSTANCE.i("NewPagePresenter",
                CommonUtils.concatInt("saveHistory, queryFrom ", searchWordData.getQueryFrom()));
        // Only these two queryFrom values carry dark-word origin into the history entry. Every
        // other stored entry gets null sourceData.
        boolean keepSource = searchWordData.getQueryFrom() == 2 || searchWordData.getQueryFrom() == 15;
        kotlin.Lazy limitRef = SearchHistoryUtil.Companion.getHistoryLazy();
        // Reads the SearchHistoryUtil held by the companion's lazy, which receives the new entry.
        SearchHistoryUtil historyUtil = SearchHistoryUtil.Companion.getHistoryLazy().getValue();
        String searchText = searchWordData.getSearchText();
        Integer num = 0;
        Integer queryFrom = searchWordData.getQueryFrom();
        HistorySourceData sourceData = null;
        if (keepSource) {
            HistorySourceData historySourceData = searchWordData.getHistorySourceData();
            if (historySourceData != null) {
                String wordSource = historySourceData.getDarkWordSource();
                List linkInfo = historySourceData.getDarkWordLinkInfo();
                // Builds a copy with the same dark-word type, source and link info, so the history
                // bean gets its own source object.
                sourceData = historySourceData.copy(historySourceData.getDarkWordType(), wordSource, linkInfo);
            }
        }
        // Only searchText, queryFrom and sourceData vary from call to call. Every other
        // HistoryBean argument is a fixed empty string, false, zero or null.
        historyUtil.update(new HistoryBean(searchText, "", false, "", false, false, false, num, (String) null, false,
                false, (String) null, (String) null, null, null, false, queryFrom, sourceData));
    }

    /**
     * Switches the result tab through the static helper. performSearch calls it with its chosen
     * default tab, and setSearchEnabled calls it with -1 to leave a tab view.
     */
    @Override
    public final void onPageEvent(long tabId, String msg) {
        ResultViewModel.switchTab(this.searchViewModel, tabId, false, msg, 2);
    }

    /**
     * Returns true when searchValue equals the current search's text and that search's reqNo is
     * not -1. Example: current "cat" with reqNo 5 gives true for "cat". A reqNo of -1 gives false,
     * and "dog" gives false. If both searchValue and currentSearch are null, the equality holds
     * and the null branch of the second check returns true.
     */
    public final boolean isSearchValueRequested(String searchValue) {
        SearchInputViewModel searchInputViewModel = this.searchViewModel;
        SearchWordData searchWordData = searchInputViewModel.currentSearch;
        if (Intrinsics.areEqual(searchValue, searchWordData != null ? searchWordData.getSearchText() : null)) {
            SearchWordData searchWordData2 = searchInputViewModel.currentSearch;
            // The field is read a second time here. A null search, or a reqNo other than -1,
            // counts as already requested.
            if (searchWordData2 == null || searchWordData2.getReqNo() != -1L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSearchStarted(String searchValue) {
        // Acts only while the result fragment (position 4, the one performSearch shows) is on
        // screen. It reports input "backSearch" with the lock status derived from the current
        // query value.
        if (((HomeActivity) this.searchViewCallback).showPosition == 4) {
            ResultViewModel vm = this.searchViewModel;
            vm.onInputChanged("backSearch",
                    CollectLockManager.updateLockStatus(vm.query.state.getValue().value, true));
        }
    }

    @Override
    public final void onHookEvent(String msg) {
        ResultViewModel vm = this.searchViewModel;
        vm.getClass();
        // Runs HookEventTask with msg inside the result view model's coroutine scope, so the work
        // is tied to that view model's lifetime rather than to this presenter.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new HookEventTask(vm, msg, null), 3);
    }

    /**
     * Nothing needs doing when the presenter becomes ready.
     */
    @Override
    public final void onPresenterReady() {
    }

    /**
     * Handles a tap on search. There are three outcomes. Without agreement, the welcome page
     * opens. When openApp is true, or a dark word jump happens, only tracking and the "jump page"
     * hook run. Otherwise the search box text is searched or reused, a click event is emitted and
     * history is saved.
     */
    @Override
    public final void onSearchSubmitted(String areaType, String msg, String btnName, boolean openApp,
            boolean jumpToAi) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("NewPagePresenter", StringFormat.concat("clickSearch, areaType:", areaType, ", openApp:", openApp));
        // Until the agreement flag is set, every submit opens the welcome page, and nothing is
        // tracked or searched.
        if (!AnimFeatureFlags.agreed) {
            this.privacyLife.enterWelcomePage();
            return;
        }
        ResultViewModel resultViewModel = this.searchViewModel;
        boolean aiTabShowing = resultViewModel.isAiTabShowing();
        HomeActivity homeActivity = this.activity;
        AisoResultViewModel aisoResultViewModel = this.homeViewModel;
        // An empty or blank submit while the AI tab shows restores the query text and hides the
        // keyboard. If the AI search stage is below 9, it stops there. Example: stage 5 returns;
        // stage 9 or more falls through to the normal path with the same empty msg.
        if (aiTabShowing && (msg.length() == 0 || StringsKt.isBlank(msg))) {
            int vmShowState = aisoResultViewModel.getSearchStage();
            logUtils.i("NewPagePresenter",
                    CommonUtils.concatInt("clickSearch, in AiTab searchVal is null :", vmShowState));
            homeActivity.restoreQueryText(false, false);
            hideResultSearchSoft();
            if (vmShowState < 9) {
                return;
            }
        }
        int showPosition = ((HomeActivity) this.searchViewCallback).showPosition;
        // The trigger object is handed to jumpToDarkWord, which reports whether it jumped to a
        // dark word's target.
        MultiActionLambda trigger = new MultiActionLambda(5);
        ResultViewModel.QueryState queryHolder = resultViewModel.query;
        boolean jumped;
        String inputText;
        // Without openApp, the result page is reset and the keyboard hidden before the dark-word
        // jump is tried. That way a jump leaves no stale results behind.
        if (!openApp) {
            resultViewModel.reset();
            hideResultSearchSoft();
            jumped = jumpToDarkWord(btnName, trigger);
            if (jumped) {
                // A successful dark-word jump is tracked with the dark word for input read with
                // true. The tracker's current webReqId is stamped on it, and the tracker's query
                // type is set from it.
                TrackSearchWord trackSearchWord = new TrackSearchWord(2, 0, areaType, "6", msg,
                        getDarkWordForInput(true), btnName, null, null, 3968);
                Tracker2 tracker = Tracking.tracker;
                trackSearchWord.webReqId = tracker.webReqId;
                tracker.setQueryType(trackSearchWord.getQueryType());
                boolean trackEnabled = SearchTrackUtil.trackDisabled;
                SearchTrackUtil.trackSearchWordEvent(trackSearchWord, null);
            }
            inputText = "";
        } else {
            // With openApp, no search runs. Two tracking maps are built from the same inputs and
            // reported, then control goes to the "jump page" hook.
            String subTpId;
            // A sub tab id is only looked up when the page is not at position 0. At position 0 the
            // sub_tp_id key is left out of both maps.
            if (showPosition != 0) {
                boolean subTrackEnabled = SearchTrackUtil.trackDisabled;
                subTpId = SearchTrackUtil.getSubTpId(resultViewModel.getCurrentTabId());
            } else {
                subTpId = null;
            }
            Query currentQuery = queryHolder.state.getValue();
            boolean trackEnabled = SearchTrackUtil.trackDisabled;
            TrackSearchWord currentTrackWord = currentQuery.getTrackWord();
            String queryType;
            // The query type comes from the current query's track word. It falls back to an empty
            // string when there is no track word or it has no type.
            if (currentTrackWord == null || (queryType = currentTrackWord.getQueryType()) == null) {
                queryType = "";
            }
            SearchDarkWord darkWordForInput = getDarkWordForInput(false);
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            // Dark-word fields are added only when a dark word exists, with each missing field
            // written as an empty string. request_id and round_id are added to this first map only
            // in that case.
            if (darkWordForInput != null) {
                String algoId = darkWordForInput.getAlgoId();
                linkedHashMap.put("algo_id", algoId == null ? "" : algoId);
                String algoTraceId = darkWordForInput.getAlgoTraceId();
                linkedHashMap.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
                String businessId = darkWordForInput.getBusinessId();
                linkedHashMap.put("bid", businessId == null ? "" : businessId);
                String searchCode = darkWordForInput.getSearchCode();
                linkedHashMap.put("search_code", searchCode == null ? "" : searchCode);
                String searchName = darkWordForInput.getSearchName();
                linkedHashMap.put("search_name", searchName == null ? "" : searchName);
                String wordSource = darkWordForInput.getWordSource();
                linkedHashMap.put("word_source", wordSource == null ? "" : wordSource);
                linkedHashMap.put("request_id", tracker.requestId);
                linkedHashMap.put("round_id", tracker.getRoundId());
            }
            linkedHashMap.put("tp_id", SearchTrackUtil.getTpId(showPosition));
            if (subTpId != null) {
                linkedHashMap.put("sub_tp_id", subTpId);
            }
            String realWord;
            String queryWord;
            // The fallback query word prefers a non-empty real word over the display word. It is
            // used only when msg is empty, and String.valueOf turns a missing word into the text
            // "null".
            if (darkWordForInput != null && (realWord = darkWordForInput.getRealWord()) != null
                    && realWord.length() > 0) {
                queryWord = darkWordForInput.getRealWord();
            } else {
                queryWord = darkWordForInput != null ? darkWordForInput.getDisplayWord() : null;
            }
            linkedHashMap.put("query", msg.length() == 0 ? String.valueOf(queryWord) : msg);
            linkedHashMap.put("is_url", SearchTrackUtil.toFlagString(UrlMatcher.isUrl(msg)));
            linkedHashMap.put("query_type", queryType);
            linkedHashMap.put("click_area", areaType);
            linkedHashMap.put("online_type", "11");
            if (Intrinsics.areEqual("11", "2") || Intrinsics.areEqual("11", "1")) {
                linkedHashMap.put("llm_code", "");
            }
            // The web request id goes in under both b_request_id and web_req_id, and b_round_id
            // repeats the round id.
            linkedHashMap.put("b_request_id", tracker.webReqId);
            linkedHashMap.put("b_round_id", tracker.getRoundId());
            linkedHashMap.put("web_req_id", tracker.webReqId);
            linkedHashMap.put("btn_name", btnName);
            linkedHashMap.put("network_type", String.valueOf(NetworkStateManager.getNetworkType()));
            tracker.report("881301103", linkedHashMap);
            // The second report repeats the dark-word, tp_id, sub_tp_id, query_type, click_area
            // and online_type keys. It adds btn_name, is_url and web_req_id, but no query, request
            // ids or network type.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
            if (darkWordForInput != null) {
                String algoId2 = darkWordForInput.getAlgoId();
                linkedHashMap2.put("algo_id", algoId2 == null ? "" : algoId2);
                String algoTraceId2 = darkWordForInput.getAlgoTraceId();
                linkedHashMap2.put("algo_trace_id", algoTraceId2 == null ? "" : algoTraceId2);
                String businessId2 = darkWordForInput.getBusinessId();
                linkedHashMap2.put("bid", businessId2 == null ? "" : businessId2);
                String searchCode2 = darkWordForInput.getSearchCode();
                linkedHashMap2.put("search_code", searchCode2 == null ? "" : searchCode2);
                String searchName2 = darkWordForInput.getSearchName();
                linkedHashMap2.put("search_name", searchName2 == null ? "" : searchName2);
                String wordSource2 = darkWordForInput.getWordSource();
                linkedHashMap2.put("word_source", wordSource2 == null ? "" : wordSource2);
            }
            linkedHashMap2.put("tp_id", SearchTrackUtil.getTpId(showPosition));
            if (subTpId != null) {
                linkedHashMap2.put("sub_tp_id", subTpId);
            }
            linkedHashMap2.put("query_type", queryType);
            linkedHashMap2.put("click_area", areaType);
            linkedHashMap2.put("online_type", "11");
            if (!Intrinsics.areEqual("11", "2") && !Intrinsics.areEqual("11", "1")) {
                inputText = "";
            } else {
                inputText = "";
                linkedHashMap2.put("llm_code", "");
            }
            linkedHashMap2.put("btn_name", btnName);
            linkedHashMap2.put("is_url", SearchTrackUtil.toFlagString(UrlMatcher.isUrl(msg)));
            linkedHashMap2.put("web_req_id", tracker.webReqId);
            tracker.report("881301010002", linkedHashMap2);
            jumped = false;
        }
        // Only the normal submit path, with no openApp and no dark word jump, reads the search
        // box. The text stays empty when the search bar, its query or its string is null.
        if (!openApp && !jumped) {
            SearchBoxView searchBoxView = homeActivity.searchBar;
            if (searchBoxView != null) {
                CharSequence editText = searchBoxView.getQuery();
                if (editText != null) {
                    String text = editText.toString();
                    if (text != null) {
                        inputText = text;
                    }
                }
            }
            // A blank box ends the submit with a log line. No search, event or history write
            // happens.
            if (StringsKt.isBlank(inputText)) {
                logUtils.i("NewPagePresenter", "clickSearch, input text is null");
                return;
            }
            boolean requested = isSearchValueRequested(inputText);
            boolean fromSearchBtn;
            // fromSearchBtn is true only for text that is already requested, tapped in area "0" or
            // "3", and not sent to AI. Example: re-submitting the same word from area "3" gives
            // true, and a new word gives false.
            if (requested && (Intrinsics.areEqual(areaType, "0") || Intrinsics.areEqual(areaType, "3")) && !jumpToAi) {
                fromSearchBtn = true;
            } else {
                fromSearchBtn = false;
            }
            // New text goes through the base class search helper. Afterwards the method still
            // falls through below to reset the page and emit the click event.
            if (!requested) {
                SearchController.performSearchWithDefaults(this, inputText, false, true, areaType, btnName,
                        "clickSearchHandle", 64);
            } else {
                SearchWordData currentWord = resultViewModel.currentSearch;
                Integer queryFrom = currentWord != null ? Integer.valueOf(currentWord.getQueryFrom()) : null;
                // The interceptor sees the reused text together with its queryFrom and position.
                // If it takes the text, the current query is tracked and saved to history, and the
                // method returns before any click event is sent.
                if (this.webDetailInterceptor.intercept(inputText, queryFrom, showPosition, true)) {
                    Query query = queryHolder.state.getValue();
                    boolean jumpTrackEnabled = SearchTrackUtil.trackDisabled;
                    String queryText = query.value;
                    TrackSearchWord trackSearchWord = query.getTrackWord();
                    SearchTrackUtil.trackSearchWord(queryText,
                            trackSearchWord != null ? Integer.valueOf(trackSearchWord.getQueryFrom()) : null,
                            trackSearchWord != null ? trackSearchWord.getQueryType() : null, showPosition, areaType,
                            btnName, trackSearchWord != null ? trackSearchWord.getSearchDarkWord() : null);
                    SearchWordData searchWordData = resultViewModel.currentSearch;
                    if (searchWordData != null) {
                        saveHistory(searchWordData);
                    }
                    return;
                }
                // A reused word sent to AI switches to tab 6 when the web AI engine is valid,
                // otherwise to tab 2, the same choice performSearch makes. The current track word
                // gets this page position and click area before the AI query word is set.
                if (jumpToAi) {
                    logUtils.i("NewPagePresenter", "clickSearch, jump AI");
                    long tabId = AppConfig.INSTANCE.isWebAiEngineValid() ? 6L : 2L;
                    ResultViewModel.switchTab(this.searchViewModel, tabId, true, null, 12);
                    TrackSearchWord trackSearchWord = queryHolder.state.getValue().getTrackWord();
                    if (trackSearchWord != null) {
                        trackSearchWord.setPageIndex(showPosition);
                    }
                    TrackSearchWord trackSearchWord2 = queryHolder.state.getValue().getTrackWord();
                    if (trackSearchWord2 != null) {
                        trackSearchWord2.setClickArea(areaType);
                    }
                    AiSoQueryWord aiSoQueryWord = new AiSoQueryWord(showPosition, inputText, areaType);
                    aiSoQueryWord.trackSearchWord = queryHolder.state.getValue().getTrackWord();
                    AisoResultViewModel.setQueryWord(aisoResultViewModel, aiSoQueryWord);
                }
            }
            // queryText and reqNo are read before the page is reset, but neither is used afterwards.
            String queryText = queryHolder.state.getValue().value;
            long reqNo = queryHolder.state.getValue().reqNo;
            // The page is reset before the events are built, so every ClickSearchBtnEvent reads
            // the query state as it stands after reset.
            resultViewModel.reset();
            // The same click is dispatched three times, each with a fresh event object. It goes
            // once through emitEvent, once through postEvent, and once through a SendClickTask
            // coroutine after the third object is logged.
            resultViewModel.emitEvent(
                    new ClickSearchBtnEvent(queryHolder.state.getValue(), areaType, null, fromSearchBtn, 4));
            resultViewModel.postEvent(
                    new ClickSearchBtnEvent(queryHolder.state.getValue(), areaType, null, fromSearchBtn, 4));
            ClickSearchBtnEvent clickSearchBtnEvent = new ClickSearchBtnEvent(queryHolder.state.getValue(),
                    areaType, null, fromSearchBtn, 4);
            String message = "sendMsg=" + clickSearchBtnEvent;
            Object[] objArr = new Object[0];
            logUtils.i(resultViewModel.getTag(), message, objArr);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(resultViewModel), null, null,
                    new SendClickTask(resultViewModel, clickSearchBtnEvent, null), 3);
            // History is saved for whatever currentSearch holds after the search ran. saveHistory
            // itself drops the queryFrom values it skips.
            hideResultSearchSoft();
            SearchWordData searchWordData2 = resultViewModel.currentSearch;
            if (searchWordData2 != null) {
                saveHistory(searchWordData2);
            }
            return;
        }
        // Reached when openApp was set, or when a dark word jump happened.
        onHookEvent("jump page");
        logUtils.i("NewPagePresenter", "clickSearch, jump page");
    }

    /**
     * Runs one search and returns a code. It returns 0 when a word that was already requested is
     * reused for AI, and 2 when the web-detail interceptor takes the text. It returns 0 after a
     * full run: updating the current search, picking a default tab, assigning a request number,
     * tracking, setting the AI query word and emitting the new Query.
     */
    @Override
    public final int performSearch(String searchValue, String clickArea, String btnName, String from,
            boolean limit, boolean isClick, boolean isResearch) {
        // area starts as clickArea and may be rewritten to "3" or "0" for queryFrom 2 searches
        // with a blank click area.
        String area = clickArea;
        Intrinsics.checkNotNullParameter(searchValue, "searchValue");
        Intrinsics.checkNotNullParameter(clickArea, "clickArea");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        HomeActivity callbackActivity = (HomeActivity) this.searchViewCallback;
        int showPosition = callbackActivity.showPosition;
        LogUtils logUtils = LogUtils.INSTANCE;
        int length = searchValue.length();
        ResultViewModel resultViewModel = this.searchViewModel;
        SearchWordData searchWordData = resultViewModel.currentSearch;
        // These values from currentSearch are read before updateSearch runs, so the log line shows
        // the previous search.
        Boolean hasSendRequest = searchWordData != null ? Boolean.valueOf(searchWordData.getHasSendRequest()) : null;
        SearchWordData searchWordData2 = resultViewModel.currentSearch;
        boolean same = Intrinsics.areEqual(searchValue, searchWordData2 != null ? searchWordData2.getSearchText() : null);
        SearchWordData searchWordData3 = resultViewModel.currentSearch;
        Long oldReqNo = searchWordData3 != null ? Long.valueOf(searchWordData3.getReqNo()) : null;
        SearchWordData searchWordData4 = resultViewModel.currentSearch;
        Integer oldQueryFrom = searchWordData4 != null ? Integer.valueOf(searchWordData4.getQueryFrom()) : null;
        StringBuilder sb = StringFormat.buildMessage("executeSearch f:", from, ", len:", length, ", shoPos:");
        sb.append(showPosition);
        sb.append(", cArea:");
        sb.append(clickArea);
        sb.append(", isClick:");
        sb.append(isClick).append(", limit:").append(limit).append(", hasSendReq:");
        logUtils.i("NewPagePresenter",
                sb.append(hasSendRequest).append(", same:").append(same).append(", reqNo:").append(oldReqNo)
                .append(", from:").append(oldQueryFrom).toString());
        // Runs on every call, before the duplicate check can return.
        CardClientHolder.prepare();
        boolean requested = isSearchValueRequested(searchValue);
        AisoResultViewModel aisoResultViewModel = this.homeViewModel;
        // If the same text was already requested and this is not a re-search, no new Query is
        // emitted. The AI view model gets a new query word that copies preprocessed, chatReq,
        // useModelCode and hotelOrderRelated from its current left state.
        if (requested && !isResearch) {
            logUtils.i("NewPagePresenter", "executeSearch, the searchValue has request");
            ResultViewModel.QueryState queryHolder = resultViewModel.query;
            TrackSearchWord trackSearchWord = queryHolder.state.getValue().getTrackWord();
            if (trackSearchWord != null) {
                trackSearchWord.setClickArea(clickArea);
            }
            AiSoQueryWord aiSoQueryWord = new AiSoQueryWord(showPosition, searchValue, clickArea);
            AiSoQueryWord currentQueryWord = aisoResultViewModel.leftState;
            aiSoQueryWord.preprocessed = currentQueryWord.preprocessed;
            aiSoQueryWord.chatReq = currentQueryWord.chatReq;
            aiSoQueryWord.useModelCode = currentQueryWord.useModelCode;
            aiSoQueryWord.trackSearchWord = queryHolder.state.getValue().getTrackWord();
            aiSoQueryWord.hotelOrderRelated = aisoResultViewModel.leftState.hotelOrderRelated;
            AisoResultViewModel.setQueryWord(aisoResultViewModel, aiSoQueryWord);
            return 0;
        }
        // A pending text-change job is cancelled so it cannot run after this search has started.
        Job job = this.textChangeJob;
        if (job != null && job.isActive()) {
            logUtils.i("NewPagePresenter", "executeSearch, cancel delayJob and clear data");
            Job job2 = this.textChangeJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
        // The tracker's main search text is updated only for non-blank input. A blank search keeps
        // the previous text.
        if (!StringsKt.isBlank(searchValue)) {
            Tracking.tracker.mainSearchText = searchValue;
        }
        resultViewModel.updateSearch(searchValue, isClick, false);
        // The query the result tabs' loaders read, as OldPagePresenter keeps it.
        StringFormatter.obtainViewModel(this.activity, ResultViewModel2.class).pendingQuery = searchValue;
        SearchWordData searchWordData5 = resultViewModel.currentSearch;
        Integer currentQueryFrom = searchWordData5 != null ? Integer.valueOf(searchWordData5.getQueryFrom()) : null;
        // When the interceptor takes the search, it is tracked with query type "0" and the method
        // returns 2. No tab is picked, no reqNo is assigned and no Query is emitted.
        if (this.webDetailInterceptor.intercept(searchValue, currentQueryFrom, showPosition, isClick)) {
            boolean trackEnabled = SearchTrackUtil.trackDisabled;
            SearchWordData searchWordData6 = resultViewModel.currentSearch;
            SearchTrackUtil.trackSearchWord(searchValue,
                    searchWordData6 != null ? Integer.valueOf(searchWordData6.getQueryFrom()) : null, "0",
                    showPosition, clickArea, btnName, null);
            return 2;
        }
        // A non-empty search switches the activity to position 4, the result fragment, and reports
        // exposure. This happens only if that fragment is not already showing.
        if (!TextUtils.isEmpty(searchValue) && callbackActivity.showPosition != 4) {
            callbackActivity.showFragment(null, 4, "search use newResultPage");
            callbackActivity.reportExposure();
        }
        SearchWordData searchWordData7 = resultViewModel.currentSearch;
        // For queryFrom 2 with a blank click area, the area is derived from the stored button
        // name. Example: btnName "more" gives area "3", and a blank or null btnName gives "0".
        if (searchWordData7 != null && searchWordData7.getQueryFrom() == 2 && StringsKt.isBlank(clickArea)) {
            SearchWordData searchWordData8 = resultViewModel.currentSearch;
            String lastBtnName;
            if (searchWordData8 != null) {
                lastBtnName = searchWordData8.getBtnName();
            } else {
                lastBtnName = null;
            }
            if (lastBtnName != null && !StringsKt.isBlank(lastBtnName)) {
                area = "3";
            } else {
                area = "0";
            }
        }
        Integer tabFrom;
        // A re-search uses tabFrom 0. Otherwise tabFrom is the current queryFrom, which may be
        // null when there is no current search.
        if (isResearch) {
            tabFrom = 0;
        } else {
            SearchWordData searchWordData9 = resultViewModel.currentSearch;
            if (searchWordData9 != null) {
                tabFrom = searchWordData9.getQueryFrom();
            } else {
                tabFrom = null;
            }
        }
        SearchWordData searchWordData10 = resultViewModel.currentSearch;
        int jumpWebTab;
        if (searchWordData10 != null && searchWordData10.isJumpWebTab()) {
            jumpWebTab = 1;
        } else {
            jumpWebTab = 0;
        }
        SearchWordData lastWord = resultViewModel.getLastSearchWord();
        Long defTabId;
        // When the last search word asks to intercept back press, no default tab is chosen and the
        // tab switch is skipped.
        if (lastWord != null && lastWord.isInterceptBackPress()) {
            defTabId = null;
        } else {
            boolean jumpAiTab;
            // The AI tab is forced in three cases: area "18"; area "0" with AI search supported
            // and the default_jump_aiso_switch preference on; or area "0" or "3" with a valid web
            // AI engine and its store switch on. Example: area "3" with a valid engine but the
            // switch off gives false.
            if (!Intrinsics.areEqual(area, "18")
                    && (!Intrinsics.areEqual(area, "0") || !Constant.isAisoSupported()
                    || !SharePrefUtil.getBooleanPref("default_jump_aiso_switch", false))
                    && (!Intrinsics.areEqual(area, "0") && !Intrinsics.areEqual(area, "3") || !AppConfig.INSTANCE.isWebAiEngineValid()
                    || !AppConfig.store.get(Boolean.FALSE, "key_web_ai_engine_switch"))) {
                jumpAiTab = false;
            } else {
                jumpAiTab = true;
            }
            logUtils.i("NewPagePresenter", "isClickSearchJumpAiTab:" + jumpAiTab + ", [" + area + "]");
            // AI tab when jumpAiTab is set, or tabFrom is 6, 7, 8 or 12 and this is not a click,
            // or the AI tab is showing and this is a click. A null tabFrom counts as none of those
            // values. Example: tabFrom 8 with isClick false gives 1.
            int toAiTab = !jumpAiTab && ((tabFrom == null || tabFrom.intValue() != 6)
                    && (tabFrom == null || tabFrom.intValue() != 7) && ((tabFrom == null || tabFrom.intValue() != 12)
                    && (tabFrom == null || tabFrom.intValue() != 8)) || isClick)
                    && (!resultViewModel.isAiTabShowing() || !isClick) ? 0 : 1;
            // Web tab when tabFrom is 3, 11, 4, 14, 9 or 5, or when tabFrom is 1, 2 or 15 and the
            // current search asks to jump to the web tab. Example: tabFrom 2 with isJumpWebTab
            // false gives 0.
            int toWebTab = !CollectionsKt.contains(ArraysKt.asList(new Integer[]{Integer.valueOf(3),
                    Integer.valueOf(11), Integer.valueOf(4), Integer.valueOf(14), Integer.valueOf(9),
                    Integer.valueOf(5)}), tabFrom)
                    && (tabFrom == null || tabFrom.intValue() != 2 || jumpWebTab == 0)
                    && (tabFrom == null || tabFrom.intValue() != 1 || jumpWebTab == 0)
                    && (tabFrom == null || tabFrom.intValue() != 15 || jumpWebTab == 0) ? 0 : 1;
            // AI takes priority over web. The AI tab is 6 with a valid web AI engine and 2
            // otherwise, the web tab is 3, and neither leaves defTabId null.
            defTabId = toAiTab != 0 ? Long.valueOf(AppConfig.INSTANCE.isWebAiEngineValid() ? 6L : 2L)
                    : toWebTab != 0 ? Long.valueOf(3L) : null;
        }
        if (defTabId != null) {
            onPageEvent(defTabId, "getDefTabId " + defTabId);
        }
        HomeActivity homeActivity = this.activity;
        // Each search that gets this far takes the next value of the activity's click counter as
        // its request number. Example: counter 7 gives reqNo 7 and leaves 8. Stamping it on
        // currentSearch makes isSearchValueRequested treat this text as requested afterwards.
        long andIncrement = homeActivity.clickTime.getAndIncrement();
        SearchWordData searchWordData11 = resultViewModel.currentSearch;
        if (searchWordData11 != null) {
            searchWordData11.setReqNo(andIncrement);
        }
        String subTpId;
        if (showPosition != 0) {
            boolean subTrackEnabled = SearchTrackUtil.trackDisabled;
            subTpId = SearchTrackUtil.getSubTpId(resultViewModel.getCurrentTabId());
        } else {
            subTpId = null;
        }
        SearchWordData searchWordData12 = resultViewModel.currentSearch;
        Integer queryFrom;
        if (searchWordData12 != null) {
            queryFrom = searchWordData12.getQueryFrom();
        } else {
            queryFrom = null;
        }
        // The button name for tracking is the given one unless it is blank. If blank, the current
        // search's stored button name is used, or an empty string.
        boolean btnNameBlank = StringsKt.isBlank(btnName);
        String llmClickArea = "";
        String trackBtnName;
        if (btnNameBlank) {
            SearchWordData searchWordData13 = resultViewModel.currentSearch;
            if (searchWordData13 != null) {
                trackBtnName = searchWordData13.getBtnName();
                if (trackBtnName == null) {
                    trackBtnName = "";
                }
            } else {
                trackBtnName = "";
            }
        } else {
            trackBtnName = btnName;
        }
        String pushClickArea = "19";
        Activity hostActivity;
        TrackSearchWord trackSearchWord;
        // Builds the tracking word from queryFrom. 1 or 11 gives area "9", type "2". 4 or 14 gives
        // "11", "3". 3 gives "10", "4". 8, 9 and 13 read the intent's extra. 12 reads the intent
        // URI. 5 gives type "8". 10 gives "26", "11". 0 uses page 4. 2 and 15 attach the dark word
        // for input. Any other value, or null, gives no tracking word.
        if ((queryFrom == null || queryFrom.intValue() != 1) && (queryFrom == null || queryFrom.intValue() != 11)) {
            if ((queryFrom == null || queryFrom.intValue() != 4) && (queryFrom == null || queryFrom.intValue() != 14)) {
                if (queryFrom == null || queryFrom.intValue() != 3) {
                    hostActivity = homeActivity;
                    if ((queryFrom == null || queryFrom.intValue() != 9) && ((queryFrom == null
                            || queryFrom.intValue() != 8) && (queryFrom == null || queryFrom.intValue() != 13))) {
                        if (queryFrom == null || queryFrom.intValue() != 12) {
                            if (queryFrom == null || queryFrom.intValue() != 5) {
                                if (queryFrom == null || queryFrom.intValue() != 10) {
                                    if (queryFrom == null || queryFrom.intValue() != 0) {
                                        if (queryFrom == null || queryFrom.intValue() != 2) {
                                            if (queryFrom == null || queryFrom.intValue() != 15) {
                                                trackSearchWord = null;
                                            } else {
                                                // Unboxing is fine in every branch, because reaching
                                                // one means queryFrom matched a number and so is
                                                // non-null.
                                                int intValue = queryFrom;
                                                SearchDarkWord darkWordForInput = getDarkWordForInput(true);
                                                trackSearchWord = new TrackSearchWord(intValue, showPosition, "0",
                                                        trackBtnName, searchValue, darkWordForInput, "", null,
                                                        subTpId, 3456);
                                            }
                                        } else {
                                            int intValue = queryFrom;
                                            SearchDarkWord darkWordForInput = getDarkWordForInput(false);
                                            trackSearchWord = new TrackSearchWord(intValue, showPosition, area, "1",
                                                    searchValue, darkWordForInput, trackBtnName, null, null, 3968);
                                        }
                                    } else {
                                        // A non-click search from queryFrom 0 is tracked with
                                        // click area "28" instead of the current area.
                                        String trackArea = isClick ? area : "28";
                                        int intValue = queryFrom;
                                        trackSearchWord = new TrackSearchWord(intValue, 4, trackArea, "0",
                                                searchValue, null, trackBtnName, null, subTpId, 3456);
                                    }
                                } else {
                                    int intValue = queryFrom;
                                    trackSearchWord = new TrackSearchWord(intValue, showPosition, "26", "11",
                                            searchValue, null, null, null, null, 4032);
                                }
                            } else {
                                int intValue = queryFrom;
                                trackSearchWord = new TrackSearchWord(intValue, showPosition, "", "8", searchValue,
                                        null, null, null, subTpId, 3520);
                            }
                        } else {
                            String uriClickArea = "";
                            // Any exception while reading the intent URI is swallowed, leaving the
                            // click area as an empty string. A missing URI or a missing click_area
                            // parameter gives the same result.
                            try {
                                Uri data = hostActivity.getIntent().getData();
                                if (data == null || (uriClickArea = SearchUrlUtils.getParam(data, "click_area")) == null) {
                                    uriClickArea = "";
                                }
                            } catch (Exception e) {
                            }
                            int intValue = queryFrom;
                            // The recommendation click area maps to entry type "13", every other
                            // value to "12". The page index is fixed at 9.
                            String entryType = Intrinsics.areEqual(uriClickArea, "CLICK_AREA_AI_HOME_RECOMMEND") ? "13" : "12";
                            trackSearchWord = new TrackSearchWord(intValue, 9, uriClickArea, entryType, searchValue,
                                    null, null, null, subTpId, 3520);
                        }
                    } else {
                        String extraClickArea = "19";
                        // A failure reading the intent extra keeps the default "19". Extra "21"
                        // selects entry type "1", anything else "9".
                        try {
                            String stringExtra = hostActivity.getIntent().getStringExtra("click_area");
                            extraClickArea = stringExtra == null ? "19" : stringExtra;
                        } catch (Exception e) {
                        }
                        // The stored dark word is used once. It is cleared here so a later search
                        // with the same queryFrom does not report it again.
                        SearchDarkWord launcherDarkWord = this.darkWord;
                        this.darkWord = null;
                        int intValue = queryFrom;
                        String entryType = Intrinsics.areEqual(extraClickArea, "21") ? "1" : "9";
                        String darkBtnName;
                        if (launcherDarkWord == null || (darkBtnName = launcherDarkWord.getBtnName()) == null) {
                            darkBtnName = "";
                        }
                        trackSearchWord = new TrackSearchWord(intValue, showPosition, extraClickArea, entryType,
                                searchValue, launcherDarkWord, darkBtnName, null, subTpId, 3456);
                    }
                } else {
                    int intValue = queryFrom;
                    hostActivity = homeActivity;
                    trackSearchWord = new TrackSearchWord(intValue, showPosition, "10", "4", searchValue, null, null,
                            null, subTpId, 3520);
                }
            } else {
                hostActivity = homeActivity;
                int intValue = queryFrom;
                trackSearchWord = new TrackSearchWord(intValue, showPosition, "11", "3", searchValue, null, null,
                        null, null, 4032);
            }
        } else {
            hostActivity = homeActivity;
            int intValue = queryFrom;
            trackSearchWord = new TrackSearchWord(intValue, showPosition, "9", "2", searchValue, null, null, null,
                    null, 4032);
        }
        // The chosen tracking word gets the tracker's current webReqId, and the tracker's query
        // type is set from it. BReqTrack reads that query type further down.
        if (trackSearchWord != null) {
            Tracker2 tracker = Tracking.tracker;
            trackSearchWord.webReqId = tracker.webReqId;
            tracker.setQueryType(trackSearchWord.getQueryType());
        } else {
            trackSearchWord = null;
        }
        LogUtils logUtils2 = LogUtils.INSTANCE;
        String trackQueryType = trackSearchWord != null ? trackSearchWord.getQueryType() : null;
        SearchWordData searchWordData14 = resultViewModel.currentSearch;
        Integer logQueryFrom = searchWordData14 != null ? Integer.valueOf(searchWordData14.getQueryFrom()) : null;
        StringBuilder sb2 = new StringBuilder("executeSearch, defTabId:");
        sb2.append(defTabId);
        sb2.append(", reqNo:");
        sb2.append(andIncrement);
        sb2.append(", oldSubTpId:").append(subTpId).append(", trackSearchWord:").append(trackQueryType);
        logUtils2.i("NewPagePresenter", sb2.append(",  ").append(logQueryFrom).toString());
        Integer trackQueryFrom;
        if (trackSearchWord != null) {
            trackQueryFrom = trackSearchWord.getQueryFrom();
        } else {
            trackQueryFrom = null;
        }
        // The AI query word always uses page 4 and depends on the tracking word's queryFrom. 8
        // takes the click area from the intent extra, defaulting to "19". 12 takes it from the URI
        // parameter plus the current search's llm code. Anything else uses the area for clicks and
        // an empty string otherwise.
        if (trackQueryFrom == null || trackQueryFrom.intValue() != 8) {
            if (trackQueryFrom == null || trackQueryFrom.intValue() != 12) {
                String queryArea = isClick ? area : "";
                AiSoQueryWord aiSoQueryWord = new AiSoQueryWord(4, searchValue, queryArea, 0);
                aiSoQueryWord.trackSearchWord = trackSearchWord;
                AisoResultViewModel.setQueryWord(aisoResultViewModel, aiSoQueryWord);
            } else {
                try {
                    Uri data2 = hostActivity.getIntent().getData();
                    if (data2 != null) {
                        String uriClickArea = SearchUrlUtils.getParam(data2, "click_area");
                        if (uriClickArea != null) {
                            llmClickArea = uriClickArea;
                        }
                    }
                } catch (Exception e) {
                }
                AiSoQueryWord aiSoQueryWord2 = new AiSoQueryWord(4, searchValue, llmClickArea, 0);
                SearchWordData searchWordData15 = resultViewModel.currentSearch;
                aiSoQueryWord2.useModelCode = searchWordData15 != null ? searchWordData15.getLlmCode() : null;
                aiSoQueryWord2.trackSearchWord = trackSearchWord;
                AisoResultViewModel.setQueryWord(aisoResultViewModel, aiSoQueryWord2);
            }
        } else {
            try {
                String stringExtra2 = hostActivity.getIntent().getStringExtra("click_area");
                if (stringExtra2 != null) {
                    pushClickArea = stringExtra2;
                }
            } catch (Exception e) {
            }
            AiSoQueryWord aiSoQueryWord3 = new AiSoQueryWord(4, searchValue, pushClickArea, 0);
            aiSoQueryWord3.trackSearchWord = trackSearchWord;
            AisoResultViewModel.setQueryWord(aisoResultViewModel, aiSoQueryWord3);
        }
        // The trace id, webReqId and query type are read after the track word has set the query
        // type, so this request carries the new type whenever a track word exists.
        Tracker2 tracker2 = Tracking.tracker;
        String traceId = tracker2.traceId;
        String bRequestId = tracker2.webReqId;
        String bSpanId = tracker2.queryType;
        BReqTrack bReqTrack = new BReqTrack(traceId, bRequestId, bSpanId);
        // The Query bundles the request number and default tab, so consumers can tell this request
        // apart from earlier ones with the same text.
        Query newQuery = new Query(searchValue, andIncrement, defTabId, bReqTrack, trackSearchWord, isResearch);
        if (isResearch) {
            LogUtils.INSTANCE.i("Research", "newQuery=" + newQuery);
        }
        // As in the click path, the same message goes out twice with separate instances, then once
        // more as an UpdateQueryTask coroutine after the query is logged.
        resultViewModel.emitEvent(new HandleAdCardMsg(newQuery, clickArea, limit, isClick));
        resultViewModel.postEvent(new HandleAdCardMsg(newQuery, clickArea, limit, isClick));
        LogUtils logUtils3 = LogUtils.INSTANCE;
        String message = "updateQuery=" + newQuery;
        Object[] objArr2 = new Object[0];
        logUtils3.i(resultViewModel.getTag(), message, objArr2);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(resultViewModel), null, null,
                new UpdateQueryTask(resultViewModel, newQuery, null), 3);
        return 0;
    }

    /**
     * The result view model doubles as the input view model the base class works with.
     */
    @Override
    public final SearchInputViewModel getViewModel() {
        return this.searchViewModel;
    }

    /**
     * Acts on the launching intent's data URI. It tracks self-push notifications, stops when the
     * URI has no query parameters or WebJumpHelper opens web detail, and then routes on the page
     * parameter. Page "2" sends a results search, page "3" an AI-related search, and anything else
     * a return to position 0. The enabled flag is read only to return early in the AI search case.
     */
    @Override
    public final void setSearchEnabled(boolean enabled) {
        HomeActivity homeActivity = this.activity;
        Intent intent = homeActivity.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Set pushSources = com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity.launcherTags;
                Intent pushIntent = homeActivity.getIntent();
                // A self_push intent is reported as a notification event before any parameter
                // checks, so it is tracked even when the URI has no query parameters.
                if (pushIntent != null ? pushIntent.getBooleanExtra("self_push", false) : false) {
                    ImageUtils2.trackNotificationEvent("0", PushUtils.getNotificationMessage(homeActivity.getIntent()), "2");
                }
                if (SearchUrlUtils.getQueryParamNames(uri).isEmpty()) {
                    return;
                }
                kotlin.Lazy helperRef = WebJumpHelper.urlPatternLazy;
                Intent intent2 = homeActivity.getIntent();
                if (WebJumpHelper.tryJumpToWebDetail(this.privacyLife, intent2)) {
                    return;
                }
                String page = SearchUrlUtils.getParam(uri, "page");
                String queryStr = SearchUrlUtils.getParam(uri, "query");
                String type = SearchUrlUtils.getParam(uri, "type");
                String from = SearchUrlUtils.getParam(uri, "from");
                String llmCodeParam = SearchUrlUtils.getParam(uri, "llm_code");
                String llmCode = llmCodeParam == null ? "" : llmCodeParam;
                String lottieProgress = SearchUrlUtils.getParam(uri, "lottieProgress");
                if (lottieProgress == null) {
                    lottieProgress = "";
                }
                LogUtils.INSTANCE.i("NewPagePresenter",
                        StringFormat.concat(StringFormat.concat("goToPage page=", page, ", queryStr=", queryStr,
                                ", type="), type, ", from=", from));
                boolean isResultPage = Intrinsics.areEqual(page, "2");
                ResultViewModel resultViewModel = this.searchViewModel;
                HomeViewModel2 wordStore = this.aiSearchViewModel;
                // A result-page link with a non-empty query sends it with queryFrom 13. It updates
                // the text when the AI tab shows, then leaves the tab view through
                // onPageEvent(-1).
                if (isResultPage && queryStr != null && queryStr.length() != 0) {
                    wordStore.requestSearchWord(new SearchWordData(queryStr, 13, false, false, 0L, null, null, false, false,
                            null, null, 2044, null));
                    if (resultViewModel.isAiTabShowing()) {
                        onTextChanged(StringsKt.isBlank(queryStr) ? "" : queryStr, false);
                    }
                    onPageEvent(-1L, "goToPage1");
                } else {
                    boolean isAiPage = Intrinsics.areEqual(page, "3");
                    Float validProgress = null;
                    // An AI-page link with a query takes one of three routes. Restricted mode
                    // falls back to queryFrom 13. type "ai" with AI support uses queryFrom 12 or
                    // 8. Anything else uses queryFrom 9, which is also saved to history.
                    if (isAiPage && queryStr != null && queryStr.length() != 0) {
                        if (ModeManager.isRestricted()) {
                            wordStore.requestSearchWord(new SearchWordData(queryStr, 13, false, false, 0L, null, null, false,
                                    false, null, null, 2044, null));
                        } else if (Intrinsics.areEqual(type, "ai") && (Constant.isAisoSupported() || AppConfig.INSTANCE.isWebAiEngineValid())) {
                            // In the supported AI case, a true flag ends handling here. The
                            // keyboard check for "webDetail home" below is skipped too.
                            if (enabled) {
                                return;
                            }
                            SearchWordData searchWordData;
                            if (Intrinsics.areEqual(from, "ai_entry_page")) {
                                // lottieProgress is kept only when it parses and lies in 0 to 1,
                                // otherwise lastScrollOffset becomes -1. Example: "0.4" gives 0.4,
                                // while "1.5", or a value the parser returns null for, gives -1.
                                Float parsedProgress = NumberParser.toFloatOrNull(lottieProgress);
                                float offset;
                                if (parsedProgress != null) {
                                    float progressValue = parsedProgress.floatValue();
                                    if (0.0F <= progressValue && progressValue <= 1.0F) {
                                        validProgress = parsedProgress;
                                    }
                                    if (validProgress != null) {
                                        offset = validProgress;
                                    } else {
                                        offset = -1.0F;
                                    }
                                } else {
                                    offset = -1.0F;
                                }
                                this.lastScrollOffset = offset;
                                MutableLiveData mutableLiveData = ImeStatement.sharedLiveData;
                                AppSearchHelper.closeKeyboard(homeActivity, new ImeCloseParam("FromAiSoHomePage"));
                                // The AI entry page builds queryFrom 12 with the link's llm code.
                                // Other sources build queryFrom 8 without one.
                                searchWordData = new SearchWordData(queryStr, 12, false, false, 0L, null, llmCode,
                                        false, false, null, null, 1980, null);
                            } else {
                                searchWordData = new SearchWordData(queryStr, 8, false, false, 0L, null, null, false,
                                        false, null, null, 2044, null);
                            }
                            if (resultViewModel.isAiTabShowing()) {
                                wordStore.requestSearchWord(searchWordData);
                                onTextChanged(StringsKt.isBlank(queryStr) ? "" : queryStr, false);
                            } else if (Intrinsics.areEqual(from, "ai_entry_page")) {
                                resultViewModel.currentSearch = searchWordData;
                                SearchBoxView searchBoxView = homeActivity.searchBar;
                                if (searchBoxView != null) {
                                    searchBoxView.setText(searchWordData.getSearchText());
                                }
                            } else {
                                wordStore.requestSearchWord(searchWordData);
                            }
                            // AI entry page words are not saved to history. The other AI words,
                            // with queryFrom 8, are.
                            if (!Intrinsics.areEqual(from, "ai_entry_page")) {
                                saveHistory(searchWordData);
                            }
                        } else {
                            SearchWordData searchWordData2 = new SearchWordData(queryStr, 9, false, false, 0L, null,
                                    null, false, false, null, null, 2044, null);
                            wordStore.requestSearchWord(searchWordData2);
                            if (resultViewModel.isAiTabShowing()) {
                                onTextChanged(StringsKt.isBlank(queryStr) ? "" : queryStr, false);
                            }
                            saveHistory(searchWordData2);
                        }
                    } else {
                        HomeActivity callbackActivity = (HomeActivity) this.searchViewCallback;
                        // Without a query, the activity returns to position 0 unless it is already
                        // there. The reason defaults to "initHomeActivityView", and that reason
                        // also leaves the AI tab view and clears the search text.
                        if (callbackActivity.showPosition != 0) {
                            String reason = SearchUrlUtils.getParam(uri, "reason");
                            if (reason == null) {
                                reason = "initHomeActivityView";
                            }
                            if (Intrinsics.areEqual(reason, "initHomeActivityView")) {
                                if (resultViewModel.isAiTabShowing()) {
                                    onPageEvent(-1L, "goToPage3");
                                }
                                SearchBoxView searchBoxView2 = homeActivity.searchBar;
                                if (searchBoxView2 != null) {
                                    TextView editText = searchBoxView2.getEditText();
                                    if (editText != null) {
                                        editText.setText("");
                                    }
                                }
                            }
                            callbackActivity.showFragment(null, 0, reason);
                        }
                    }
                }
                // A "webDetail home" reason from the web search detail source closes the keyboard.
                // This runs after whichever page branch ran, unless an earlier return happened.
                String reason2 = SearchUrlUtils.getParam(uri, "reason");
                String source = AppSearchHelper.getFromExtra(homeActivity.getIntent());
                if (Intrinsics.areEqual(reason2, "webDetail home") && Intrinsics.areEqual(source, "web_search_detail")) {
                    MutableLiveData mutableLiveData2 = ImeStatement.sharedLiveData;
                    AppSearchHelper.closeKeyboard(homeActivity, new ImeCloseParam("hideClickSearchSoft"));
                }
            }
        }
    }

    @Override
    public final boolean isSearchEnabled() {
        // Reports the agreement view model's loading flag.
        return this.aiViewModel.isLoading;
    }

    @Override
    public final boolean isResultShowing() {
        // The result counts as showing only while the AI tab is visible.
        return this.searchViewModel.isAiTabShowing();
    }

    @Override
    public final void onStart() {
        // The AI result view model resumes only when the AI tab is the one showing.
        if (this.searchViewModel.isAiTabShowing()) {
            this.homeViewModel.resume();
        }
    }

    /**
     * Pending dark-word and init jobs are cancelled, and the AI view model's callback and stage
     * observer are released when HomeActivity.initSearchViewPresenter replaces this presenter (the
     * only caller; the activity's own onStop does not call it).
     */
    @Override
    public final void onStop() {
        Job job = this.darkWordJob;
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = this.initJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        AisoResultViewModel aisoResultViewModel = this.homeViewModel;
        aisoResultViewModel.pendingCallback = null;
        aisoResultViewModel.searchStageView.removeObserver(this.secondTaskHandler);
    }

    /**
     * Feeds an outside word into a search. A "launcherService" source truncates the keyword to 72
     * characters and sends it as queryFrom 5. The other recognised source parses the keyword as a
     * dark word and uses its display word with queryFrom 15. Any other source is ignored.
     */
    @Override
    public final void onDarkWordClicked(String from, String keyword, String btnName) {
        String text = keyword;
        boolean fromLauncher = Intrinsics.areEqual(from, "launcherService");
        WebDetailOpenInterceptor webDetailInterceptor = this.webDetailInterceptor;
        HomeViewModel2 wordStore = this.aiSearchViewModel;
        SearchViewCallback searchViewCallback = this.searchViewCallback;
        if (fromLauncher) {
            if (keyword != null) {
                String queryWord;
                // Example: a 100-character keyword is cut to its first 72 characters.
                // onTextChanged below still receives the untruncated keyword.
                if (keyword.length() > 72) {
                    queryWord = keyword.substring(0, 72);
                    Intrinsics.checkNotNullExpressionValue(queryWord, "substring(...)");
                } else {
                    queryWord = text;
                }
                // If the web-detail interceptor takes the word, nothing else happens: no request,
                // text update or history entry.
                if (!webDetailInterceptor.intercept(queryWord, 5, ((HomeActivity) searchViewCallback).showPosition,
                        false)) {
                    SearchWordData word = new SearchWordData(queryWord, 5, false, false, 0L, null, null, false, false,
                            null, null, 2044, null);
                    wordStore.requestSearchWord(word);
                    if (this.searchViewModel.isAiTabShowing()) {
                        onTextChanged(StringsKt.isBlank(keyword) ? "" : text, !StringsKt.isBlank(keyword));
                    }
                    saveHistory(word);
                }
            }
        } else if (Intrinsics.areEqual(from, "hiboard")) {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.i("NewPagePresenter",
                    StringFormat.concat("hiboard to search, click type: ", btnName,
                            ", dark word is null or empty: ", keyword == null || keyword.length() == 0));
            // Restricted mode ignores words from this source entirely.
            if (ModeManager.isRestricted()) {
                return;
            }
            SearchDarkWord darkWord = DarkWordParser.parse(keyword);
            String noBackTarget = null;
            String displayWord;
            if (darkWord != null) {
                displayWord = darkWord.getDisplayWord();
            } else {
                displayWord = null;
            }
            // Only a dark word with a non-empty display word continues. A null keyword, or one
            // that does not parse, ends here after the log line.
            if (displayWord != null && displayWord.length() != 0) {
                String darkWordKey = darkWord.getDisplayWord();
                logUtils.i("NewPagePresenter", StringFormat.concat("hiboard to search, query word: ", darkWordKey));
                if (darkWordKey.length() > 72) {
                    darkWordKey = darkWordKey.substring(0, 72);
                    Intrinsics.checkNotNullExpressionValue(darkWordKey, "substring(...)");
                }
                if (!webDetailInterceptor.intercept(darkWordKey, 15, ((HomeActivity) searchViewCallback).showPosition,
                        false)) {
                    // Button "0" with service agreement pending marks the search bar so the word
                    // is not searched. It requests the word only if the bar exists. With
                    // agreement, when the dark word switch preference is on, the word replaces the
                    // dark word switcher and is stored for performSearch to report once.
                    if (Intrinsics.areEqual(btnName, "0")) {
                        MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
                        if (!MainPageConfigManager.isServiceAgreed()) {
                            logUtils.i("NewPagePresenter", "service agree is false");
                            SearchBoxView searchBoxView = this.activity.searchBar;
                            if (searchBoxView != null) {
                                searchBoxView.setNoSearchHiBoardDarkWord(true);
                                wordStore.requestSearchWord(new SearchWordData(darkWordKey, 15, false, false, 0L, null, null,
                                        false, false, null, null, 2044, null));
                            }
                        } else {
                            String prefFileName = SharePrefUtil.storageMode;
                            if (SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1())) {
                                resetDarkWordSwitcher(darkWord);
                                this.darkWord = darkWord;
                            }
                        }
                    } else {
                        // Any other button records a pending marker when the stored back switch is
                        // "1", null otherwise. It then requests the word as queryFrom 15 with its
                        // history source data and saves it, so saveHistory keeps that source.
                        this.pendingWord = Intrinsics.areEqual((String) AppConfig.store.get("0", "key_sw_back_to_hiboard"),
                                "1") ? "hiboardBtn" : noBackTarget;
                        SearchWordData word2 = new SearchWordData(darkWordKey, 15, false, false, 0L, "14", null,
                                SearchController.isValidDarkWord(darkWord), false,
                                new HistorySourceData(darkWord.getWordType(), darkWord.getWordSource(),
                                        darkWord.getLinkInfo()),
                                null, 1372, null);
                        // The built word is also kept in the base class field before it is
                        // requested.
                        this.searchWordData = word2;
                        wordStore.requestSearchWord(word2);
                        saveHistory(word2);
                    }
                }
            }
        }
    }

    @Override
    public final void onInputStateChanged(String source, boolean hasQuery) {
        // Forwards input state changes to the result view model unchanged.
        this.searchViewModel.onInputChanged(source, hasQuery);
    }

    @Override
    public final void onResume() {
        LogUtils.INSTANCE.i("NewPagePresenter", "clearVmData");
        // Clearing the current search makes isSearchValueRequested false for any non-null text
        // after a resume. The next submit then runs a full search instead of reusing the old one.
        this.searchViewModel.currentSearch = null;
    }
}
