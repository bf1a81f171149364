package unnamed;

import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.DispatchQueue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs one of several deferred actions, selected by {@code type}, on {@code target} with
 * {@code payload}.
 */
public final class DispatchRunnable10 implements Runnable {
    /**
     * Selects the case in run(): 19 (DisplayCallback: a performance result handed to its callback on
     * the main thread); the other types' cases (17: Room's multi-instance invalidation, which the
     * library runs itself) are in DispatchRunnable10LibraryCopies, and any other type does nothing.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must have the types the chosen case casts to, or run() throws
     * ClassCastException.
     */
    public DispatchRunnable10(
            int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 19:
                {
                    PerformanceInfoCallback listener = (PerformanceInfoCallback) target;
                    ThreadPerformanceInfo result = (ThreadPerformanceInfo) payload;
                    listener.onSuccess(result);
                    return;
                }
        }
    }
}
