/*
 * Copies an inner future's outcome into its owner once that future finishes; the owner's value
 * field holds this runnable while it waits.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureListenerRunnable implements Runnable {

	final ListenableFutureBase owner;

	final com.google.common.util.concurrent.ListenableFuture future;

	public FutureListenerRunnable(ListenableFutureBase owner, com.google.common.util.concurrent.ListenableFuture future) {
		super();
		this.owner = owner;
		this.future = future;
	}

	@Override
	public void run() {
		ListenableFutureBase currentOwner = this.owner;
		// Only publish if the owner is still waiting on this runnable
		if (currentOwner.value != this) {
			return;
		} else {
			Object value;
			value = ListenableFutureBase.resultOf(this.future);
			// Compare-and-set from this runnable to the result publishes at most once; if
			// something else already replaced the value, complete is skipped.
			if (ListenableFutureBase.valueUpdater.compareAndSetValue(currentOwner, this, value)) {
				ListenableFutureBase.complete(currentOwner);
			}
			return;
		}
	}
}
