/*
 * Continuation state for FileDownloadManager.collectStateFlow. It stores the resumed result and
 * calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation29 extends ContinuationImpl {
	public final FileDownloadManager owner;
	public SuspendContinuation29(FileDownloadManager owner, Continuation continuation1) {
		super(continuation1);
		this.owner = owner;
	}
	
	public long offset;
	public FileDownloadManager delegate;
	public int label;
	public Object input;

	@Override
	public final Object invokeSuspend(Object results) {
		this.input = results;
		// label is ORed with Integer.MIN_VALUE before re-entry, and its other bits keep the saved
		// label value.
		this.label |= Integer.MIN_VALUE;
		return owner.collectStateFlow(null, this);
	}
}
