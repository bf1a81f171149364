/*
 * Coroutine body that reports how a hot-search app list was filtered. It may first record
 * lost-game tracking, then sends one report event and records tracking URLs, all through
 * HotSearchController. The instance captures a filter, an app, a source tag and a list. create
 * copies these into a new instance for each run, and invoke runs that copy at once with Unit.
 * invokeSuspend has no suspension point, so it finishes in a single pass and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FeedBackReportAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackAppFilter $this_update;
    public final HotSearchApp $this_reportMaterialImpAndGetList;
    public final String $sourceTag;
    public final List $this_reportMaterialImpAndGetList$1;

    public FeedBackReportAction(HotSearchApp hotSearchApp, FeedBackAppFilter feedBackAppFilter, String str, List list, Continuation continuation) {
        // Arity 2 covers the ignored first argument and the continuation.
        super(2, continuation);
        this.$this_update = feedBackAppFilter;
        this.$this_reportMaterialImpAndGetList = hotSearchApp;
        this.$sourceTag = str;
        this.$this_reportMaterialImpAndGetList$1 = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedBackReportAction(this.$this_reportMaterialImpAndGetList, this.$this_update, this.$sourceTag, this.$this_reportMaterialImpAndGetList$1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument; only the continuation reaches the new instance.
        FeedBackReportAction feedBackReportAction = (FeedBackReportAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; it is Unit in every case, so returning Unit here
        // gives the same value.
        feedBackReportAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure it is rethrown here, before any reporting
        // happens.
        ResultKt.throwOnFailure(obj);
        FeedBackAppFilter feedBackAppFilter = this.$this_update;
        // Lost-game tracking runs when at least one of the two lists is non-empty; with no lost
        // games and an empty show list it is skipped.
        if (!((Collection) feedBackAppFilter.lostGames).isEmpty() || !feedBackAppFilter.showList.isEmpty()) {
            HotSearchController hotSearchController = HotSearchController.INSTANCE;
            HotSearchController.recordGameLostTracking(feedBackAppFilter.lostGames, feedBackAppFilter.showList);
        }
        HotSearchController hotSearchController2 = HotSearchController.INSTANCE;
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        // The two counts go out as strings: the captured list's size and the filter's show-list
        // size, so 10 candidates with 6 shown sends "10" and "6".
        hotSearchController2.reportHotSearchEvent("H00", "1", "22", this.$this_reportMaterialImpAndGetList.getAdLinkType(), "", this.$sourceTag, String.valueOf(this.$this_reportMaterialImpAndGetList$1.size()), String.valueOf(feedBackAppFilter.showList.size()), null, null, null);
        hotSearchController2.recordTrackingUrls("H00", this.$sourceTag, this.$this_reportMaterialImpAndGetList, feedBackAppFilter.placedAds, feedBackAppFilter.lostAdList, feedBackAppFilter.showList, feedBackAppFilter.installedApps, feedBackAppFilter.invalidApps, feedBackAppFilter.filteredAds);
        return Unit.INSTANCE;
    }
}
