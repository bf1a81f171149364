package unnamed;

import android.widget.SeekBar;

/**
 * VideoProgressController's seek bar listener: while the user drags, the timer leaves the progress
 * alone and the highlight follows the finger; on release the player seeks to the chosen position.
 * kind is the caller's call-site number and selects nothing.
 */
public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    private final VideoProgressController controller;
    private final int kind;

    public SeekBarChangeAdapter(VideoProgressController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && controller.progressListener != null) {
            controller.progressListener.updatePlaybackHighlight(VideoProgressController.progressToPosition(controller, seekBar));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.isScrubbing = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.isScrubbing = false;
        if (controller.player != null) {
            controller.player.seekTo(VideoProgressController.progressToPosition(controller, seekBar));
        }
    }
}
