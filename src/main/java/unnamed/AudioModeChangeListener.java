/*
 * Reacts to AudioManager mode changes for a video presenter. It logs the player's state on every
 * change. When the mode returns to 0, it may hand work back to the presenter on the UI thread. It
 * reads the presenter's current holder, player view and context reference, and skips the change if
 * any of them is missing. The hand-off is a DispatchRunnable5 built with the presenter and code 9.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioModeChangeListener implements AudioManager.OnModeChangedListener {
    /**
     * The presenter whose player view, current holder and context reference are read on each mode
     * change.
     */
    public final VideoPlaybackPresenter host;

    public AudioModeChangeListener(VideoPlaybackPresenter videoPlaybackPresenter) {
        this.host = videoPlaybackPresenter;
    }

    @Override // android.media.AudioManager.OnModeChangedListener
    public final void onModeChanged(int i) {
        PlayerView playerView;
        Player player;
        VideoPlaybackPresenter videoPlaybackPresenter = this.host;
        Intrinsics.checkNotNullParameter(videoPlaybackPresenter, "this$0");
        // Nothing is logged or posted unless a video holder is set and the player view has a
        // player attached.
        if (videoPlaybackPresenter.currentVideoHolder != null && (playerView = videoPlaybackPresenter.getPlayerView()) != null && (player = playerView.getPlayer()) != null) {
            LogUtils logUtils = LogUtils.INSTANCE;
            // The attached player must be an ExoPlayer, because it is cast to one to read the
            // playback state and the play-when-ready flag.
            int playbackState = ((ExoPlayer) player).getPlaybackState();
            boolean playWhenReady = ((ExoPlayer) player).getPlayWhenReady();
            Player playerImpl = player;
            boolean playing = playerImpl.isPlaying();
            StringBuilder message = new StringBuilder("AudioManager.OnModeChangedListener ");
            message.append(i);
            message.append(" ");
            message.append(playbackState);
            message.append(" ");
            message.append(playWhenReady);
            message.append(" ");
            message.append(playing);
            logUtils.i("HfVideoPresenter", message.toString());
            // back to the normal audio mode
            if (i == 0) {
                View shownView = videoPlaybackPresenter.getPlayerView();
                // resume only a visible player that is neither ended (4) nor idle (1) and not playing
                if (shownView != null && shownView.isShown() && ((ExoPlayer) player).getPlaybackState() != 4 && ((ExoPlayer) player).getPlaybackState() != 1 && !playerImpl.isPlaying()) {
                    // If the context reference is cleared, or no Activity can be found from the
                    // context, the change ends here with nothing posted.
                    Context context = (Context) videoPlaybackPresenter.contextRef.get();
                    if (context != null) {
                        Activity activity = ActivityUtils.findActivity(context);
                        if (activity != null) {
                            // The presenter work runs through runOnUiThread rather than directly
                            // in this callback.
                            activity.runOnUiThread(new DispatchRunnable5(videoPlaybackPresenter, 9));
                        }
                    }
                }
            }
        }
    }
}
