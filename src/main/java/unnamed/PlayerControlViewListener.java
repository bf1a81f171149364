/*
 * One listener object that StyledPlayerControlView uses for player events, time-bar scrubbing,
 * button clicks and popup dismissal, all acting on the view it was built with. Clicks are
 * dispatched by comparing the clicked view with the control view's button fields. Each player
 * action runs only if the player reports the matching command as available. Scrubbing runs as a
 * start, move, stop sequence: start sets n0 and suspends the hide callbacks, move only updates the
 * position text, and stop clears n0, seeks unless canceled and restores the hide callbacks.
 * onEvents maps groups of event codes to the view's refresh methods.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.BasePlayer;

public final class PlayerControlViewListener implements com.google.android.exoplayer2.Player.Listener, TimeBar.OnScrubListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final StyledPlayerControlView playerView;

    public PlayerControlViewListener(StyledPlayerControlView styledPlayerControlView) {
        this.playerView = styledPlayerControlView;
    }

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        // With no player attached, a click does nothing, not even resetting the hide callbacks.
        Player player = styledPlayerControlView.getPlayer();
        if (player != null) {
            ControlsLayoutManager layoutManager = styledPlayerControlView.a;
            // Any click with a player first resets the hide callbacks; the popup-opening branches
            // below then remove them again.
            layoutManager.resetHideCallbacks();
            // Buttons are matched by identity, so the first field equal to view wins, and an
            // unknown view falls through with no action.
            if (styledPlayerControlView.n == view) {
                BasePlayer basePlayer = (BasePlayer) player;
                if (basePlayer.isCommandAvailable(9)) {
                    basePlayer.seekToNext();
                }

            } else if (styledPlayerControlView.m == view) {
                BasePlayer basePlayer = (BasePlayer) player;
                if (basePlayer.isCommandAvailable(7)) {
                    basePlayer.seekToPrevious();
                }

            } else if (styledPlayerControlView.p == view) {
                // Besides the command check, seeking forward is skipped when the playback state is
                // 4.
                if (((ExoPlayerImpl) player).getPlaybackState() != 4) {
                    BasePlayer basePlayer = (BasePlayer) player;
                    if (basePlayer.isCommandAvailable(12)) {
                        basePlayer.seekForward();
                    }

                }

            } else if (styledPlayerControlView.q == view) {
                BasePlayer basePlayer = (BasePlayer) player;
                if (basePlayer.isCommandAvailable(11)) {
                    basePlayer.seekBack();
                }

            } else if (styledPlayerControlView.o == view) {
                ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
                int playbackState = exoPlayer.getPlaybackState();
                // Pauses only when the state is neither 1 nor 4 and play-when-ready is set. Every
                // other case is handed to the static helper e.
                if (playbackState != 1 && playbackState != 4 && exoPlayer.getPlayWhenReady()) {
                    if (exoPlayer.isCommandAvailable(1)) {
                        exoPlayer.setPlayWhenReady(false);
                    }

                } else {
                    StyledPlayerControlView.e(exoPlayer);
                }

            } else if (styledPlayerControlView.t == view) {
                if (((BasePlayer) player).isCommandAvailable(15)) {
                    ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
                    // The thread check runs before the current repeatMode field is read and
                    // replaced with the next mode chosen from it and q0.
                    exoPlayer.verifyApplicationThread();
                    exoPlayer.setRepeatMode(ObjectUtils.getNextRepeatMode(exoPlayer.repeatMode, styledPlayerControlView.q0));
                }
            } else if (styledPlayerControlView.u == view) {
                if (((BasePlayer) player).isCommandAvailable(14)) {
                    ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
                    exoPlayer.verifyApplicationThread();
                    // Flips the current shuffle flag, so each click toggles it.
                    exoPlayer.setShuffleModeEnabled(!exoPlayer.shuffleModeEnabled);
                }
            } else if (styledPlayerControlView.z == view) {
                // Hide callbacks are removed before f is called with the popup content and its
                // button, so the controls are not hidden by them meanwhile; onDismiss resets them
                // only when w0 is set.
                layoutManager.removeHideCallbacks();
                styledPlayerControlView.f(styledPlayerControlView.f, styledPlayerControlView.z);
            } else if (styledPlayerControlView.A == view) {
                layoutManager.removeHideCallbacks();
                styledPlayerControlView.f(styledPlayerControlView.g, styledPlayerControlView.A);
            } else if (styledPlayerControlView.B == view) {
                layoutManager.removeHideCallbacks();
                styledPlayerControlView.f(styledPlayerControlView.i, styledPlayerControlView.B);
            } else if (styledPlayerControlView.w == view) {
                layoutManager.removeHideCallbacks();
                styledPlayerControlView.f(styledPlayerControlView.h, styledPlayerControlView.w);
            }
        }
    }

    @Override
    public final void onDismiss() {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        // Hide callbacks are reset only when w0 is true; otherwise dismissing a popup leaves them
        // as they were.
        if (styledPlayerControlView.w0) {
            styledPlayerControlView.a.resetHideCallbacks();
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        // Event code 13 appears in every group below, so it triggers all eight refresh calls.
        // Other codes trigger only the groups that list them; for example, 2 calls only u.
        boolean changed = events.containsAny(4, 5, 13);
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        if (changed) {
            styledPlayerControlView.n();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            styledPlayerControlView.p();
        }
        if (events.containsAny(8, 13)) {
            styledPlayerControlView.q();
        }
        if (events.containsAny(9, 13)) {
            styledPlayerControlView.s();
        }
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            styledPlayerControlView.m();
        }
        if (events.containsAny(11, 0, 13)) {
            styledPlayerControlView.t();
        }
        if (events.containsAny(12, 13)) {
            styledPlayerControlView.o();
        }
        if (events.containsAny(2, 13)) {
            styledPlayerControlView.u();
        }
    }

    @Override
    public final void onScrubMove(long position) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        // Only the position text is updated while scrubbing, and no seek happens until
        // onScrubStop.
        TextView textView2 = styledPlayerControlView.D;
        if (textView2 != null) {
            textView2.setText(BinarySearch.formatTime(styledPlayerControlView.F, styledPlayerControlView.G, position));
        }
    }

    @Override
    public final void onScrubStart(long position) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        // n0 stays true from here until onScrubStop, whether or not the scrub is then canceled.
        styledPlayerControlView.n0 = true;
        TextView textView = styledPlayerControlView.D;
        if (textView != null) {
            textView.setText(BinarySearch.formatTime(styledPlayerControlView.F, styledPlayerControlView.G, position));
        }
        styledPlayerControlView.a.removeHideCallbacks();
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        styledPlayerControlView.n0 = false;
        // A canceled scrub skips the seek but still clears n0 and resets the hide callbacks.
        if (!canceled) {
            Player player = styledPlayerControlView.getPlayer();
            if (player != null) {
                // With m0 set, the position is treated as spanning all timeline windows and must
                // be mapped to one window and an offset inside it.
                if (styledPlayerControlView.m0) {
                    BasePlayer basePlayer = (BasePlayer) player;
                    if (basePlayer.isCommandAvailable(17)) {
                        if (basePlayer.isCommandAvailable(10)) {
                            Timeline timeline = ((ExoPlayerImpl) basePlayer).getCurrentTimeline();
                            int windowCount = timeline.getWindowCount();
                            int windowIndex = 0;
                            // Find the window that contains the scrubbed position
                            while (true) {
                                // For example, with windows of 30000 and 20000 and position 45000,
                                // the loop subtracts 30000 and stops at index 1 with 15000.
                                // Position 60000 reaches the last window with 30000 left and is
                                // clamped to 20000, that window's end.
                                long windowDuration = BinarySearch.toMillis(
                                        timeline.getWindow(windowIndex, styledPlayerControlView.I, 0L).durationUs);
                                if (position < windowDuration) {
                                    break;
                                } else if (windowIndex == windowCount - 1) {
                                    position = windowDuration;
                                    break;
                                } else {
                                    position -= windowDuration;
                                    windowIndex++;
                                }
                            }
                            // Seeks to the window found by the loop, at the offset left in
                            // position.
                            basePlayer.seekToItem(windowIndex, position, false);
                        }

                    }
                } else {
                    BasePlayer basePlayer = (BasePlayer) player;
                    if (basePlayer.isCommandAvailable(5)) {
                        // Without m0, the position is used directly as a seek within the current
                        // item.
                        basePlayer.seekToPosition(5, position);
                    }
                }

                // p runs after any seek attempt in either branch, even when the command was
                // unavailable and no seek happened.
                styledPlayerControlView.p();
            }
        }
        styledPlayerControlView.a.resetHideCallbacks();
    }
}
