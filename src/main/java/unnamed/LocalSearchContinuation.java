/*
 * Continuation object for the suspending LocalSearchConverter.searchLocalData call. It keeps the
 * resume value, the label and saved request and context fields. On resume it re-enters
 * searchLocalData with itself as the continuation.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalSearchContinuation extends ContinuationImpl {
	public LocalSearchConverter self;
	public Object result;
	public int label;
	public LocalSearchRequest request;
	public Context context;
	public final LocalSearchConverter converterRef;

	public LocalSearchContinuation(LocalSearchConverter converter, Continuation continuation) {
		super(continuation);
		this.converterRef = converter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the top bit of label marks this re-entry as a resume through this object. It
		// follows the usual Kotlin coroutine convention.
		this.label |= Integer.MIN_VALUE;
		return converterRef.searchLocalData(null, null, false, this);
	}
}
