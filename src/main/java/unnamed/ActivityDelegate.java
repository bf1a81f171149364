/*
 * Tracks delegates process-wide through a set of weak references guarded by a single lock, and
 * declares the feature-request and saved-state hooks each subclass supplies.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

public abstract class ActivityDelegate {
  static {
    new ArrayDeque();
  }

  public static final int DEFAULT_MODE = -100;
  public static final ArraySet<WeakReference<ActivityDelegate>> activeDelegates = new ArraySet<>(0);
  public static final Object activityLock = new Object();

  public static void removeFromActive(ActivityDelegate delegate) {
    synchronized (activityLock) {
      Iterator i = activeDelegates.iterator();
      while (i.hasNext()) {
        ActivityDelegate activeDelegate = (ActivityDelegate) ((WeakReference) i.next()).get();
        // Matching is by identity, and entries whose referent was already collected are dropped in
        // the same pass, so one call also prunes dead references.
        if (activeDelegate == delegate || activeDelegate == null) {
          i.remove();
        }
      }
    }
  }

  public abstract boolean requestFeature(int featureId);

  public abstract void onSaveInstanceState(Bundle outState);
}
