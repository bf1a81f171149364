/*
 * A suspend lambda that reports a hot-search item event for a view holder. It works out the item's
 * shown position and shown count through HotSearchController, then sends them to one of two
 * reporters depending on the concrete type of info. invoke builds a fresh instance through create
 * and runs invokeSuspend once. The body never suspends and always returns Unit. The holder, info,
 * search and sourceTag captured at construction are copied into each created instance.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchExposureContinuation
        extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotSearchViewHolder holder;
    public final IHotSearchInfo info;
    public final IHotSearch search;
    public final String sourceTag;

    public HotSearchExposureContinuation(final HotSearchViewHolder holder, final IHotSearchInfo info, final IHotSearch search, final String sourceTag, final Continuation continuation) {
        // The arity 2 passed to the superclass matches the two arguments of Function2.
        super(2, continuation);
        this.holder = holder;
        this.info = info;
        this.search = search;
        this.sourceTag = sourceTag;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new HotSearchExposureContinuation(this.holder, this.info, this.search, this.sourceTag, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The first argument is cast to CoroutineScope only to fit create's signature; create does
        // not use it.
        final HotSearchExposureContinuation continuation = (HotSearchExposureContinuation)create((CoroutineScope)obj, (Continuation)obj2);
        final Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned instead.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final HotSearchController controller = HotSearchController.INSTANCE;
        final HotSearchViewHolder holder = this.holder;
        // A layout position of -1 means none is available, so the absolute adapter position is
        // used in its place.
        final int position = (holder.getLayoutPosition() == -1) ? holder.getAbsoluteAdapterPosition() : holder.getLayoutPosition();
        final IHotSearch search = this.search;
        final IHotSearchInfo info = this.info;
        // Despite the names, indexOffsetAfter holds the shown item position and indexOffsetBefore
        // holds the shown item count.
        final int indexOffsetAfter = HotSearchController.getShowItemPosition(position, search, info);
        int indexOffsetBefore = HotSearchController.getShowItemCount((holder.getLayoutPosition() == -1) ? holder.getAbsoluteAdapterPosition() : holder.getLayoutPosition(), search, info);
        final MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
        // When see-more is shown and the search's see-more config is not empty, the count drops by
        // one, for example from 8 to 7. A null search passes null to isEmptyConfig.
        if (MainPageConfigManager.isSeeMoreShown() && !SeeMoreConfigKt.isEmptyConfig(search != null ? search.seeMore() : null)) {
            indexOffsetBefore--;
        }
        // Nothing is reported when search is null. Info of any type other than the two client
        // types is also ignored.
        if (search != null) {
            final String sourceTag = this.sourceTag;
            if (info instanceof HotSearchAppInfoClient) {
                final HotSearchAppInfoClient client = (HotSearchAppInfoClient)info;
                final String[] params = new String[3];
                final IHotSearchInfo currentInfo = holder.getHotSearchInfo();
                // The holder's current info decides which event code is used. A null info, or a
                // secondary-recommendation flag that is null or false, selects the second code.
                params[0] = currentInfo != null && Intrinsics.areEqual(currentInfo.isSecRecItem(), Boolean.TRUE) ? "881301010053" : "881301010009";
                params[1] = sourceTag;
                params[2] = String.valueOf(indexOffsetBefore);
                HotSearchTracker2.INSTANCE.trackHotSearchEvent(client, search, indexOffsetAfter, params);
            }
            else if (info instanceof HotSearchWordClient) {
                // Word items go to a separate reporter, which receives the position, the tag and
                // the count as a string, in that order.
                WordExposureFactory.INSTANCE.reportHotSearchClick((HotSearchWordClient)info, search, indexOffsetAfter, sourceTag, String.valueOf(indexOffsetBefore));
            }
        }
        return Unit.INSTANCE;
    }
}
