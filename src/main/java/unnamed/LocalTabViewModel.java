/*
 * View model for the local search tab. It keeps the combined local content in a state flow,
 * launches the collector that fills it, and decides whether the local AI floor may be shown.
 * localState starts from an empty item list tagged with the current tracker's query, request id
 * and query type; repository wraps that flow, and localData maps it to a boolean the UI can
 * observe. The static helpers take a ContentCombineData and return either a flag or a new instance
 * built with withItems. reportNoShow logs and sends a tracking event with a numeric reason when
 * shouldUseLocalSearch rejects at one of its reported gates.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo;
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocalTabViewModel extends ViewModel {
    public AiSearchCard uiState;
    public final MutableStateFlow<ContentCombineData> localState;
    public final FlowWrapper2<ContentCombineData> repository;
    /**
     * Set while the local AI search waits on its agreement (the page's "show_agreement_dialog"
     * event); the local page reads it to hold its query as pending.
     */
    public final MutableStateFlow<PendingState> pendingState = StateFlowKt.MutableStateFlow(null);
    /** Whether the current local state carries the local AI floor ("localAi" in its floor sequence). */
    public final LiveData<Boolean> localData;

    public LocalTabViewModel() {
        Tracker2 tracker;
        // The tracker is read once, here, so the initial Query reflects whichever tracker is
        // current when the view model is built.
        this.localState = StateFlowKt.MutableStateFlow(new ContentCombineData(new Query(new BReqTrack((tracker = Tracking.tracker).query, tracker.requestId, tracker.queryType)), new ArrayList()));
        this.repository = new FlowWrapper2<>(this.localState);
        // Emits true whenever a new state's floor sequence holds "localAi"; the flow is collected
        // only while the LiveData has active observers.
        this.localData = Transformations.map(FlowLiveDataConversions.asLiveData(this.localState),
                (Function1<Object, Boolean>) state -> ((ContentCombineData) state).floorSeq.contains("localAi"));
    }

    public static boolean canShowLocalAi(ContentCombineData localData) {
        boolean canShow;
        Intrinsics.checkNotNullParameter(localData, "localData");
        OperStrategyInfo operStrategyInfo = localData.operStrategyInfo;
        // A null strategy gives a null sub-scene type, which fails the "LOCAL_SEARCH" comparison
        // below.
        String subSceneType = operStrategyInfo != null ? operStrategyInfo.getLocalAiSubSceneType() : null;
        // True only when all gates pass: feature C on, not isDr1, auth switch "1", sub-scene
        // exactly "LOCAL_SEARCH", the controller running, a show count below 3 (2 passes, 3 fails)
        // and isAisoLocalSearch false.
        if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1() && Intrinsics.areEqual((String) AppConfig.store.getValue("1", "key_sw_local_ai_search_auth"), "1") && Intrinsics.areEqual(subSceneType, "LOCAL_SEARCH") && LocalAiSearchController.isRunning.get() && SettingStore.INSTANCE.getAisoLocalSearchShowTimes() < 3 && !SettingStore.INSTANCE.isAisoLocalSearch()) {
            canShow = true;
        } else {
            canShow = false;
        }
        // the switch and the counters are read again without using the results
        Intrinsics.areEqual((String) AppConfig.store.getValue("1", "key_sw_local_ai_search_auth"), "1");
        SettingStore.INSTANCE.getAisoLocalSearchShowTimes();
        SettingStore.INSTANCE.isAisoLocalSearch();
        return canShow;
    }

    public static boolean shouldUseLocalSearch(ContentCombineData localData) {
        Intrinsics.checkNotNullParameter(localData, "localData");
        // Gates run in order and the first failing one decides; outside feature C, or when isDr1
        // is true, it returns false without reporting.
        if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1()) {
            String subSceneType;
            OperStrategyInfo operStrategyInfo = localData.operStrategyInfo;
            if (operStrategyInfo != null) {
                subSceneType = operStrategyInfo.getLocalAiSubSceneType();
            } else {
                subSceneType = null;
            }
            // A missing sub-scene type is rejected quietly, before any reason is reported.
            if (subSceneType == null) {
                return false;
            }
            // Reason 2: isAisoLocalSearch is off. It is checked before the sub-scene is compared,
            // so it is reported for other sub-scenes too; unlike canShowLocalAi, this path needs
            // the setting on.
            if (!SettingStore.INSTANCE.isAisoLocalSearch()) {
                reportNoShow(localData.query, 2);
                return false;
            } else if (!Intrinsics.areEqual(subSceneType, "LOCAL_SEARCH")) {
                return false;
            } else {
                LocalAiInfo localAiInfo = localData.localAiInfo;
                // Reason 1 covers both missing local AI info and a main switch that is null or not
                // 1.
                if (localAiInfo == null) {
                    reportNoShow(localData.query, 1);
                    return false;
                }
                Integer aiSwitch = localAiInfo.getLocalAiSw();
                if (aiSwitch != null && aiSwitch.intValue() == 1) {
                    aiSwitch = localAiInfo.getLocalAiSearchSubSw();
                    // Reason 4 is a sub switch that is null or not 1, and reason 5 is a controller
                    // that is not running; for example, main switch 1 with sub switch 0 reports 4
                    // and returns false.
                    if (aiSwitch == null || aiSwitch.intValue() != 1) {
                        reportNoShow(localData.query, 4);
                        return false;
                    } else if (!LocalAiSearchController.isRunning.get()) {
                        reportNoShow(localData.query, 5);
                        return false;
                    } else if (Intrinsics.areEqual((String) AppConfig.store.getValue("1", "key_sw_local_ai_search_auth"), "1")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    reportNoShow(localData.query, 1);
                }
            }
        }
        return false;
    }

    /**
     * Puts a header search result in front of the first local data list and gives that list to
     * every local data or no-result item.
     */
    public static ContentCombineData addHeaderItem(ContentCombineData localData, final int preHisNum) {
        ContentCombineData adResult = localData;
        Iterator iterator = ((Iterable) localData.items).iterator();
        Object first;
        BaseListItem candidate;
        // first item that is a local data item or a no-result item
        do {
            if (!iterator.hasNext()) {
                first = null;
                break;
            }
            first = iterator.next();
            candidate = (BaseListItem) first;
        } while (!(candidate instanceof LocalDataItem) && !(candidate instanceof NoResultItem));
        BaseListItem found = (BaseListItem) first;
        LocalDataItem local;
        if (found instanceof LocalDataItem) {
            local = (LocalDataItem) found;
        } else if (found instanceof NoResultItem) {
            NoResultItem noResultItem = (NoResultItem) found;
            // A no-result item becomes an empty local data item with its title, query and id, so
            // the header still has a list to lead.
            local = new LocalDataItem(noResultItem.title, noResultItem.query, noResultItem.id, new InputHintData(null, null, "", false, false), new ArrayList<>(), false);
        } else {
            // With neither a local data item nor a no-result item present, the input is returned
            // as it is, with no header.
            return adResult;
        }
        // A fresh ArrayList, so inserting the header does not change the found item's own list.
        ArrayList finalData = new ArrayList<>(local.data);
        // The header: SearchResultData's defaults but for its sub tp id and type (the Kotlin default
        // constructor's mask, which Java cannot call, written out).
        finalData.add(0, new SearchResultData("", new ArrayList<>(), new ArrayList<>(), 0, 0, true, "", false, false, -1, "H27", 0, Integer.valueOf(preHisNum),
                null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, false));
        Iterable items = (Iterable) localData.items;
        ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        // Each local data or no-result item gets the same finalData list; any other item passes
        // through in place. For example, [A(local), B(noResult), C] becomes [A', B', C], where A'
        // and B' both hold the header followed by A's data.
        for (BaseListItem it : (Iterable<BaseListItem>) items) {
            Object mapped;
            if (it instanceof LocalDataItem) {
                mapped = LocalDataItem.copy$default((LocalDataItem) it, 0, finalData, false, 47);
            } else if (it instanceof NoResultItem) {
                mapped = new LocalDataItem(it.getTitle(), ((NoResultItem) it).query, it.getId(), new InputHintData(null, null, "", false, false), finalData, false);
            } else {
                mapped = it;
            }
            destination.add(mapped);
        }
        adResult = localData.withItems(kotlin.collections.CollectionsKt.toList(destination));
        return adResult;
    }

    public static void reportNoShow(final Query query, final int reason) {
        // Logs the reason together with the query's request number, or "null" when there is no
        // query.
        LogUtils.INSTANCE.i("LocalTabViewModel", "noshow:" + reason + " " + String.valueOf(query != null ? Long.valueOf(query.reqNo) : null) + " ");
        Tracker2 tracker = Tracking.tracker;
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("error_type", "22");
        pairs[1] = new Pair("local_route", "v3");
        pairs[2] = new Pair("error_msg", String.valueOf(reason));
        // req_id is always sent empty.
        pairs[3] = new Pair("req_id", "");
        TrackSearchWord trackSearchWord;
        String webReqId;
        // web_req_id prefers the ext2 value of the query's source, falling back to the tracker's
        // request id when the query, its source or that value is null.
        if (query == null || (trackSearchWord = query.queryFrom) == null || (webReqId = trackSearchWord.getExt2()) == null) {
            webReqId = tracker.requestId;
        }
        pairs[4] = new Pair("web_req_id", webReqId);
        // Sends the five pairs as one map under event "881301176".
        tracker.report("881301176", kotlin.collections.MapsKt.mapOf(pairs));
    }

    public final void fetchLocalData(Query query, boolean flag, boolean apphistory) {
        // the query's string form is built but not logged
        query.toString();
        AppConfig store = AppConfig.store;
        // Both global AiLog switches are refreshed from the app config before the launch, so they
        // already hold the new values when the collector starts.
        AiLog.uxImproveSwitch = Intrinsics.areEqual(AppConfig.getSwitchHighEndUxOpt(store), "1");
        AiLog.appIconSizeSwitch = Intrinsics.areEqual(store.getSwAppIconSize(), "1");
        LogUtils.INSTANCE.i("LocalTabViewModel", CommonUtils.concatBooleans("fetchLocalData uxImproveSwitch: ", AiLog.uxImproveSwitch, ", appIconSizeSwitch: ", AiLog.appIconSizeSwitch));
        // Launching in viewModelScope ties the collection to this view model, so it is cancelled
        // when the model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LocalTabCollector(query, this, flag, apphistory, null), 3);
    }

    /** The local AI card asked for its agreement: the local search waits on it. */
    public final void onLocalAiStateChange(LocalAiAuthItem item) {
        // Every call sets the same ActiveState whatever item is passed; a state flow skips equal
        // values, so repeated calls emit nothing new.
        this.pendingState.setValue(ActiveState.INSTANCE);
    }
}
