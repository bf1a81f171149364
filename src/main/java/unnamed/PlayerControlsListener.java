/*
 * Connects a player to its PlayerControlView: player events refresh only the parts of the controls
 * tied to the reported event ids, time-bar scrubbing shows the scrub position and seeks on
 * release, and clicks on transport buttons become player commands. All state lives on the shared
 * controls object, including the scrubbing flag that onScrubStart sets and onScrubStop clears, and
 * a player field that may be null, in which case seeks and clicks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlsListener implements com.google.android.exoplayer2.Player.Listener, TimeBar.OnScrubListener, View.OnClickListener {
    public final PlayerControlView controls;

    public PlayerControlsListener(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public final void onEvents(Player player, EventFlags eventFlags) {
        // Several event ids drive more than one refresh; e.g. id 8 updates the repeat button and
        // navigation, and id 0 both navigation and the timeline.
        boolean playStateChanged = eventFlags.hasAny(4, 5);
        PlayerControlView controls = this.controls;
        if (playStateChanged) {
            controls.updatePlayPauseButton();
        }
        if (eventFlags.hasAny(4, 5, 7)) {
            controls.updateProgress();
        }
        if (eventFlags.isSet(8)) {
            controls.updateRepeatModeButton();
        }
        if (eventFlags.isSet(9)) {
            controls.updateShuffleButton();
        }
        if (eventFlags.hasAny(8, 9, 11, 0, 13)) {
            controls.updateNavigation();
        }
        if (eventFlags.hasAny(11, 0)) {
            controls.updateTimeline();
        }
    }

    @Override
    public final void onScrubMove(long position) {
        PlayerControlView controls = this.controls;
        TextView textView = controls.positionView;
        if (textView != null) {
            // Formats the position in ms through the shared formatBuilder and formatter; a layout
            // without a position view skips this.
            textView.setText(BinarySearch.getStringForTime(controls.formatBuilder, controls.formatter, position));
        }
    }

    @Override
    public final void onScrubStart(long position) {
        PlayerControlView controls = this.controls;
        // Set before the text update; onScrubStop clears it even when the scrub is canceled.
        controls.scrubbing = true;
        TextView textView = controls.positionView;
        if (textView != null) {
            textView.setText(BinarySearch.getStringForTime(controls.formatBuilder, controls.formatter, position));
        }
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        PlayerControlView controls = this.controls;
        int windowIndex;
        controls.scrubbing = false;
        // A canceled scrub ends scrubbing without seeking.
        if (canceled) {
            return;
        }
        Player player = controls.player;
        if (player != null) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            Timeline timeline = exoPlayer.getCurrentTimeline();
            // Without the multi-window bar, or with an empty timeline, the position is applied
            // within the current window.
            if (!controls.showMultiWindowTimeBar || timeline.isEmpty()) {
                windowIndex = exoPlayer.getCurrentWindowIndex();
            } else {
                // walk the windows until the scrub position falls inside one
                int windowCount = timeline.getWindowCount();
                windowIndex = 0;
                while (true) {
                    // Each window's duration is subtracted until the remainder fits; e.g. windows
                    // of 30 000 and 60 000 ms with position 45 000 seek window 1 at 15 000.
                    long windowDurationMs = BinarySearch.usToMs(timeline.getWindow(windowIndex, controls.timelineWindow, 0L).durationUs);
                    if (position < windowDurationMs) {
                        break;
                    }
                    // Beyond the last window the position clamps to its duration; e.g. one 30 000
                    // ms window and position 40 000 seek to 30 000.
                    if (windowIndex == windowCount - 1) {
                        position = windowDurationMs;
                        break;
                    } else {
                        position -= windowDurationMs;
                        windowIndex++;
                    }
                }
            }
            exoPlayer.seekTo(windowIndex, position, false);
            // Progress is refreshed right after the seek.
            controls.updateProgress();
        }
    }

    @Override
    public final void onClick(View view) {
        PlayerControlView controls = this.controls;
        Player player = controls.player;
        // With no player, every button click is ignored.
        if (player == null) {
            return;
        }
        if (controls.nextButton == view) {
            ((PlayerBase) player).seekToNext();
            return;
        }
        if (controls.previousButton == view) {
            ((PlayerBase) player).seekToPrevious();
            return;
        }
        if (controls.fastForwardButton == view) {
            // Fast-forward does nothing while getPlaybackState() returns 4; rewind has no such
            // check.
            if (((ExoPlayer) player).getPlaybackState() != 4) {
                ((PlayerBase) player).seekForward();
                return;
            }
            return;
        }
        if (controls.rewindButton == view) {
            ((PlayerBase) player).seekBack();
            return;
        }
        // Play goes through PlayerControlView.dispatchPlay, while pause only clears playWhenReady.
        if (controls.playButton == view) {
            PlayerControlView.dispatchPlay(player);
            return;
        }
        if (controls.pauseButton == view) {
            ((ExoPlayer) ((PlayerBase) player)).setPlayWhenReady(false);
            return;
        }
        if (controls.repeatToggleButton == view) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            // Both toggles call verifyApplicationThread before reading and writing the current
            // mode; repeat advances to the next mode allowed by repeatToggleModes, shuffle inverts
            // its flag.
            exoPlayer.verifyApplicationThread();
            exoPlayer.setRepeatMode(CidResolver.getNextRepeatMode(exoPlayer.getRepeatMode(), controls.repeatToggleModes));
        } else if (controls.shuffleButton == view) {
            ExoPlayer exoPlayer2 = (ExoPlayer) player;
            exoPlayer2.verifyApplicationThread();
            exoPlayer2.setShuffleModeEnabled(!exoPlayer2.getShuffleModeEnabled());
        }
    }
}
