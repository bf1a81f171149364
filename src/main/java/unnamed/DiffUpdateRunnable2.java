package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Commits a computed diff back onto the differ on the main thread.
 */
public final class DiffUpdateRunnable2 implements Runnable {

  final androidx.recyclerview.widget.DiffUtil.DiffResult result;
  final DiffUpdateRunnable outer;

  public DiffUpdateRunnable2(
      DiffUpdateRunnable diffUpdateRunnable, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult) {
    this.outer = diffUpdateRunnable;
    this.result = diffResult;
  }

  @Override
  public void run() {
    DiffUpdateRunnable diffUpdateRunnable = this.outer;
    androidx.recyclerview.widget.AsyncListDiffer differ = diffUpdateRunnable.asyncDiffer;
    // Applies the result only if no newer list was submitted since this diff started; a stale diff
    // is dropped.
    if (differ.mMaxScheduledGeneration == diffUpdateRunnable.runGeneration) {
      List list = diffUpdateRunnable.newList;
      androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = this.result;
      Runnable runnable = diffUpdateRunnable.commitCallback;
      // The old read-only list is kept before the swap so the change callback sees both lists.
      List oldList = differ.mReadOnlyList;
      differ.mList = list;
      differ.mReadOnlyList = Collections.unmodifiableList(list);
      // Lists are replaced before updates are dispatched so the adapter reads the new data during
      // the notifications.
      diffResult.dispatchUpdatesTo(differ.mUpdateCallback);
      differ.onCurrentListChanged(oldList, runnable);
    }
  }
}
