/*
 * Runnable that performs one observer operation on an EventBusLiveData, chosen by kind: 0 attaches
 * the observer, and any other value removes it. Removal first looks up a WrappedObserver stored
 * for that observer in observerWrappers and, if there is one, removes that wrapper from liveData.
 * Without a stored wrapper it removes the observer itself.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverRemover implements Runnable {
  public final int kind;
  public final EventBusLiveData owner;
  public final Observer observer;

  public ObserverRemover(EventBusLiveData eventBusLiveData, Observer observer, int kind) {
    this.kind = kind;
    this.owner = eventBusLiveData;
    this.observer = observer;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Observer observer = this.observer;
    EventBusLiveData eventBusLiveData = owner;
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(eventBusLiveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        eventBusLiveData.attachObserver(observer);
        break;
      default:
        Intrinsics.checkNotNullParameter(eventBusLiveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        HashMap hashMap = eventBusLiveData.observerWrappers;
        // The map entry is deleted as it is read, so a second removal for the same observer falls
        // back to the raw observer.
        if (hashMap.containsKey(observer)) {
          WrappedObserver wrapper = (WrappedObserver) hashMap.remove(observer);
          if (wrapper != null) {
            observer = wrapper;
          }
        }
        eventBusLiveData.liveData.removeObserver(observer);
        break;
    }
  }
}
