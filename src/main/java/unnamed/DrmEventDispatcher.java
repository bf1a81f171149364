/*
 * Fans DRM session events out to every registered listener holder. Util.postOrRun either posts
 * each callback to that holder's handler or runs it at once when already on that handler's thread.
 * Each runnable receives this dispatcher, so the window index and media period id travel with the
 * event. The dispatch methods differ only in the runnable class and the integer tag passed to it.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DrmEventDispatcher {
  /**
   * The copy-on-write list lets holders be added or removed while a dispatch loop iterates its own
   * snapshot.
   */
  public final CopyOnWriteArrayList listeners;
  public final int windowIndex;
  public final MediaPeriodId mediaPeriodId;

  public DrmEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.mediaPeriodId = mediaPeriodId;
  }

  public final void dispatchKeysRestored() {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      // The trailing tag selects the event inside CallbackRunnable3. It is 3 here, 2 for keys
      // loaded, 1 for session acquired and 0 for session released.
      Util.postOrRun(holder.handler, new CallbackRunnable3(this, holder.listener, 3));
    }
  }
  public final void dispatchKeysLoaded() {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      Util.postOrRun(holder.handler, new CallbackRunnable3(this, holder.listener, 2));
    }
  }
  public final void dispatchSessionAcquired() {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      Util.postOrRun(holder.handler, new CallbackRunnable3(this, holder.listener, 1));
    }
  }
  public final void dispatchSessionCount(int count) {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      // The count is forwarded unchanged, with tag 2 for DispatchTask4.
      Util.postOrRun(holder.handler, new DispatchTask4(this, holder.listener, count, 2));
    }
  }
  public final void dispatchError(Exception exception) {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      // DelegatingRunnable takes its tag (7) first and the exception last.
      Util.postOrRun(holder.handler, new DelegatingRunnable(7, this, holder.listener, exception));
    }
  }
  public final void dispatchSessionReleased() {
    for (DrmListenerHolder holder : (CopyOnWriteArrayList<DrmListenerHolder>) listeners) {
      Util.postOrRun(holder.handler, new CallbackRunnable3(this, holder.listener, 0));
    }
  }
}
