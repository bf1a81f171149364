/*
 * Builds the result page's tab list for a query and makes sure one tab is selected. Each tab is
 * marked selected when its id equals the requested id; if none matches, the tab with id 1, or
 * failing that the first tab, is replaced by a selected copy. The result is a PageData with
 * tab-bar and tab-content models that share the same list. The coroutine body has no suspension
 * point, so it returns the result directly or throws.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.R;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.domain.model.ResultModel;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $selectedTabId;
    public final Query $contentLoader;
    public final TabDataSource this$0;
    public final PaddingData $padding;

    public TabListLoader(long selectedTabId, Query query, TabDataSource dataSource, PaddingData padding,
            Continuation continuation) {
        super(2, continuation);
        this.$selectedTabId = selectedTabId;
        this.$contentLoader = query;
        this.this$0 = dataSource;
        this.$padding = padding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        long initialTabId = this.$selectedTabId;
        Query query = this.$contentLoader;
        TabDataSource dataSource = this.this$0;
        PaddingData paddingData = this.$padding;

        Object fallbackTab;
        Object selectedTab;
        long selectedTabId = initialTabId;
        // Id 1 acts as the default request: when the query carries defTabId, that id replaces it.
        // For example, requested 1 with defTabId 3 selects the web tab.
        if (initialTabId == 1) {
            Long defTabId = query.defTabId;
            if (defTabId != null) {
                selectedTabId = defTabId.longValue();
            }
        }
        TabConfig tabConfig = dataSource.config;
        BReqTrack bReqTrack = query.bReqTrack;

        tabConfig.getClass();
        // Tab 0 is always present at position 0, so the list is never empty and firstOrNull below
        // never returns null.
        List tabs = CollectionsKt.arrayListOf(new TabModel[] {
                new TabModel(0L, R.string.result_page_tag_local, selectedTabId == 0, 0, paddingData, bReqTrack, false)});
        // In local-only mode the list holds only tab 0.
        if (!HostHolder.instance.isLocalOnly()) {
            tabs.add(new TabModel(1L, R.string.result_page_tag_general, selectedTabId == 1, 1, paddingData, bReqTrack, false));
            // Tab 2 needs extended tabs and either an explicit request for it or the AI-tab flag,
            // so requesting 2 adds it even when the flag is off.
            if (tabConfig.extendedTabsEnabled && (selectedTabId == 2 || AppLog.isAiTabEnabled())) {
                // Each later tab takes tabs.size() as its index, so index always equals its
                // position in the list. With tab 2 present, web gets index 3; without it, 2.
                tabs.add(new TabModel(2L, R.string.aiso_result_page_tag, selectedTabId == 2, tabs.size(), paddingData, bReqTrack, false));
            }
            // Tab 6 depends only on these two flags, not on extendedTabsEnabled.
            if (SearchTrackUtil.trackDisabled && AppLog.isAiTabV2Enabled()) {
                tabs.add(new TabModel(6L, R.string.aiso_result_page_tag, selectedTabId == 6, tabs.size(), paddingData, bReqTrack, false));
            }
            tabs.add(new TabModel(3L, R.string.web, selectedTabId == 3, tabs.size(), paddingData, bReqTrack, false));
            if (tabConfig.extendedTabsEnabled) {
                tabs.add(new TabModel(4L, R.string.title_search_app, selectedTabId == 4, tabs.size(), paddingData, bReqTrack, false));
                tabs.add(new TabModel(5L, R.string.title_game_app, selectedTabId == 5, tabs.size(), paddingData, bReqTrack, false));
            }
        }
        // Tab ids are distinct, so at most one tab starts selected and the first match is the only
        // match.
        Iterator iterator = tabs.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                selectedTab = null;
                break;
            }
            Object next = iterator.next();
            if (((TabModel) next).isSelected()) {
                selectedTab = next;
                break;
            }
        }
        // No tab is selected: select the tab with id 1, or else the first tab.
        if (selectedTab == null) {
            Iterator iterator2 = tabs.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    fallbackTab = null;
                    break;
                }
                Object next2 = iterator2.next();
                // Looks for tab 1, which exists whenever the mode is not local-only.
                if (((TabModel) next2).getId() == 1) {
                    fallbackTab = next2;
                    break;
                }
            }
            TabModel tabModel2 = (TabModel) fallbackTab;
            if (tabModel2 == null) {
                tabModel2 = (TabModel) CollectionsKt.firstOrNull(tabs);
            }
            if (tabModel2 != null) {
                Object outcome;
                try {
                    // Relies on index matching the tab's list position to replace it in place with
                    // a copy whose selected flag is true.
                    int index = tabModel2.getIndex();
                    tabs.remove(index);
                    tabs.add(index, tabModel2.copy(tabModel2.getId(), tabModel2.getNameResId(), true, index, tabModel2.getPadding(), tabModel2.getBReqTrack(), tabModel2.getExposureStatus()));
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    // A failed replacement is kept as a failure result and logged instead of
                    // thrown. The search below then finds no selected tab.
                    outcome = ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = ResultValue.exceptionOrNull(outcome);
                if (exceptionOrNull != null) {
                    LogUtils.INSTANCE.e(exceptionOrNull);
                }
            }
        }
        // Both result models receive the same tabs list and the selected tab.
        for (Object tab : tabs) {
            if (((TabModel) tab).isSelected()) {
                TabModel tabModel3 = (TabModel) tab;
                return new PageData(query, tabModel3, CollectionsKt.listOf(new ResultModel.Tab(query, tabModel3, tabs, paddingData, false), new ResultModel.TabContent(query, tabModel3, tabs, paddingData)));
            }
        }
        // Reached only if no tab ended up selected, for example after a logged replacement
        // failure.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create makes a fresh instance that carries the same captured values.
        return new TabListLoader(this.$selectedTabId, this.$contentLoader, this.this$0, this.$padding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the arguments, creates a new instance and runs its body at once with Unit as the
        // resume value.
        return ((TabListLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
