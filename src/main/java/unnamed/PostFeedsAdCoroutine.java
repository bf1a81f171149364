/*
 * Coroutine body that posts one FeedsAdInfo to the view model's feeds-ad LiveData and finishes
 * without suspending. invoke builds a fresh instance bound to the given continuation through
 * create, then runs its body at once and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.FeedsAdInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostFeedsAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFeedsViewModel viewModel;
    public final FeedsAdInfo adInfo;

    public PostFeedsAdCoroutine(HomeFeedsViewModel homeFeedsViewModel, FeedsAdInfo feedsAdInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeFeedsViewModel;
        this.adInfo = feedsAdInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostFeedsAdCoroutine(this.viewModel, this.adInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used by the body.
        PostFeedsAdCoroutine postFeedsAdCoroutine = (PostFeedsAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postFeedsAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before anything is posted.
        ResultKt.throwOnFailure(obj);
        // postValue hands the value to the main thread, so it may be called from any thread. If
        // several posts arrive before the main thread runs, only the last is delivered.
        this.viewModel.getFeedsAdLiveData().postValue(this.adInfo);
        return Unit.INSTANCE;
    }
}
