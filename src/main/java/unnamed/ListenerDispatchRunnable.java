/*
 * Runnable that delivers one event to the analytics listener held in the owner's secondary
 * ListenerHolder. The kind chooses the call: 0 is onPaused, 1 onFinished, 2 onStarted, and any
 * other value onResumed. The payload pair carries an Integer first and a KeyedValue2 second, and
 * both are passed on unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

import android.util.Pair;

public final class ListenerDispatchRunnable implements Runnable {
    public final int kind;
    public final AnimationListener owner;
    public final Pair payload;

    public ListenerDispatchRunnable(AnimationListener animationListener, Pair pair, int i) {
        this.kind = i;
        this.owner = animationListener;
        this.payload = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Pair pair = this.payload;
        AnimationListener animationListener = this.owner;
        switch (i) {
            case 0:
                // The owner's secondary must be a ListenerHolder whose listener is a
                // PlayerAnalyticsCollector; otherwise a cast here throws ClassCastException.
                AnalyticsListener analyticsListener = (AnalyticsListener) ((ListenerHolder) animationListener.secondary).listener;
                // The first value is unboxed, so a null in the pair throws NullPointerException
                // before any callback runs.
                int intValue = ((Integer) pair.first).intValue();
                KeyedValue2 keyedValue2 = (KeyedValue2) pair.second;
                ((PlayerAnalyticsCollector) analyticsListener).onPaused(intValue, keyedValue2);
                return;
            case 1:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) ((ListenerHolder) animationListener.secondary).listener;
                int intValue2 = ((Integer) pair.first).intValue();
                KeyedValue2 keyedValue22 = (KeyedValue2) pair.second;
                ((PlayerAnalyticsCollector) analyticsListener2).onFinished(intValue2, keyedValue22);
                return;
            case 2:
                AnalyticsListener analyticsListener3 = (AnalyticsListener) ((ListenerHolder) animationListener.secondary).listener;
                int intValue3 = ((Integer) pair.first).intValue();
                KeyedValue2 keyedValue23 = (KeyedValue2) pair.second;
                ((PlayerAnalyticsCollector) analyticsListener3).onStarted(intValue3, keyedValue23);
                return;
            // Every kind other than 0, 1 and 2, negative ones included, ends up here.
            default:
                AnalyticsListener analyticsListener4 = (AnalyticsListener) ((ListenerHolder) animationListener.secondary).listener;
                int intValue4 = ((Integer) pair.first).intValue();
                KeyedValue2 keyedValue24 = (KeyedValue2) pair.second;
                ((PlayerAnalyticsCollector) analyticsListener4).onResumed(intValue4, keyedValue24);
                return;
        }
    }
}
