package unnamed;

import android.os.SystemClock;
import android.util.LruCache;
import android.view.View;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static click debouncing, shared across the whole process.
 */
public class ClickThrottle {

    public static long lastFireTime;
    public static String lastKey = "";
    /**
     * Remembers only the 10 most recent ids; an evicted id counts as a first click again.
     */
    public static final LruCache<Integer, Long> clickTimes = new LruCache<>(10);

    /**
     * True when more than intervalMs has passed since the last fire for this key. A new key resets
     * the timer, so its first call always fires.
     */
    public static boolean shouldFire(int intervalMs, String key) {
        if (!Intrinsics.areEqual(lastKey, key)) {
            lastFireTime = 0;
        }
        lastKey = key;
        long now = SystemClock.elapsedRealtime();
        if (now - lastFireTime > intervalMs) {
            lastFireTime = now;
            return true;
        } else {
            return false;
        }
    }

    /**
     * allowClick's check with the caller's interval, keyed by the view itself: true for a null view
     * or a click within intervalMs of the last click that was let through on that view.
     */
    public static boolean isFastClick(long intervalMs, View view) {
        if (view == null) {
            return true;
        }
        int id = view.hashCode();
        long now = System.nanoTime() / 1000000;
        Long lastClickTime = clickTimes.get(id);
        if (lastClickTime != null && now - lastClickTime <= intervalMs) {
            return true;
        }
        clickTimes.put(id, now);
        return false;
    }

    // Returns true for a null view or a click within 800 ms of the previous one on the same key.
    public static boolean allowClick(View view, boolean useHashCode) {
        boolean fastClick;
        if (view != null) {
            // With useHashCode false, views sharing an id, such as NO_ID, share one throttle.
            int id = useHashCode ? view.hashCode() : view.getId();

            LruCache<Integer, Long> clickTimes = ClickThrottle.clickTimes;
            Long lastClickTime = clickTimes.get(id);
            // Milliseconds from nanoTime, so wall-clock changes do not affect it.
            long now = System.nanoTime() / 1000000;
            LogUtils utils = LogUtils.INSTANCE;
            if (lastClickTime != null) {
                // The stored time moves forward only on an accepted click, so steady fast tapping
                // stays blocked until 800 ms pass.
                if (now - lastClickTime > 800) {
                    clickTimes.put(id, now);
                    fastClick = false;
                } else {
                    fastClick = true;
                }
            } else {
                clickTimes.put(id, now);
                fastClick = false;
            }
        } else {
            fastClick = true;
        }
        LogUtils utils = LogUtils.INSTANCE;

        return fastClick;
    }

    /** The number a text holds (a file size in bytes); 0 when it holds none. */
    public static long parseNumber(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * A date value as shown on a card: epoch milliseconds as "yyyy-MM-dd HH:mm:ss" (the form the
     * note card shows), any other text unchanged.
     */
    public static String toDisplayDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return value;
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** text, or fallback when text is null. */
    public static String orDefault(String text, String fallback) {
        return text != null ? text : fallback;
    }
}
