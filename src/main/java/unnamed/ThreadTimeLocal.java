/*
 * Gives each thread, on first get, a record holding its thread CPU time in milliseconds, also
 * stored in a shared WeakHashMap keyed by thread.
 */
package unnamed;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimeLocal extends ThreadLocal {

	@Override
	public final Object initialValue() {
		WeakHashMap threadTimeMap = ads_mobile_sdk.c83.a;
		ads_mobile_sdk.b83 threadTimeInfo;
		Object lock;
		long threadTime;
		Thread thread;

		threadTime = SystemClock.currentThreadTimeMillis();
		threadTimeInfo = new ads_mobile_sdk.b83(null, threadTime, null);

		thread = Thread.currentThread();
		WeakHashMap map = ads_mobile_sdk.c83.a;
		lock = map;
		// Puts are locked on the map because WeakHashMap isn't thread-safe.
		synchronized (lock) {
			WeakHashMap lockedMap = map;
			lockedMap.put(thread, threadTimeInfo);
		}
		return threadTimeInfo;
	}
}
