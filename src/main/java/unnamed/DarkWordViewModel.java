/*
 * Keeps the search bar's dark-word list in live data. At construction it attaches an observer to
 * the event bus with observeForever, and onCleared detaches it. loadDarkWordsFor remembers the
 * activity weakly, then either launches loading on the IO dispatcher or posts an empty list.
 * currentDarkWordList reads the words back from that activity's search bar. reportExposure sends
 * one tracking event per word object and uses its exposure flag so the same word is not reported
 * twice.
 */
package unnamed;

import kotlin.Pair;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the search bar's dark-word list and listens on the event bus for dark-word results (DarkWordSearchResult, the channel UseCaseBusCallback posts it on) for
 * as long as the model lives.
 */
public final class DarkWordViewModel extends ViewModel {

    /**
     * darkWords points to this same object, so updates posted here are what observers of darkWords
     * receive.
     */
    public final MutableLiveData darkWordsLiveData = new MutableLiveData<>();

    public final MutableLiveData darkWords;
    public final ObserverDispatcher darkWordObserver;
    /**
     * Null until loadDarkWordsFor first runs, so currentDarkWordList returns null before then. The
     * weak reference lets the activity be collected while the model lives on.
     */
    public WeakReference activityRef;

    public DarkWordViewModel() {
        darkWords = darkWordsLiveData;
        // The observer is given this model. Because it is registered with observeForever, it is
        // bound to no lifecycle and only the removal in onCleared stops it.
        darkWordObserver = new ObserverDispatcher(this, 16);
        LiveEventBus.INSTANCE.get(DarkWordSearchResult.class).observeForever((androidx.lifecycle.Observer) darkWordObserver);
    }

    /**
     * Returns without tracking when the list or index is null or the index is not below the size.
     * For example, index 3 on a 3-element list is ignored.
     */
    public static void reportExposure(List darkWordList, Integer idx) {
        LogUtils log = LogUtils.INSTANCE;
        if (darkWordList == null || idx == null || darkWordList.size() <= idx) {
            return;
        }
        SearchDarkWord searchDarkWord = (SearchDarkWord) ListUtils.getOrNull(idx, darkWordList);
        if ( searchDarkWord == null
            || searchDarkWord.getExposureStatus()) {
            return;
        }
        // The flag is set before the event is built, so a later call for the same word stops at
        // the check above.
        searchDarkWord.setExposureStatus(true);
        Tracker2 tracker;
        // Null string fields are sent as empty strings, except word_type, which falls back to "0".
        // request_id and round_id come from the shared tracker, which is also used for the track
        // call below.
        LinkedHashMap o0 = kotlin.collections.MapsKt.linkedMapOf(new Pair[] {
            new Pair("tp_id", "H00"),
            new Pair("algo_id", searchDarkWord.getAlgoId() != null ? searchDarkWord.getAlgoId() : ""),
            new Pair("bid", searchDarkWord.getBusinessId() != null ? searchDarkWord.getBusinessId() : ""),
            new Pair("search_code", searchDarkWord.getSearchCode() != null ? searchDarkWord.getSearchCode() : ""),
            new Pair("search_name", searchDarkWord.getSearchName() != null ? searchDarkWord.getSearchName() : ""),
            new Pair("algo_trace_id", searchDarkWord.getAlgoTraceId() != null ? searchDarkWord.getAlgoTraceId() : ""),
            new Pair("display_word", searchDarkWord.getDisplayWord() != null ? searchDarkWord.getDisplayWord() : ""),
            new Pair("real_word", searchDarkWord.getRealWord() != null ? searchDarkWord.getRealWord() : ""),
            new Pair("word_source", searchDarkWord.getWordSource() != null ? searchDarkWord.getWordSource() : ""),
            new Pair("word_from", searchDarkWord.getWordFrom() != null ? searchDarkWord.getWordFrom() : ""),
            new Pair("word_type", searchDarkWord.getWordType() != null ? searchDarkWord.getWordType() : "0"),
            new Pair("event_type", "1"),
            new Pair("request_id", (tracker = Tracking.tracker).requestId),
            new Pair("round_id", tracker.getRoundId()),
            new Pair("session_id", HomeFeedsCloudCtrl.cachedText != null ? HomeFeedsCloudCtrl.cachedText : "")
        });
        // hs_channel and hs_extra are added only when the link info yields a URI. A failing query
        // lookup is swallowed and sent as an empty string.
        Uri uri = Logger5.getDeepLinkUri(searchDarkWord.getLinkInfo());
        if (uri != null) {
            Object param = null;
            try {
                param = uri.getQueryParameter("channel");
            } catch (Throwable e) {
            }
            o0.put("hs_channel", param != null ? param : "");
            // Reset so that a failing extInfo lookup cannot reuse the channel value.
            param = null;
            try {
                param = uri.getQueryParameter("extInfo");
            } catch (Throwable e) {

            }
            o0.put("hs_extra", param != null ? param : "");
        }
        tracker.track("881301123", o0);
    }

    /**
     * postValue lets this run off the main thread. Observers receive an empty list, not null.
     */
    public final void clearSearchDarkWord() {
        LogUtils.INSTANCE.i("DarkWordVM", "clearSearchDarkWord");
        ArrayList darkWordListDistinct = new ArrayList();
        darkWordsLiveData.postValue(darkWordListDistinct);
    }

    /** 返回 HomeActivity 搜索栏当前的暗词列表 */
    public final List currentDarkWordList() {
        // Also returns null once the activity has been garbage collected or when its search bar is
        // null.
        HomeActivity homeActivity = null;
        Reference param = activityRef;
        if (param != null) {
            homeActivity = (HomeActivity) param.get();
        }
        if (homeActivity == null) {
            return null;
        }
        return (List) (homeActivity.searchBar != null ? homeActivity.searchBar.getDarkWordList() : null);
    }

    // 搜索首页，请求暗词
    public final void loadDarkWordsFor(HomeActivity homeActivity, boolean welcomePageIsShow) {
        Intrinsics.checkNotNullParameter(homeActivity, "activity");
        LogUtils.INSTANCE.i("DarkWordVM", StringFormat.concat("getLoadDarkWord  mWelcomePageIsShow:", welcomePageIsShow));
        // Replaces any earlier reference, so currentDarkWordList always reads from the activity
        // passed most recently.
        activityRef = new WeakReference<>(homeActivity);
        // Words are loaded on IO only outside the child user mode and when the stored switch is on, with
        // AreaControl.isDr1() as its default; every other path clears the list.
        if (!HostHolder.instance.isChildUserMode()) {
            if (SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1())) {
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                kotlinx.coroutines.CoroutineDispatcher defaultSpec = kotlinx.coroutines.Dispatchers.getDefault();
                // viewModelScope cancels the load when the model is cleared. The return keeps the
                // clear below from wiping the list while loading runs.
                CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new LoadDarkWordsContinuation(welcomePageIsShow, this, null), 2);
                return;
            }
        }
        clearSearchDarkWord();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Needed because the constructor's observeForever registration would otherwise keep
        // receiving events after the model is gone.
        LiveEventBus.INSTANCE.get(DarkWordSearchResult.class).removeObserver((androidx.lifecycle.Observer) darkWordObserver);
    }
}
