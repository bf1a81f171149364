/*
 * Callbacks for the stages of a transfer, each given a type code and a media period id: start,
 * pause, cancel, completion, error with its exception, and progress with an integer done value.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public interface TransferListener {

    void onStart(int type, MediaPeriodId task);

    void onCancel(int type, MediaPeriodId task);

    void onPause(int type, MediaPeriodId task);

    void onComplete(int type, MediaPeriodId task);

    void onError(int type, MediaPeriodId task, Exception e);

    void onProgress(int type, MediaPeriodId task, int doneInt);
}
