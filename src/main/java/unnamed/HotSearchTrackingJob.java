/*
 * Coroutine body that reports one click tracking event for a hot search app item. create copies
 * the captured hot search, item and click parameters into a fresh instance, and invoke runs that
 * instance. invokeSuspend builds an AdExposureEvent with app info and URL parameters and passes it
 * to AdTrackerHub.track. Nothing in it suspends, so it finishes in a single step and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchTrackingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IHotSearch $this_simpleTrack;
    public final HotSearchAppInfoClient $searchListItemClient;
    /**
     * Needs at least three entries: indexes 0 and 1 are passed as strings and index 2 is parsed as
     * the position, so a shorter array throws.
     */
    public final String[] $clickParams;

    public HotSearchTrackingJob(IHotSearch iHotSearch, HotSearchAppInfoClient hotSearchAppInfoClient, String[] clickParams, Continuation continuation) {
        super(2, continuation);
        this.$this_simpleTrack = iHotSearch;
        this.$searchListItemClient = hotSearchAppInfoClient;
        this.$clickParams = clickParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IHotSearch iHotSearch = this.$this_simpleTrack;
        HotSearchAppInfoClient hotSearchAppInfoClient = this.$searchListItemClient;
        String[] clickParams = this.$clickParams;
        return new HotSearchTrackingJob(iHotSearch, hotSearchAppInfoClient, clickParams, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotSearchTrackingJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IHotSearch iHotSearch = this.$this_simpleTrack;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        TrackReporter adReporter = AdTrackerHub.reporter;
        // The first code is 10 for a HotSearchWordsClient and 1 for anything else, including null.
        AdExposureEvent trackingEvent = new AdExposureEvent(iHotSearch instanceof HotSearchWordsClient ? "10" : "1", "8");
        HotSearchAppInfoClient hotSearchAppInfoClient = this.$searchListItemClient;
        // Secondary recommendation items use their own link type. Otherwise the hot search's link
        // type is used, or null when there is no hot search. A null isSecRecItem counts as false.
        trackingEvent.trackingAppInfo = ViewFinder.buildTrackingAppInfo(hotSearchAppInfoClient, iHotSearch != null ? iHotSearch.getHotAbStyle() : null, Intrinsics.areEqual(hotSearchAppInfoClient.isSecRecItem(), Boolean.TRUE) ? hotSearchAppInfoClient.getLinkType() : iHotSearch != null ? iHotSearch.linkType() : null, DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3));
        Long timestamp = new Long(System.currentTimeMillis());
        // A non-numeric index gives null: "3" becomes 3 and "x" becomes null.
        Integer itemIndex = StringsKt.toIntOrNull(hotSearchAppInfoClient.getIndex());
        // Source is 13 only for tpId H48; any other id, or a null hot search, gives 2.
        Integer source = new Integer(Intrinsics.areEqual(iHotSearch != null ? iHotSearch.getTpId() : null, "H48") ? 13 : 2);
        String[] clickParams = this.$clickParams;
        Integer position = StringsKt.toIntOrNull(clickParams[2]);
        TrackingURL trackingURL = hotSearchAppInfoClient.getAppInfo().getTrackingURL();
        trackingEvent.urlParams = (new UrlParams(timestamp, null, null, position, null, itemIndex, source, null, clickParams[1], clickParams[0], null, null, trackingURL != null ? trackingURL.getClicks() : null, null, false, null, null, null, null, null, null, null, null));
        AdTrackerHub.track(trackingEvent);
        return Unit.INSTANCE;
    }
}
