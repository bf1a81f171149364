/*
 * Builds and publishes the search result page's tag bar and result state. Tags come from an
 * optional AISo tag, a web tag for the current search engine, tags from the online model and a
 * local tag, and are published through tagData with the selected index in tagPosition. sendIntent
 * launches page requests on the view-model scope. Values emitted into pendingIntentChannel are
 * split into three handled branches, merged and reduced by scan into readonlyResultState, which
 * stays shared until the ViewModel is cleared. The static clearData and handleOnlineData take the
 * ViewModel as an argument, write tagData first and then tagPosition, and record selectedTagIndex
 * for the next saved-position comparison.
 */
package unnamed;

import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt;
import com.hihonor.search.feature.mainpage.data.remote.model.TagData;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.data.remote.model.TagsVo;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * Serves as a LiveDataHolder whose live data is the selected AI tag id; it is ready when that id
 * passes SearchHeadRspKt.isAiTab.
 */
public final class ResultViewModel2 extends ViewModel implements LiveDataHolder {

    // ---- Dependencies ----
    public final AppSearchHelper eventDispatcher;
    public final CoroutineErrorHandler dispatcherContext;

    // ---- Core LiveData ----
    public final MutableLiveData<TagData> tagData;
    /**
     * Each field ending in State is assigned the same object as the field before it, so writes
     * through either name reach the same observers.
     */
    public final MutableLiveData<TagData> tagDataState;
    /**
     * Starts at 1 and is written only through updateTagPos and clearData; updateTagPos never
     * stores -1 here.
     */
    public final MutableLiveData tagPosition;
    public final MutableLiveData tagPositionState;
    /**
     * Receives every position passed to updateTagPos from "resultPage-fetchData", including -1,
     * which tagPosition never receives.
     */
    public final MutableLiveData fetchTagPosition;
    public final MutableLiveData fetchTagPositionState;

    // ---- Page / Ad / AI ----
    public final MutableLiveData pageState; 
    public final MutableLiveData adCardLive; 
    public final MutableLiveData adCardState;
    /**
     * Starts at -1 and changes only through updateAiTagSelected, which skips equal ids.
     */
    public final MutableLiveData aiTagId;
    public final MutableLiveData aiTagIdState;

    // ---- Intent / Flow ----
    public final Channel intentChannel;
    /**
     * The channel is created with capacity 0, so a send suspends until this flow's collector takes
     * the value, and each value reaches only one collector.
     */
    public final kotlinx.coroutines.flow.Flow intentFlow;
    /**
     * Holds the latest local results; clearData resets it to an empty bean with LoadStatus.None.
     */
    public final MutableStateFlow localDataFlow;
    /**
     * Starts as the one-element set {"discard_id"}.
     */
    public final MutableStateFlow discardIdFlow;
    public final MutableStateFlow discardIdState;
    public final MutableStateFlow refreshFlowA;
    public final MutableStateFlow refreshFlowAState;
    public final MutableStateFlow refreshFlowB;
    public final MutableStateFlow refreshFlowBState;
    /**
     * True only while the tag at the selected position is the local tag; updateTagPos and
     * clearData keep it in step.
     */
    public final MutableStateFlow localTagVisible;
    public final MutableStateFlow localTagVisibleState;
    /**
     * Exposes only the value flow of the eagerly shared state, so observers cannot write the
     * reduced ResultState.
     */
    public final FlowWrapper2 readonlyResultState;

    // ---- Cache ----
    public final Lazy cacheMap;

    // ---- Page config and tag state ----
    public ResultPageCfg pageConfig;
    /**
     * updateQuerySug copies this value into querySug, so it must be set before the tag change that
     * triggers the refresh.
     */
    public String pendingQuery;
    /**
     * Set elsewhere to ask the next clearData to empty the cache map; clearData resets it to false
     * after clearing.
     */
    public boolean pendingMapClear;
    /**
     * Both labels fall back to string resources when null; initTagStrAndDefTag sets them before
     * building default tags.
     */
    public String webTagText;
    public String localTagText;
    
    /**
     * While true, sendIntent drops FetchOnlineData requests but still dispatches every other
     * request.
     */
    public boolean isRefreshing;
    /**
     * Decides whether the AISo tag or the web tag starts selected in both the default tags and the
     * online tags.
     */
    public boolean aiTabEnabled;
    /**
     * The position last resolved by handleOnlineData, or -1 after clearData or a tag-preserving
     * fetch; both methods compare it with tagPosition to decide whether to restore an AISo or web
     * selection.
     */
    public int selectedTagIndex;
    /**
     * With no replay and no buffer, an emit suspends until every current subscriber takes the
     * value, and a value emitted while nothing subscribes is dropped.
     */
    public final MutableSharedFlow pendingIntentChannel;
    /** The query whose suggestions are to be refreshed (updateQuerySug). */
    public final MutableLiveData<String> querySug = new MutableLiveData<>();
    /** The latest recommend data request (recommendDataRequest). */
    public final MutableLiveData<UpdateRecommendData> recommendDataLive = new MutableLiveData<>();
    /**
     * The page's data events (DataEvent: loading, a result to apply), which the result page
     * relays back (ResultFragmentCollector kind 3). Nothing in the tree emits one yet.
     */
    public final MutableSharedFlow<Object> tagDataFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** Set by the result page when it was opened back from the match page (its page stack ends MatchFragment, ResultFragment). */
    public boolean isBackFromMatch;

    /** A loaded result of the page's data events (ResultFragmentCollector kind 3): the page's tags. */
    public final void applyResult(TagData result) {
        // Only the tag LiveData changes; tagPosition and selectedTagIndex are left as they were.
        tagData.setValue(result);
    }

    /** The online top card of the latest reduced page state (set as each state is reduced). */
    public TopCardData currentContent;
    /** Packages already exposed on the match page (value false), filled by the result page when it comes back from there. */
    private final LinkedHashMap<String, Boolean> needFilterApps = new LinkedHashMap<>();

    /**
     * Field order matters: the pending-intent flow must exist before the pipeline is built on it,
     * and the state starts shared as soon as stateIn runs.
     */
    public ResultViewModel2() {
        eventDispatcher = AppSearchHelper.INSTANCE;
        // The initial tag data is an empty list, so observers see no tags until
        // initTagStrAndDefTag or a fetch publishes some.
        tagData = new MutableLiveData<TagData>(new TagData(CollectionsKt.emptyList(), false, false));
        tagDataState = tagData;
        tagPosition = new MutableLiveData<Integer>(1);
        tagPositionState = tagPosition;
        fetchTagPosition = new MutableLiveData<Integer>(1);
        fetchTagPositionState = fetchTagPosition;
        pageState = new MutableLiveData();
        adCardLive = new MutableLiveData();
        adCardState = adCardLive;
        aiTagId = new MutableLiveData<Long>(-1L);
        aiTagIdState = aiTagId;
        // Capacity 0 makes this a rendezvous channel: a sender waits for the receiver instead of
        // buffering.
        intentChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        intentFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(intentChannel);
        localDataFlow = StateFlowKt.MutableStateFlow(new RefreshLocalDataBean(new ArrayList(), new ArrayList(), com.hihonor.search.feature.mainpage.data.local.model.LoadStatus.None, "", false));
        discardIdFlow = StateFlowKt.MutableStateFlow(SetsKt.setOf("discard_id"));
        discardIdState = discardIdFlow;
        refreshFlowA = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        refreshFlowAState = refreshFlowA;
        refreshFlowB = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        refreshFlowBState = refreshFlowB;
        this.localTagVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        localTagVisibleState = this.localTagVisible;
        // -1 means no position has been resolved yet, so the first clearData or handleOnlineData
        // comparison treats any saved position as different.
        selectedTagIndex = -1;
        // The cache map is created on first access through getCacheMap, not here.
        cacheMap = kotlin.LazyKt.lazy(() -> new LinkedHashMap<>());
        pendingIntentChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        // Merge three filtered branches of the pending intents
        FlowStep mergedIntent = new FlowStep(pendingIntentChannel, 3);
        // Each branch filters the shared pending intents by a different step kind and runs its own
        // handler before the branches are merged.
        // Each handler maps its intent to a flow of state changes, and FlowStep mode 8 passes on
        // each such flow's values in turn.
        kotlinx.coroutines.flow.Flow intentA = new FlowStep(
                kotlinx.coroutines.flow.FlowKt.map(new FlowStep(mergedIntent, 4),
                        new SearchLoadCoroutine(this, null)), 8);
        kotlinx.coroutines.flow.Flow intentB = new FlowStep(
                kotlinx.coroutines.flow.FlowKt.map(new FlowStep(mergedIntent, 5),
                        new SearchRequestSuspend(this, null)), 8);
        kotlinx.coroutines.flow.Flow intentC = new FlowStep(
                kotlinx.coroutines.flow.FlowKt.map(new FlowStep(mergedIntent, 6),
                        (kotlin.jvm.functions.Function2) new TagFlowCoroutine3(this, null)), 8);
        // The three branches are merged without ordering between them, so state changes reach scan
        // in the order they are produced.
        Iterable intentFlows = ArraysKt.asList(new kotlinx.coroutines.flow.Flow[]{intentA, intentB, intentC});
        kotlinx.coroutines.flow.Flow combinedIntent = kotlinx.coroutines.flow.FlowKt.onStart(
                kotlinx.coroutines.flow.FlowKt.merge(intentFlows),
                (kotlin.jvm.functions.Function2) new CombinedFlowCoroutine(this, null));

        // Reduce the intents into the result state (scan: each partial change transforms the last
        // state) on the IO dispatcher
        kotlinx.coroutines.flow.Flow state = kotlinx.coroutines.flow.FlowKt.scan(
                combinedIntent,
                new ResultState(false, false, false, CollectionsKt.emptyList(), null, null),
                (kotlin.jvm.functions.Function3) new SearchResultSuspendLambda(6, this, null));
        // flowOn moves the scan and everything upstream of it onto the IO dispatcher, while
        // collectors of the shared state keep their own context.
        kotlinx.coroutines.flow.Flow distinctState = kotlinx.coroutines.flow.FlowKt.flowOn(state, IoDispatcher.INSTANCE);

        // Share the result state in the view-model scope (stateIn, started eagerly: the decompiled
        // sharing start compared the option with itself, Eagerly's DEFAULT start), so collection
        // stops when the ViewModel is cleared. readonlyResultState exposes only the resulting value
        // flow.
        kotlinx.coroutines.CoroutineScope vmScope = ViewModelKt.getViewModelScope(this);
        ResultState initialState = new ResultState(false, false, false, CollectionsKt.emptyList(), null, null);
        readonlyResultState = new FlowWrapper2(kotlinx.coroutines.flow.FlowKt.stateIn(distinctState, vmScope,
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), initialState));
        // The page style is loaded once per ViewModel and is not refreshed afterwards by this
        // class.
        pageConfig = ActivePageConfigs.INSTANCE.loadResultPageStyle();
        // Used by setLocalData as part of its coroutine context on the IO dispatcher.
        dispatcherContext = new CoroutineErrorHandler(24);
    }

    /**
     * Resets the tags to the default set and clears local results. Callers pass flags to take
     * defaults: bit 1 forces refresh to false and bit 2 forces preserveTags to false, so flags 3
     * clears with both false whatever the arguments say.
     */
    public static void clearData(ResultViewModel2 vm, boolean refresh, boolean preserveTags, int flags) {
        if ((flags & 1) != 0) refresh = false;
        if ((flags & 2) != 0) preserveTags = false;

        // The defaults are built before the current tags are read, so the saved selection below
        // can be applied onto them.
        TagData defTags = vm.createDefTagData(refresh, preserveTags);
        MutableLiveData tagLive = vm.tagData;
        MutableLiveData posLive = vm.tagPosition;

        // When preserveTags is true the default list is empty, so there is no tag to carry a
        // selection onto.
        if (!preserveTags) {
            Integer savedPos = (Integer) posLive.getValue();
            TagData currentTags = (TagData) tagLive.getValue();
            List<TagVos> newList = currentTags != null ? currentTags.getTags() : null;

            // A saved position is carried over only when it is a valid index in the current tags
            // and differs from the index the last fetch resolved. For example, savedPos 1 with
            // selectedTagIndex -1 after a previous clear qualifies.
            if (savedPos != null && newList != null &&
                    CollectionsKt.getIndices((Collection) newList).contains(savedPos) &&
                    vm.selectedTagIndex != savedPos) {

                TagVos selectTag = (TagVos) ListUtils.getOrNull(savedPos, (List) newList);
                String selectName = selectTag != null ? selectTag.getTag() : null;
                TagVos selectAiTag = (TagVos) ListUtils.getOrNull(savedPos, (List) newList);
                LogUtils.INSTANCE.i("ResultVM", "clearData select " + selectName + " : " +
                        (selectAiTag != null ? Boolean.valueOf(selectAiTag.isAISo()) : null));

                // Only an AISo or web selection is carried over, since only those two kinds exist
                // among the default tags.
                boolean isAIorWeb = (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)) != null &&
                        ((TagVos) ListUtils.getOrNull(savedPos, (List) newList)).isAISo()) ||
                        (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)) != null &&
                                ((TagVos) ListUtils.getOrNull(savedPos, (List) newList)).isWeb());

                // Each default tag is selected only when both its AISo and web flags equal those
                // of the saved tag. For example, a saved web tag over defaults [AISo, web] selects
                // the web tag and deselects AISo.
                if (isAIorWeb) {
                    for (TagVos tag : defTags.getTags()) {
                        boolean match = (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)) != null &&
                                tag.isAISo() == (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)).isAISo())) &&
                                (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)) != null &&
                                        tag.isWeb() == (((TagVos) ListUtils.getOrNull(savedPos, (List) newList)).isWeb()));
                        tag.setSelected(match);
                    }
                }
            }
        }

        // Finds the index of the first selected default tag, falling back to 0 for a non-empty
        // list and -1 for an empty one. For example, [AISo unselected, web selected] gives 1.
        Iterator<TagVos> iter = defTags.getTags().iterator();
        int selIndex = 0;
        while (true) {
            if (!iter.hasNext()) { selIndex = -1; break; }
            if (iter.next().isSelected()) break;
            selIndex++;
        }
        if (selIndex == -1 && !defTags.getTags().isEmpty()) selIndex = 0;

        LogUtils.INSTANCE.i("ResultVM",
                CommonUtils.concatBooleans("clearData ", refresh, ", ", preserveTags));

        // tagData is written before tagPosition, so a position observer that reads the tags
        // already sees the new list.
        tagLive.setValue(defTags);
        posLive.setValue(selIndex);
        // Resetting to -1 makes the next fetch see any saved position as a change.
        vm.selectedTagIndex = -1;
        vm.localDataFlow.setValue(new RefreshLocalDataBean(new ArrayList(), new ArrayList(), com.hihonor.search.feature.mainpage.data.local.model.LoadStatus.None, "", false));
        // The cache is cleared only on request, so ordinary clears keep cached entries.
        if (vm.pendingMapClear) {
            vm.getCacheMap().clear();
            vm.pendingMapClear = false;
        }
        // Hidden directly rather than through updateTagPos, because default tags never include the
        // local tag.
        vm.localTagVisible.setValue(Boolean.FALSE);
    }

    /**
     * Builds the tag list from an online result and the local results, resolves which tag is
     * selected, publishes the tags and position, and returns codes for what the result contains.
     * The order of tags is AISo, web, model tags, with the local tag inserted at the front when
     * local results exist.
     */
    public static ArrayList handleOnlineData(ResultViewModel2 vm, OnlineSearchModel model,
                                             RefreshLocalDataBean localData,
                                             boolean refresh, boolean preserveTags) {
        // Read before any write, so this is the position the user had before the fetch and is used
        // below to restore an AISo or web selection.
        Integer savedPos = (Integer) vm.tagPosition.getValue();
        LogUtils.INSTANCE.i("ResultVM",
                "handleOnlineData " + refresh + " : " + vm.selectedTagIndex + " -> " + savedPos
                        + " : " + preserveTags + " : false");
        ArrayList outFlags = new ArrayList();

        ArrayList tags = new ArrayList();
        // Without a current engine or with a blank URL, no web tag is added.
        SearchEngine engine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();

        // AISO tag
        if (Constant.isAisoSupported()) {
            // The AISo tag starts selected only when the AI tab is enabled.
            String aisoLabel = AppContextHolder2.getApplication().getString(R.string.aiso_result_page_tag);
            boolean selected = vm.aiTabEnabled;
            tags.add(new TagVos(null, null, null, null, null, null, null, aisoLabel,
                    null, selected, null, 12f, null, null, false, false, true,
                    false, false, 0, null, Boolean.FALSE, 1, null, null, "", "", "", "", false));
        }

        String engineUrl = engine != null ? engine.getUrl() : null;
        if (engineUrl != null && !kotlin.text.StringsKt.isBlank(engineUrl)) {
            String webLabel = vm.webTagText != null ? vm.webTagText :
                    AppContextHolder2.getApplication().getString(R.string.web);
            // The web tag is unselected when the model asks to jump to the app tag (1) or the game
            // tag (2), and otherwise selected unless the AI tab is enabled. For example,
            // jumpTagType null with aiTabEnabled false selects it.
            boolean modelSelected = model == null || model.jumpTagType == null || model.jumpTagType != 1 ?
                    (model != null && model.jumpTagType != null && model.jumpTagType == 2 ? false :
                            !vm.aiTabEnabled) : false;
            tags.add(new TagVos(null, null, null, null, null, null, null, webLabel,
                    null, modelSelected, null, 12f, null, null, true, false, false,
                    false, false, 0, null, Boolean.FALSE, 1, null, null, "", "", "", "", false));
        }

        // Model-driven tags
        TagsVo tagsVo = model != null ? model.tagModel : null;
        if (tagsVo != null) {
            // A model without tag lists contributes no tags and leaves the earlier tags as they
            // are.
            List tagVos = tagsVo.getTagVos();
            if (tagVos != null) {
                Iterable iter = (Iterable) tagVos;
                int size = CollectionsKt.collectionSizeOrDefault(iter, 10);
                ArrayList mapped = new ArrayList(size);
                for (Object o : iter) {
                    TagVos tag = (TagVos) o;
                    // Type-2 tags are renamed in place to the app-search title, so the model's own
                    // tag objects are changed.
                    if (tag.getTagType() == 2) {
                        tag.setTag(AppContextHolder2.getApplication().getString(R.string.title_search_app));
                    }
                    mapped.add(tag);
                }

                // Type 2 and 3 tags are all kept, while type-1 tags are limited to the first 10
                // before the combined list is sorted by SortComparator(21).
                ArrayList appGameTags = new ArrayList();
                for (Object o : mapped) {
                    TagVos tag = (TagVos) o;
                    if (tag.getTagType() == 2 || tag.getTagType() == 3) appGameTags.add(o);
                }
                ArrayList localTags = new ArrayList();
                for (Object o : iter) {
                    if (((TagVos) o).getTagType() == 1) localTags.add(o);
                }
                List sorted = CollectionsKt.sortedWith(CollectionsKt.plus((Iterable) CollectionsKt.take(localTags, 10), appGameTags),
                        new SortComparator(21));

                // The model's jump type also selects its matching tag, so with jumpTagType 1 both
                // the app tag and any earlier selection can be marked selected; the first selected
                // tag in list order wins below.
                for (Object o : sorted) {
                    TagVos tag = (TagVos) o;
                    if (tag.isAppTag() && model.jumpTagType != null && model.jumpTagType == 1) tag.setSelected(true);
                    if (tag.isGameTag() && model.jumpTagType != null && model.jumpTagType == 2) tag.setSelected(true);
                }
                tags.addAll(sorted);
            }
        }

        // Local data tag
        if (localData != null) {
            // The local tag is added only when there are local results, and it never starts
            // selected.
            List localResult = localData.getResultLocalData();
            if (localResult != null && !localResult.isEmpty()) {
                String localLabel = vm.localTagText != null ? vm.localTagText :
                        AppContextHolder2.getApplication().getString(R.string.result_page_tag_local);
                tags.add(0, new TagVos(null, null, null, null, null, null, null, localLabel,
                        null, false, null, 12f, null, null, false, true, false, false,
                        false, 0, null, Boolean.FALSE, 1, null, null, "", "", "", "", false));
            }
        }

        // Auto-select default tag
        Object selected = null;
        // Keeps an existing selection when any tag is already marked selected.
        Iterator it = tags.iterator();
        while (true) {
            if (!it.hasNext()) break;
            Object next = it.next();
            if (((TagVos) next).isSelected()) { selected = next; break; }
        }
        // With no selection, this step acts only when there is no web tag: it selects the AISo
        // tag, or when that is also missing, the first tag whose canJump is not 1.
        if (selected == null) {
            Iterator it2 = tags.iterator();
            Object item = null;
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((TagVos) next).isWeb()) { item = next; break; }
            }
            TagVos first = (TagVos) item;
            if (first == null) {
                it2 = tags.iterator();
                Object next = null;
                while (it2.hasNext()) {
                    Object n2 = it2.next();
                    if (((TagVos) n2).isAISo()) { next = n2; break; }
                }
                TagVos firstAiso = (TagVos) next;
                if (firstAiso != null) {
                    it2 = tags.iterator();
                    Object aiSo = null;
                    while (it2.hasNext()) {
                        Object n3 = it2.next();
                        if (((TagVos) n3).isAISo()) { aiSo = n3; break; }
                    }
                    TagVos aiso = (TagVos) aiSo;
                    if (aiso != null) aiso.setSelected(true);
                } else {
                    it2 = tags.iterator();
                    Object jumpable = null;
                    while (it2.hasNext()) {
                        Object n4 = it2.next();
                        Integer jump = ((TagVos) n4).getCanJump();
                        if (jump == null || jump != 1) { jumpable = n4; break; }
                    }
                    TagVos lastItem = (TagVos) jumpable;
                    if (lastItem != null) lastItem.setSelected(true);
                }
            }
        }

        // The log reports the tags and the number of local results, or null when there are no
        // local data.
        List<SearchResultData> localResultData = localData != null ? localData.getResultLocalData() : null;
        LogUtils.INSTANCE.specialLog("ResultVM", "handleOnlineTag=" + tags +
                " mLocalDataList-->" + (localResultData != null ? Integer.valueOf(localResultData.size()) : null));

        MutableLiveData tagLive = vm.tagData;
        TagData existingTags = (TagData) tagLive.getValue();
        List existingList = existingTags != null ? existingTags.getTags() : null;

        // An AISo tag that is new forces a reselect
        boolean forceSelectAiSo = false;
        // When tags are preserved with the AI tab enabled, an AISo tag that exists in the new list
        // but not in the published one forces the saved selection to be restored.
        if (preserveTags && vm.aiTabEnabled) {
            TagVos existingAiSo = null;
            if (existingList != null) {
                for (Object o : existingList) {
                    if (((TagVos) o).isAISo()) { existingAiSo = (TagVos) o; break; }
                }
            }
            if (existingAiSo == null) {
                TagVos existingAiSoAgain = null;
                for (Object o : tags) {
                    if (((TagVos) o).isAISo()) { existingAiSoAgain = (TagVos) o; break; }
                }
                forceSelectAiSo = existingAiSoAgain != null;
            }
        }

        // A web tag that is new and already selected forces a reselect
        boolean forceSelectWeb = false;
        // When tags are preserved without the AI tab, only a new web tag that starts selected
        // forces that restore.
        if (preserveTags && !vm.aiTabEnabled) {
            TagVos existingWeb = null;
            if (existingList != null) {
                for (Object o : existingList) {
                    if (((TagVos) o).isWeb()) { existingWeb = (TagVos) o; break; }
                }
            }
            if (existingWeb == null) {
                TagVos newWeb = null;
                for (Object o : tags) {
                    if (((TagVos) o).isWeb()) { newWeb = (TagVos) o; break; }
                }
                forceSelectWeb = newWeb != null && newWeb.isSelected();
            }
        }

        // A restore happens when tags are preserved and the saved position is missing or differs
        // from the last resolved index, or when either force flag is set. For example,
        // preserveTags true, savedPos 2 and selectedTagIndex 2 without a new tag do not restore.
        boolean shouldReselect = (preserveTags && (savedPos == null || vm.selectedTagIndex != savedPos)) ||
                forceSelectAiSo || forceSelectWeb;

        // The saved position is checked against the published list, not the new one, because it
        // indexes the tags the user saw.
        if (shouldReselect && savedPos != null && existingList != null &&
                CollectionsKt.getIndices((Collection) existingList).contains(savedPos)) {

            TagVos selectTag = (TagVos) ListUtils.getOrNull(savedPos, existingList);
            String selectName = selectTag != null ? selectTag.getTag() : null;
            TagVos selectAiTag = (TagVos) ListUtils.getOrNull(savedPos, existingList);
            LogUtils.INSTANCE.i("ResultVM", "handleOnlineData select " + selectName + " : " +
                    String.valueOf(selectAiTag != null ? Boolean.valueOf(selectAiTag.isAISo()) : null));

            // As in clearData, the new tags take the selection by matching the saved tag's AISo
            // and web flags, which clears every other selection, including model-driven ones.
            if ((((TagVos) ListUtils.getOrNull(savedPos, existingList)) != null &&
                    ((TagVos) ListUtils.getOrNull(savedPos, existingList)).isAISo()) ||
                    (((TagVos) ListUtils.getOrNull(savedPos, existingList)) != null &&
                            ((TagVos) ListUtils.getOrNull(savedPos, existingList)).isWeb())) {
                for (TagVos tag : (ArrayList<TagVos>) tags) {
                    boolean match = (((TagVos) ListUtils.getOrNull(savedPos, existingList)) != null &&
                            tag.isAISo() == (((TagVos) ListUtils.getOrNull(savedPos, existingList)).isAISo())) &&
                            (((TagVos) ListUtils.getOrNull(savedPos, existingList)) != null &&
                                    tag.isWeb() == (((TagVos) ListUtils.getOrNull(savedPos, existingList)).isWeb()));
                    tag.setSelected(match);
                }
            }
        }

        // Resolves the selected index in the new list, falling back to 0 for a non-empty list and
        // -1 for an empty one.
        it = tags.iterator();
        int newSelIndex = 0;
        while (true) {
            if (!it.hasNext()) { newSelIndex = -1; break; }
            if (((TagVos) it.next()).isSelected()) break;
            newSelIndex++;
        }
        if (newSelIndex == -1 && !tags.isEmpty()) newSelIndex = 0;
        // A tag-preserving fetch records -1, so the next fetch treats the saved position as
        // changed.
        int resolvedPos = preserveTags ? -1 : newSelIndex;

        vm.selectedTagIndex = resolvedPos;
        // The third argument is true only when tags are not preserved.
        TagData newTagData = new TagData(tags, refresh, !preserveTags);
        // Tags are stamped with the tracker's request data before they are published.
        insertRequestIdInTag(newTagData);
        tagLive.setValue(newTagData);
        // The "resultPage-fetchData" source also writes fetchTagPosition, even when the index is
        // -1.
        vm.updateTagPos(newSelIndex, "resultPage-fetchData");

        // Top cards
        List aiCards = model != null && model.topCardModel != null ? model.topCardModel.cards : null;
        // Each top card gets the tracker's request id, query and query type before its code is
        // reported.
        if (aiCards != null) {
            Tracker2 tracker = Tracking.tracker;
            String reqId = tracker.requestId;
            String query = tracker.query;
            String queryType = tracker.queryType;
            for (Object o : aiCards) {
                TopCardVos card = (TopCardVos) o;
                card.setBRequestId(reqId);
                card.setBQuery(query);
                card.setBQueryType(queryType);
            }
            // Codes are added in the order 22, 27, 23. For example, tags [web, app] with two top
            // cards return [22, 27, 23], and a single web tag without cards returns [23].
            if (!aiCards.isEmpty()) {
                outFlags.add(22);
            }
        }
        // 27 is added for more than one tag, or for a single tag that is neither the web nor the
        // AISo tag.
        if (!tags.isEmpty()) {
            if (tags.size() == 1) {
                if (!(((TagVos) CollectionsKt.firstOrNull(tags)) != null && ((TagVos) CollectionsKt.firstOrNull(tags)).isWeb()) &&
                        !(((TagVos) CollectionsKt.firstOrNull(tags)) != null && ((TagVos) CollectionsKt.firstOrNull(tags)).isAISo())) {
                    outFlags.add(27);
                }
            } else {
                outFlags.add(27);
            }
        }

        if (!tags.isEmpty()) {
            outFlags.add(23);
        }

        LogUtils.INSTANCE.i("ResultVM", "handleOnlineTag newTags" + tags.size() +
                ",->newTags" +
                (!tags.isEmpty() && (tags.size() != 1 ||
                        !(((TagVos) CollectionsKt.firstOrNull(tags)) != null && ((TagVos) CollectionsKt.firstOrNull(tags)).isWeb())))
                + " " + outFlags);

        // The caller gets a new list on every call; an empty list means there are no tags and no
        // top cards.
        return outFlags;
    }

    /**
     * Copies the current tracker's request id, query and query type, plus the tag data's exposure
     * status, onto every tag; both tag builders call it before publishing.
     */
    public static void insertRequestIdInTag(TagData tagData) {
        LogUtils.INSTANCE.i("ResultVM", "insertRequestIdInTag");
        List<TagVos> tags = tagData.getTags();
        Tracker2 vo = Tracking.tracker;
        String requestId = vo.requestId;
        String query = vo.query;
        String queryType = vo.queryType;
        // Tags are changed in place, so a tag object shared with an earlier list also gets the new
        // values.
        for (TagVos tag : tags) {
            tag.setBRequestId(requestId);
            tag.setBQuery(query);
            tag.setBQueryType(queryType);
            tag.setExposureStatus(tagData.getExposureStatus());
        }
    }

    @Override
    public final MutableLiveData getLiveData() {
        return aiTagIdState;
    }

    @Override
    public final boolean isReady() {
        // A null or -1 id is passed to SearchHeadRspKt.isAiTab as it is.
        return SearchHeadRspKt.isAiTab((Long) aiTagIdState.getValue());
    }

    /**
     * Builds the default tag set. With preserveTags it is empty. Otherwise it holds the AISo tag
     * when supported and the web tag when the engine has a non-blank URL. aiTabEnabled selects
     * exactly one of them, so with both present and aiTabEnabled false the result is [AISo
     * unselected, web selected].
     */
    public final TagData createDefTagData(boolean refresh, boolean preserveTags) {
        List defTags;
        // The result is built with exposure status false whatever the arguments are.
        if (preserveTags) {
            defTags = CollectionsKt.emptyList();
        } else {
            ArrayList list = new ArrayList();
            if (Constant.isAisoSupported()) {
                String aisoLabel = AppContextHolder2.getApplication().getString(R.string.aiso_result_page_tag);
                boolean selected = aiTabEnabled;
                list.add(new TagVos(null, null, null, null, null, null, null, aisoLabel,
                        null, selected, null, 12f, null, null, false, false, true,
                        false, false, 0, null, Boolean.FALSE, 1, null, null, "", "", "", "", false));
            }
            SearchEngine engine = SearchEngineManager.INSTANCE.getCurrentSearchEngine();
            String engineUrl = engine != null ? engine.getUrl() : null;
            if (engineUrl != null && !kotlin.text.StringsKt.isBlank(engineUrl)) {
                String webLabel = this.webTagText != null ? this.webTagText :
                        AppContextHolder2.getApplication().getString(R.string.web);
                boolean aiSelected = aiTabEnabled;
                list.add(new TagVos(null, null, null, null, null, null, null, webLabel,
                        null, !aiSelected, null, 12f, null, null, true, false, false,
                        false, false, 0, null, Boolean.FALSE, 1, null, null, "", "", "", "", false));
                String webText = this.webTagText;
                // Logs only whether webTagText is null or blank, not its text.
                LogUtils.INSTANCE.i("ResultVM", StringFormat.concat("createDefTagData mTagWebStr=",
                        webText == null || kotlin.text.StringsKt.isBlank(webText)));
            }
            defTags = list;
        }
        TagData data = new TagData(defTags, refresh, false);
        insertRequestIdInTag(data);
        return data;
    }

    /**
     * Returns the map held by the ViewModel itself, so entries the result page adds stay for the
     * ViewModel's lifetime.
     */
    public final Map<String, Boolean> needFilterAppMap() {
        return needFilterApps;
    }

    /**
     * The result page's labels of the local and web tags (the handlers read them when they build
     * the tags), then the default tags built with them.
     */
    public final void initTagStrAndDefTag(String localTag, String webTag) {
        // Both labels must be set before createDefTagData reads them, or the web tag would keep
        // its resource label.
        this.localTagText = localTag;
        this.webTagText = webTag;
        // Publishes only the tags; tagPosition is left unchanged.
        tagData.setValue(createDefTagData(false, false));
    }

    /**
     * The first call creates an empty LinkedHashMap; every later call returns that same map.
     */
    public final Map getCacheMap() {
        return (Map) cacheMap.getValue();
    }

    public final void sendIntent(FetchRequest intent) {
        // Page fetches (FetchOnlineData, the page's refresh) are dropped while a refresh is running.
        // All other requests (AdCardIntent) are always dispatched on the view-model scope.
        if (intent instanceof FetchOnlineData && isRefreshing) {
            Log.i("ResultVM", "send false because refreshing intent=".concat(intent.getClass().getSimpleName()));
        } else {
            Log.i("ResultVM", "send intent=".concat(intent.getClass().getSimpleName()));
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null,
                    new IntentDispatchTask(this, intent, null), 3);
        }
    }

    /**
     * Does nothing when Google ad cards are disabled. When enabled but the SDK is not yet
     * initialized, GoogleSdkInitTask is launched with the intent instead of dispatching it here.
     */
    public final void sendAdCardIntent(AdCardIntent intent) {
        if (MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled()) {
            if (!GoogleAdManager.initialized.get()) {
                LogUtils.INSTANCE.i("ResultVM", "sendAdCardIntent initGoogleSDK");
                CoroutineDispatchUtils.launchInScope(ViewModelKt.getViewModelScope(this), new GoogleSdkInitTask(this, intent, null));
            } else {
                sendIntent(intent);
            }
        }
    }

    public final void setLocalData(RefreshLocalDataBean data) {
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The work runs on the IO dispatcher with dispatcherContext added to its context, so this
        // method returns before the data is applied.
        CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE.plus(dispatcherContext), null,
                new SetLocalDataTask(this, data, null), 2);
        // The size is logged right after the launch, whatever the task later does.
        LogUtils.INSTANCE.i("ResultVM", CommonUtils.concatInt("setLocalData ", data.getResultLocalData().size()));
    }

    /** Refreshes the query suggestions for the current query (asked when the selected tag changes). */
    public final void updateQuerySug() {
        LogUtils.INSTANCE.i("ResultVM", "updateQuerySug");
        // Publishes pendingQuery as it stands, including null.
        querySug.setValue(pendingQuery);
    }

    /** Publishes a request for the recommend data of the newly selected tag's business. */
    public final void recommendDataRequest(String business, String oldBusiness, int flow, String from) {
        LogUtils.INSTANCE.i("ResultVM", "recommendDataRequest business=" + business + " old=" + oldBusiness + " flow=" + flow + " from:" + from);
        // Each call publishes a new request object, so observers see repeated requests with equal
        // values too.
        recommendDataLive.setValue(new UpdateRecommendData(business, oldBusiness, flow, from));
    }

    /**
     * Changes aiTagId only when the id differs; a null current value counts as different. For
     * example, a current -1 with tagId 5 publishes 5, and a second call with 5 only leaves the
     * value as it is.
     */
    public final void updateAiTagSelected(long tagId, String from) {
        MutableLiveData idLive = this.aiTagId;
        Long value = (Long) idLive.getValue();
        if (value == null || value.longValue() != tagId) {
            LogUtils.INSTANCE.i("ResultVM", "updateAiTagSelected " + tagId + " from:" + from);
            idLive.setValue(tagId);
        } else {
            LogUtils logUtils = LogUtils.INSTANCE;
        }
    }

    /**
     * Called by TagHomeHolder each time new tag data arrives. No zoom or scale state stands on the
     * result page's models (LocalRecommendView keeps its icon/name zoom inside the view, beside the
     * search box's model), so there is nothing here to reset or publish.
     */
    public final void updateZoom() {
        LogUtils.INSTANCE.i("ResultVM", "updateZoom");
    }

    /**
     * Stores a new position, mirrors it into fetchTagPosition for fetch-driven calls, then sets
     * localTagVisible from the tag at that position.
     */
    public final void updateTagPos(int pos, String from) {
        // -1 never overwrites tagPosition, so observers keep the previous position when no tag is
        // selected.
        if (pos != -1) {
            MutableLiveData posLive = this.tagPosition;
            Integer value = (Integer) posLive.getValue();
            if (value == null || value.intValue() != pos) {
                LogUtils.INSTANCE.i("ResultVM", LogFormat.concat("updateTagPos from=", from, " pos=", pos));
                posLive.setValue(pos);
            } else {
                LogUtils.INSTANCE.i("ResultVM", LogFormat.concat("updateTagPos from=", from, " repeat, pos=", pos));
            }
        } else {
            LogUtils.INSTANCE.i("ResultVM", LogFormat.concat("updateTagPos from=", from, " repeat, pos=", pos));
        }
        // Only the "resultPage-fetchData" source updates fetchTagPosition, so a user's tag change
        // leaves it on the last fetch result.
        if (Intrinsics.areEqual(from, "resultPage-fetchData")) {
            fetchTagPosition.setValue(pos);
        }
        // The check reads the tags already published, so handleOnlineData and clearData write
        // tagData before calling this.
        TagData value = tagData.getValue();
        List<TagVos> tags = value != null ? value.getTags() : null;
        MutableStateFlow localVisible = this.localTagVisible;
        if (tags != null) {
            TagVos tag = ListUtils.getOrNull(pos, tags);
            // The local tag makes the local results visible and returns early; every other tag, a
            // missing tag or an absent list hides them.
            if (tag != null && tag.isLocal()) {
                LogUtils.INSTANCE.i("ResultVM", "select local tag");
                localVisible.setValue(Boolean.TRUE);
                return;
            }
        }
        // Runs for every position that is not the local tag, including -1.
        localVisible.setValue(Boolean.FALSE);
    }
}
