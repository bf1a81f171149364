/*
 * Countdown that starts a batch of tracker work once per countdown and clears the tracker's queues
 * when it ends. The shared AdTrackerHub.initialized flag links the two: onTick sets it before
 * enqueuing, and onFinish resets it after clearing pendingEvents, eventQueue and the dispatcher.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.os.CountDownTimer;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheRefreshTimer extends CountDownTimer {
	@Override
	public final void onFinish() {
		LogUtils logUtils = LogUtils.INSTANCE;
		Thread.currentThread().getName();
		GameTracker gameTracker = AdTrackerHub.dispatcher;
		gameTracker.getClass();
		ConcurrentLinkedQueue concurrentLinkedQueue = gameTracker.pendingEvents;
		concurrentLinkedQueue.size();
		concurrentLinkedQueue.clear();
		gameTracker.eventQueue.clear();
		gameTracker.dispatcher.clear();
		// Resetting the flag lets the next countdown's onTick run its work again.
		AdTrackerHub.initialized.set(false);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Ticks with 117000 ms or more left do nothing, so a tick at 118000 is skipped and one at
		// 116000 proceeds.
		if (millisUntilFinished < 117000) {
			AtomicBoolean atomicBoolean = AdTrackerHub.initialized;
			// Once the flag is set, later ticks of the same countdown return here.
			if (atomicBoolean.get()) {
				return;
			}
			LogUtils logUtils = LogUtils.INSTANCE;
			Thread.currentThread().getName();
			atomicBoolean.set(true);
			GameTracker gameTracker = AdTrackerHub.dispatcher;
			gameTracker.getClass();
			boolean connected = NetworkStateManager.instance.isConnected(false);
			TaskQueueDispatcher taskQueueDispatcher = gameTracker.dispatcher;
			// The two text responses are queued only when connected, while the log events and the
			// empty response are sent either way.
			if (connected) {
				taskQueueDispatcher.enqueue(new AdResponse(null, null, null, new TextPayload("0")));
				taskQueueDispatcher.enqueue(new AdResponse(null, null, null, new TextPayload("2")));
			}
			AdTrackerHub.logEvent(null, true, "0", null, 9);
			AdTrackerHub.logEvent(null, true, "2", null, 9);
			taskQueueDispatcher.enqueue(new AdResponse(null, null, null, new EmptyPayload()));
		}
	}

	public CacheRefreshTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}
}
