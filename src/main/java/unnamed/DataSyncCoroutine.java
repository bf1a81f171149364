/*
 * Coroutine body that starts GoogleAdManager with the application context and a FeedPredicate
 * built from the held view model and tag intent. invoke makes a fresh copy through create, bound
 * to the given continuation, and runs it at once. invokeSuspend never suspends and returns Unit as
 * soon as init has been called.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel2 viewModel;
    public final TagIntent tagIntent;

    public DataSyncCoroutine(ResultViewModel2 resultViewModel2, TagIntent tagIntent, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = resultViewModel2;
        this.tagIntent = tagIntent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DataSyncCoroutine(this.viewModel, this.tagIntent, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the manager is touched.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = GoogleAdManager.pendingCallbacks;
        Context appContext = AppContextHolder2.getAppContext();
        // The view model and intent reach the manager only through this FeedPredicate, whose first
        // argument is 27.
        GoogleAdManager.init(appContext, new FeedPredicate(27, this.viewModel, this.tagIntent));
        return Unit.INSTANCE;
    }
}
