/*
 * Callback pair for retrying an operation and for receiving paging ViewportHint updates.
 */
package unnamed;

import androidx.paging.ViewportHint;

public interface RetryableListener {
    void retry();

    void onStateChanged(ViewportHint state);
}
