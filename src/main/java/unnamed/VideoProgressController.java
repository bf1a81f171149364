/*
 * Drives the progress UI for a player shown in a container. It reads duration, position and
 * buffered position and pushes them to a listener, a TimeBar and a SeekBar. While the player is
 * playing, it reposts itself on the container. It listens to the player so that key events refresh
 * the UI, seeks when TimeBar scrubbing ends, and caps the container height to fit the video in
 * portrait. Listeners added through addPlayerListener are tracked so removeListeners can detach
 * them. A ControllerTask with code 1 is tied to the owner's lifecycle through
 * AutoDestroyLifecycle.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoSize;
import com.hihonor.mh.exoloader.control.AutoDestroyLifecycle;
import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoProgressController implements Player.Listener, TimeBar.OnScrubListener {
    public FrameLayout container;
    public DispatchingListener progressListener;
    public SeekBar seekBar;
    public Player player;
    public final ControllerTask updateRunnable;
    /**
     * The delay, in milliseconds, between progress refreshes while the player is playing.
     */
    public final long updateIntervalMs;
    public TimeBar timeBar;
    /**
     * The height cap in pixels. A value of -1 means no cap.
     */
    public int maxHeight = -1;
    /**
     * Every listener that addPlayerListener attached, so removeListeners can undo all of them.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * While this is true, updateProgress leaves the SeekBar's main progress alone.
     */
    public boolean isScrubbing = false;

    public VideoProgressController(LifecycleOwner lifecycleOwner, FrameLayout frameLayout, Player player, int i, long j) {
        this.container = frameLayout;
        this.seekBar = null;
        this.timeBar = null;
        this.updateIntervalMs = j;
        this.player = player;
        float f = frameLayout.getResources().getDisplayMetrics().density;
        // For example, 200 dp at a density of 2.75 gives (int)(550 + 0.5), which is 550 px. A
        // value of i that is not positive leaves the height uncapped.
        if (i > 0) {
            // dp to px
            this.maxHeight = (int) ((i * f) + 0.5f);
        }
        TimeBar currentTimeBar = this.timeBar;
        if (currentTimeBar != null) {
            ((DefaultTimeBar) currentTimeBar).addListener(this);
        }
        FrameLayout frameLayout2 = this.container;
        final ImageView imageView = (ImageView) frameLayout2.findViewById(R.id.exo_play);
        final ImageView imageView2 = (ImageView) frameLayout2.findViewById(R.id.exo_pause);
        // Blanks the play and pause button images. A button that is missing is skipped.
        if (imageView != null) {
            imageView.setImageResource(0);
        }
        if (imageView2 != null) {
            imageView2.setImageResource(0);
        }
        SeekBar seekBar2 = this.seekBar;
        if (seekBar2 != null) {
            seekBar2.setOnSeekBarChangeListener(new SeekBarChangeAdapter(this, 1));
        }
        // The code-0 task is the one that updateProgress posts and removes on the container.
        this.updateRunnable = new ControllerTask(this, 0);
        if (this.player != null) {
            // Registers itself so onEvents and onVideoSizeChanged fire, then draws the first
            // progress straight away.
            addPlayerListener(this);
            updateProgress();
        }
        lifecycleOwner.getLifecycle().addObserver(new AutoDestroyLifecycle(new ControllerTask(this, 1)));
    }

    /**
     * Maps a SeekBar progress from 0 to 100 onto the duration. For example, progress 25 with a
     * duration of 60000 gives 15000. It returns 0 when there is no player.
     */
    public static long progressToPosition(VideoProgressController videoProgressController, SeekBar seekBar) {
        Player player = videoProgressController.player;
        return player == null ? 0L : (seekBar.getProgress() * player.getDuration()) / 100;
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long j) {
        DispatchingListener dispatchingListener = this.progressListener;
        if (dispatchingListener != null) {
            // During scrubbing, only the listener's highlight follows the scrub position. The
            // player seeks when scrubbing stops.
            dispatchingListener.updatePlaybackHighlight(j);
        }
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long j) {
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long j, boolean z) {
        // A canceled scrub leaves playback where it was.
        if (z) {
            return;
        }
        Player player = this.player;
        if (player != null) {
            // Seeks to the scrubbed position within the current media item.
            player.seekTo(player.getCurrentMediaItemIndex(), j);
        }
    }

    public final void addPlayerListener(Player.Listener playerListener) {
        Player player = this.player;
        // With no player, the listener is neither added nor tracked.
        if (player != null) {
            player.addListener(playerListener);
            this.listeners.add(playerListener);
        }
    }

    /**
     * Detaches every tracked listener from the current player and then empties the list. The list
     * is emptied even when no player is set.
     */
    public final void removeListeners() {
        ArrayList arrayList = this.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Player.Listener playerListener = (Player.Listener) it.next();
            Player player2 = this.player;
            if (player2 != null) {
                player2.removeListener(playerListener);
            }
        }
        arrayList.clear();
    }

    /**
     * Pushes the current times to every attached view, then reschedules or cancels the code-0
     * refresh. Without a player, it only cancels the refresh.
     */
    public final void updateProgress() {
        Player player = this.player;
        ControllerTask task = this.updateRunnable;
        if (player != null) {
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            long buffered = player.getBufferedPosition();
            DispatchingListener dispatchingListener = this.progressListener;
            if (dispatchingListener != null) {
                dispatchingListener.updatePlaybackHighlight(position);
            }
            TimeBar currentTimeBar = this.timeBar;
            if (currentTimeBar != null) {
                currentTimeBar.setDuration(duration);
                this.timeBar.setPosition(position);
                this.timeBar.setBufferedPosition(buffered);
            }
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                if (!this.isScrubbing) {
                    // Progress is a percentage. For example, a position of 30000 with a duration
                    // of 120000 gives 25. A duration of zero or less shows 0.
                    seekBar.setProgress(duration > 0 ? (int) ((position * 100) / duration) : 0);
                }
                // The buffered share is updated even while scrubbing.
                this.seekBar.setSecondaryProgress(duration > 0 ? (int) ((100 * buffered) / duration) : 0);
            }
            // Any pending refresh is removed first, so at most one is ever queued. A new one is
            // posted only while the player is playing, so polling stops until the next event.
            this.container.removeCallbacks(task);
            Player player2 = this.player;
            if (player2 != null && player2.isPlaying()) {
                this.container.postDelayed(task, this.updateIntervalMs);
            }
        } else {
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                frameLayout.removeCallbacks(task);
            }
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        // Event codes 4, 5, 7, 11 and 0 are the playback state, play-when-ready, is-playing,
        // position-discontinuity and timeline-changed events.
        if (events.containsAny(4, 5, 7, 11, 0)) {
            updateProgress();
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        int i = videoSize.height;
        // A height of zero is skipped, so the ratio below never divides by zero.
        if (i > 0) {
            // The width-to-height ratio. For example, 1920x1080 gives about 1.78.
            float f = (videoSize.width * 1.0f) / i;
            FrameLayout frameLayout = this.container;
            if (frameLayout != null && frameLayout.getLayoutParams() != null) {
                int i2 = this.maxHeight;
                // only limit the height in portrait orientation
                if (i2 <= 0 || 1 != this.container.getResources().getConfiguration().orientation) {
                    return;
                }
                // The height that fits the screen width at this ratio, limited by the cap. For
                // example, a width of 1080 px at about 1.78 gives 607, and a cap of 550 makes it
                // 550.
                int min = Math.min(i2, (int) (this.container.getResources().getDisplayMetrics().widthPixels / f));
                ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
                layoutParams.height = min;
                this.container.setLayoutParams(layoutParams);
            }
        }
    }
}
