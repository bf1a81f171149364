package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdTrackerHub {
	public static final GameTracker dispatcher;
	public static final AtomicBoolean initialized;
	public static final CacheRefreshTimer cache;
	public static final AdTaskScheduler scheduler = new AdTaskScheduler();
	/** The report entry the match page and the card reporter name (TrackReporter: it submits here). */
	public static final TrackReporter reporter = TrackReporter.INSTANCE;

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

	/** The same send (submit) under the names most callers use. */
	public static void track(TrackEvent trackEvent) {
		submit(trackEvent);
	}

	public static void report(TrackEvent trackEvent) {
		submit(trackEvent);
	}

	/** An app event sent with a callback that is told the request's result: the dispatch path. */
	public static void track(AppTrackingEvent appTrackingEvent, Function2 callback) {
		dispatch(appTrackingEvent, callback);
	}

	/** logEvent with its defaults for the arguments these callers leave out (mask bits). */
	public static void report(String id, boolean flag) {
		logEvent(id, flag, null, null, 12);
	}

	public static void report(String id, boolean flag, String dataFrom) {
		logEvent(id, flag, dataFrom, null, 8);
	}

	public static void dispatch(AppTrackingEvent appTrackingEvent, Function2 callback) {
		appTrackingEvent.execute((p1, p2) -> resend(appTrackingEvent, callback, p1, p2));
	}

	// Resends a tracked request to a new URL (p1) with its retry count (p2); dispatch's callback and
	// WebCallbackAdapter kind 0 call it.
	public static Object resend(TrackEvent first, Function2 second, Object p1, Object p2) {
		Unit unit = Unit.INSTANCE;
		TrackEvent trackEvent = first;
		Function2 callback = second;
		String newUrl = (String) p1;
		int intValue = ((Integer) p2).intValue();
		Intrinsics.checkNotNullParameter(trackEvent, "$params");
		Intrinsics.checkNotNullParameter(newUrl, "newUrl");
		// Rebuilds the cache entry for the new URL and retry count, then sends it
		// with the captured callback.
		NetworkTrackHelper.sendRequest(BusinessDbCacheUrl.buildCacheUrl(trackEvent, newUrl, intValue), callback);
		return unit;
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
