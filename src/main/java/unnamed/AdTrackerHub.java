package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class AdTrackerHub {
	public static final GameTracker dispatcher;
	public static final AtomicBoolean initialized;
	public static final CacheRefreshTimer cache;

	static {
		// Three fixed threads with an unbounded queue, so tasks are never rejected for capacity.
		// Extra tasks wait in the queue.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
		dispatcher = new GameTracker(threadPoolExecutor);
		initialized = new AtomicBoolean(false);
		cache = new CacheRefreshTimer(120000L, 2000L);
	}

	public static void submit(TrackEvent trackEvent) {
		Intrinsics.checkNotNullParameter(trackEvent, "params");
		dispatcher.track(trackEvent);
	}

	public static void dispatch(AppTrackingEvent appTrackingEvent, Function2 suspendFunction2) {
		appTrackingEvent.execute(new WebCallbackAdapter(0, appTrackingEvent, suspendFunction2));
	}

	// Each set bit of mask replaces the matching argument with its default value.
	public static void logEvent(String id, boolean flag, String dataFrom, String extraId, int mask) {
		if ((mask & 1) != 0) {
			id = null;
		}
		if ((mask & 2) != 0) {
			flag = false;
		}
		if ((mask & 4) != 0) {
			dataFrom = "0";
		}
		if ((mask & 8) != 0) {
			extraId = null;
		}
		// After defaults are applied, dataFrom must be non-null. Mask bit 4 supplies "0".
		Intrinsics.checkNotNullParameter(dataFrom, "dataFrom");
		dispatcher.getClass();
		// Without the permission the event is dropped silently.
		if (!NetworkStateManager.isGranted(false)) {
			return;
		}
		dispatcher.eventQueue.enqueue(new AdResponse(null, null, null, new AccountInfo(id, dataFrom, extraId, flag)));
	}
}
