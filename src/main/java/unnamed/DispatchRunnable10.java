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
     * Selects the case in run(): 17 (TablesObserverStub) or 19 (DisplayCallback); the other types'
     * cases are in DispatchRunnable10LibraryCopies, and any other type does nothing.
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
            case 17:
                {
                    MultiInstanceClient client = (MultiInstanceClient) target;
                    String[] tables = (String[]) payload;
                    int serviceFlags = InvalidationServiceConfig.flags;
                    TableInvalidationTracker tracker = client.tracker;
                    // One copy is taken and shared by every observer.
                    String[] tableCopy = Arrays.copyOf(tables, tables.length);
                    // Iterates under the observers lock, so code that changes the observers under
                    // the same lock cannot do so mid-loop.
                    synchronized (tracker.observers) {
                        for (Map.Entry entry : (Iterable<Map.Entry>) tracker.observers) {
                            TableObserver observer = (TableObserver) entry.getKey();
                            TableObserverEntry observerEntry = (TableObserverEntry) entry.getValue();
                            // Remote observers are skipped.
                            if (!(observer instanceof RemoteTableObserver)) {
                                observerEntry.notifyTables(tableCopy);
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    ResultListener listener = (ResultListener) target;
                    TaskResult result = (TaskResult) payload;
                    boolean settingsFlag = TaskSettings.enabled;
                    listener.onSuccess(result);
                    return;
                }
        }
    }
}
