package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class HomeViewModel2 extends ViewModel {
    public long lastFetchTime;
    public final MutableSharedFlow<SearchWordData> fetchEvents;
    public Job fetchJob;
    public final AtomicBoolean fetching;
    public final LinkedHashMap pendingRequests;
    public final MutableLiveData configLiveData;
    public final MutableLiveData configState;
    public final MutableLiveData<Integer> loadingLiveData;
    /** The home list's width in pixels (the banners and feed covers size from it). */
    public final MutableLiveData<Integer> loadingState;
    public final MutableLiveData errorLiveData;
    /** The insets the hot search card's indicator keeps from the screen edges (its left or right, by layout direction). */
    public final MutableLiveData<Rect> errorState;
    /** The position of a tapped local hot search tag. */
    public final SendEventLiveData<Integer> scrollToTabEvent = new SendEventLiveData<>();

    public final MutableLiveData searchWordLiveData;
    public final MutableLiveData searchWordState;
    public final MutableLiveData errorMessageLiveData;
    public final MutableSharedFlow<Object> refreshEvents;
    public final SharedFlow<Object> refreshFlow;
    /** refreshFlow's configurations (ConfigurationEmitter) as live data: the home banner floor (HomeViewModel) re-lays out on them. */
    public final LiveData<Object> _downloadLiveData;
    public int pageSize;
    public final MutableLiveData<Integer> tabsLiveData;
    public final MutableLiveData<Integer> tabsState;
    /** The part of the home page that shows on screen (ActivityPreDrawListener sets it); floors measure their visible share against it. */
    public final MutableLiveData<Rect> hotWordsLiveData;
    public final MutableLiveData<Rect> hotWordsState;
    /** Set true by LifeEventActivity2 when the home page resumes with no entry source. */
    public final MutableLiveData homeResumed = new MutableLiveData();
    /** The source of a home refresh ("refresh_trigger_swipe", ...); HomeFragment refreshes the feeds and hot search. */
    public final MutableLiveData<String> refreshTrigger = new MutableLiveData<>();
    /** Any value scrolls the home list back to the top (HomeFragment.scrollToTop). */
    public final MutableLiveData<Object> scrollTopEvent = new MutableLiveData<>();
    /** Asks the shown result pages to check their item exposure again. */
    public final MutableLiveData<Object> exposureCheckEvent = new MutableLiveData<>();
    /** Whether the result page is refreshing; the local page hands it to its tab model. */
    public final MutableLiveData<Boolean> refreshingState = new MutableLiveData<>();
    /** Any value makes HomeFragment reset the feeds adapter. */
    public final MutableLiveData<Object> feedsResetEvent = new MutableLiveData<>();
    /** A change of the hot search floor's state; HomeFragment re-checks the floor's visibility. */
    public final MutableLiveData<Object> hotSearchState = new MutableLiveData<>();
    /** Set true when the network comes back (ObserverDispatcher kind 15). */
    public final MutableLiveData<Boolean> networkAvailable = new MutableLiveData<>();
    /** The result page header's state (HeaderState): the web tab recomputes its visible area on SWITCH. */
    public final MutableLiveData<HeaderState> headerState = new MutableLiveData<>();
    /** What happened to the search the web tab shows (SearchState); the web tab reloads or re-measures on it. */
    public final MutableLiveData<SearchState> connectState = new MutableLiveData<>();
    /** The height of the network-unavailable notice above the result list; the list keeps its nested content clear of it. */
    public final MutableLiveData<Integer> pageRefresh = new MutableLiveData<>();
    /** The result page header's insets (HeadState): the result list pads and clips to them, the tip view takes its horizontal padding. */
    public final MutableLiveData<HeadState> homeState = new MutableLiveData<>();

    public HomeViewModel2() {
        MutableLiveData latestResults = new MutableLiveData();
        this.configLiveData = latestResults;
        this.configState = latestResults;
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.refreshFlow = FlowKt.asSharedFlow(this.refreshEvents);
        this._downloadLiveData = FlowLiveDataConversions.asLiveData(this.refreshFlow);
        MutableLiveData<Integer> tabsLiveData = new MutableLiveData<>();
        this.loadingLiveData = tabsLiveData;
        this.loadingState = tabsLiveData;
        MutableLiveData pendingRequests = new MutableLiveData();
        this.errorLiveData = pendingRequests;
        this.errorState = pendingRequests;
        MutableLiveData latestResults2 = new MutableLiveData();
        this.hotWordsLiveData = latestResults2;
        this.hotWordsState = latestResults2;
        MutableLiveData listByTag = new MutableLiveData();
        this.tabsLiveData = listByTag;
        this.tabsState = listByTag;
        this.pageSize = 50;
        this.searchWordLiveData = new MutableLiveData();
        this.searchWordState = new MutableLiveData();
        this.errorMessageLiveData = new MutableLiveData();
        this.fetchEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.fetching = new AtomicBoolean(false);
        this.pendingRequests = new LinkedHashMap();
    }

    /**
     * Hands a list's inner width on to loadingState once the list is laid out: the banner floor sizes its pages from
     * it, the home history chips their text (the home list, the associate page's list and the general tab's list).
     */
    public final void followListWidth(View list) {
        list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            Integer current = loadingState.getValue();
            if (current == null || current != width) {
                v.post(() -> loadingState.setValue(width));
            }
        });
    }

    /**
     * Fetches the switch config; force cancels any running fetch and clears the busy flag.
     */
    public final void fetchConfig(boolean force) {
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("HomeViewModel", StringFormat.concat("fetchConfig force=", force));
        AtomicBoolean fetching = this.fetching;
        if (force) {
            Job job = this.fetchJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            fetching.set(false);
        }
        // Nothing runs without the feature flag and the network permission.
        if (!AnimFeatureFlags.enabled || !NetworkStateManager.isGranted(false)) {
            utils.i("HomeViewModel", "fetchConfig failed -1");
        } else if (!force && System.currentTimeMillis() - this.lastFetchTime <= 10000) {
            utils.i("HomeViewModel", "fetchConfig failed -2");
        } else {
            // Skip when another fetch is already running
            if (!fetching.compareAndSet(false, true) && !force) {
                utils.i("HomeViewModel", "fetchConfig failed -3");
                return;
            }
            // Stamped before launch so fast repeat calls are throttled.
            this.lastFetchTime = System.currentTimeMillis();
            ViewModel owner = this;
            this.fetchJob = new SwitchConfigFetcher(this).launchIn(ViewModelKt.getViewModelScope(owner));
        }
    }

    /**
     * The current search word (the last one requested); the result page refreshes its resumed tabs on it. It is
     * searchWordLiveData: searchWordState carries the home feed's back-to-home flag (HomeFeedsAdapter, a Boolean).
     */
    public final MutableLiveData getTopSearchWord() {
        return searchWordLiveData;
    }

    /** Every search word handed to the search; the result page resets its list on each. */
    public final SharedFlow<SearchWordData> getApplySearch() {
        return fetchEvents;
    }

    public final void requestSearchWord(SearchWordData searchWordData) {
        Intrinsics.checkNotNullParameter(searchWordData, "searchWordData");
        // The requested word becomes the page's current search word (topSearchWord).
        searchWordLiveData.postValue(searchWordData);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchWordSaveCoroutine(this, searchWordData), 3);
    }
}
