/*
 * Coroutine body that hands a HotSearchWordsClient to an adapter and then applies a precomputed
 * diff to it. create copies the captured adapter, client and diff into a new instance bound to the
 * given continuation, and invoke runs that instance once, synchronously. invokeSuspend never
 * suspends, so it returns Unit straight away.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HotSearchLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final HotSearchAdapter hotSearchView;

	public final HotSearchWordsClient client;

	public final androidx.recyclerview.widget.DiffUtil.DiffResult listTarget;

	public HotSearchLoadCoroutine(HotSearchAdapter hotSearchView, HotSearchWordsClient client,
			androidx.recyclerview.widget.DiffUtil.DiffResult listTarget, Continuation continuation) {
		super(2, continuation);
		this.hotSearchView = hotSearchView;
		this.client = client;
		this.listTarget = listTarget;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new HotSearchLoadCoroutine(this.hotSearchView, this.client, this.listTarget, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope argument is only cast; create ignores it and keeps only the continuation.
		HotSearchLoadCoroutine coroutine = (HotSearchLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		HotSearchAdapter view = this.hotSearchView;
		// Data is set before the diff is dispatched, so the adapter's change notifications refer
		// to the new items.
		view.setData(this.client);
		this.listTarget.dispatchUpdatesTo(view);
		return Unit.INSTANCE;
	}
}
