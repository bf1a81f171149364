/*
 * Serves two kinds of seek-bar owner through one listener, picked by mode: mode 0 drives a
 * SeekBarPreference and every other mode drives a VideoProgressController. For the preference,
 * starting a drag sets its g field to true and releasing sets it back to false. Changes go to its
 * g method or to its label. For the controller, start and stop toggle isScrubbing, each progress
 * change updates the playback highlight, and release seeks the player.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;
    public SeekBarListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // A user change is passed to g(seekBar) at once when the preference updates
                // continuously or its g field is false. Otherwise, as with any programmatic
                // change, only the label is updated.
                if (z && (((SeekBarPreference) obj).getUpdatesContinuously() || !((SeekBarPreference) obj).g)) {
                    ((SeekBarPreference) obj).g(seekBar);
                    return;
                }
                // Progress is offset by the preference's min, so the label shows the real value, not
                // the raw bar position.
                int i3 = i + ((SeekBarPreference) obj).getMin();
                // The label is optional, and without a TextView the value is dropped. For example,
                // min 10 and bar position 5 show 15.
                TextView textView = ((SeekBarPreference) obj).i;
                if (textView != null) {
                    textView.setText(String.valueOf(i3));
                    return;
                }
                return;
            default:
                VideoProgressController seekBarController = (VideoProgressController) obj;
                DispatchingListener listener = seekBarController.progressListener;
                if (listener != null) {
                    // Runs for user and programmatic changes alike, mapping the bar position to a
                    // playback position.
                    listener.updatePlaybackHighlight(VideoProgressController.progressToPosition(seekBarController, seekBar));
                    return;
                }
                return;
        }
    }
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SeekBarPreference) obj).g = true;
                return;
            default:
                VideoProgressController seekBarController = (VideoProgressController) obj;
                seekBarController.isScrubbing = true;
                if (seekBarController.progressListener != null) {
                    VideoProgressController.progressToPosition(seekBarController, seekBar);
                    return;
                }
                return;
        }
    }
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SeekBarPreference) obj).g = false;
                // The value is passed on only if progress plus min differs from the stored value,
                // so a drag ending where it started writes nothing.
                if (seekBar.getProgress() + ((SeekBarPreference) obj).getMin() != ((SeekBarPreference) obj).getValue()) {
                    ((SeekBarPreference) obj).g(seekBar);
                    return;
                }
                return;
            default:
                VideoProgressController seekBarController = (VideoProgressController) obj;
                seekBarController.isScrubbing = false;
                if (seekBarController.progressListener != null) {
                    long progressToPosition = VideoProgressController.progressToPosition(seekBarController, seekBar);
                    if (seekBarController.player != null) {
                        // The seek uses w()'s result as the first argument. Nothing is sought when
                        // the progress listener or the player is null.
                        int w = ((xj2) seekBarController.player).w();
                        ((PlayerImpl) seekBarController.player).seekTo(w, progressToPosition, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
