/*
 * Three-argument suspend lambda that logs the state of local AI hotel search when it runs. invoke
 * ignores its first two arguments, builds a fresh instance on the given continuation, runs its
 * body at once and returns Unit. The body never suspends: it reads the search scope's enabled flag
 * and AiLog availability, then logs both.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class HotelNameQuery extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public HotelNameQuery(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object flow, Object cause, Object continuation) {
        HotelNameQuery hotelNameQuery = new HotelNameQuery(3, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        hotelNameQuery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocalAiSearchController localAiSearchController = LocalAiSearchController.INSTANCE;
        RequestPredicate searchScope = LocalAiSearchController.getSearchScope();
        boolean isEnabled = searchScope.isEnabled();
        boolean isAvailable = AiLog.isAvailable(getContext());
        // Availability is passed before the enabled flag, the reverse of the order in which they
        // are read.
        LogUtils.INSTANCE.i("PersonalHotel", CommonUtils.concatBooleans("queryHotelName complete, ", isAvailable, ", ", isEnabled));
        return Unit.INSTANCE;
    }
}
