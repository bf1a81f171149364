/*
 * When run, this asks the host view's current parent to stop intercepting touch events. If the
 * view has no parent at that moment, it does nothing.
 */
package unnamed;

import android.view.ViewParent;

public final class ParentDisallowRunnable implements Runnable {
	final TouchHost host;
	public ParentDisallowRunnable(final TouchHost host) {
		this.host = host;
	}
	@Override
	public void run() {
		ViewParent parent = host.view.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}
}
