/*
 * Coordinates inline video playback in a feed list. videoHolders keeps the candidate holders,
 * currentVideoHolder remembers which one is playing, and auto-play starts through a coroutine
 * launched in the context's lifecycle scope. scheduleAutoPlay, playNewVideo, stopCurrentVideo and
 * release all change currentVideoHolder, and cancelAutoPlay keeps at most one pending job in
 * autoPlayJob. Exposure events go straight to the tracker.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class VideoPlaybackPresenter implements FeedClickListener2, FeedItem {
    public HomeFeedItemHolder2 currentVideoHolder;
    /** The feed list's click handler, set by HomeFeedsAdapter. */
    public FeedClickHandler feedPresenter;
    public kotlinx.coroutines.Job autoPlayJob;
    public boolean autoPlayPending;
    /** Set when the current video failed to play (PlayerEventHandler's error branch). */
    public boolean playError;
    /** The feed click handler built for this presenter (FeedClickHandler registers itself here). */
    public FeedClickHandler playerCallback;
    public final Lazy playerViewLazy;
    public final ArrayList videoHolders;
    public final FeedAdapterCallback tracker;
    /**
     * The context is held weakly, so the presenter does not keep the activity reachable. Each use
     * checks the result of get() for null.
     */
    public final WeakReference contextRef;

    public VideoPlaybackPresenter(ComponentActivity context, FeedAdapterCallback tracker) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
        WeakReference weakReference = new WeakReference(context);
        this.contextRef = weakReference;
        this.playerViewLazy = kotlin.LazyKt.lazy(new VideoViewFactory(this, 0));
        kotlin.LazyKt.lazy(new VideoViewFactory(this, 1));
        kotlin.LazyKt.lazy(new VideoViewFactory(this, 2));
        this.videoHolders = new ArrayList();
    }

    public static String stateName(int i) {
        // Maps ExoPlayer playback states: 1 is IDLE, 2 is BUFFERING, 3 is READY and 4 is ENDED.
        // Any other number is built from "state:[", the number and "]".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? CommonUtils.concatIntString("state:[", i, "]") : "ENDED" : "READY" : "BUFFERING" : "IDLE";
    }

    public final void cancelAutoPlay() {
        LogUtils.INSTANCE.i("HfVideoPresenter", "cancel auto play job");
        kotlinx.coroutines.Job job = this.autoPlayJob;
        if (job != null) {
            try {
                job.cancel(null);
                // The field is cleared only after a successful cancel. If cancel throws, the
                // exception is logged and the old job stays referenced.
                this.autoPlayJob = null;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("HfVideoPresenter", "auto play job cancel exception,", e);
            }
        } else {
            LogUtils.INSTANCE.i("HfVideoPresenter", "auto play job is null");
        }
    }

    public final PlayerView getPlayerView() {
        // Returns null whenever no holder is current; otherwise it returns the shared player view
        // held by AutoPlayController.
        PlayerView playerView = this.currentVideoHolder != null ? AutoPlayController.INSTANCE.getQuaternaryViewLazy().getValue() : null;
        return playerView;
    }

    @Override
    public final void onExposureBound(int i, String str, int i2, HomeFeed apiService, Object obj) {
        // Forwarded unchanged to the tracker.
        this.tracker.onExposureBound(i, str, i2, apiService, obj);
    }

    public final void scheduleAutoPlay(RecyclerView recyclerView, long delay, boolean playFirst, boolean forcePlay) {
        if (playFirst) {
            // Stopping with isScrolling true also forgets the holder, so the coming auto-play
            // starts with no current holder.
            stopCurrentVideo("isPlayFirst=" + playFirst, true);
        }
        // Cancelling first keeps at most one auto-play job alive.
        cancelAutoPlay();
        VideoSwitchConfig.Companion.getClass();
        // The switch mode is read once here and handed to the coroutine, so later changes only
        // affect the next schedule.
        int mode = VideoSwitchConfig.settings.readMode();
        Context context = (Context) this.contextRef.get();
        kotlinx.coroutines.Job job = null;
        if (context != null) {
            androidx.lifecycle.LifecycleOwner owner = Utils.findLifecycleOwner(context);
            LifecycleCoroutineScope scope = owner != null ? androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner) : null;
            if (scope != null) {
                job = CoroutineLauncher.launch(scope, null, null, new HfVideoPlayCoroutine(delay, recyclerView, mode, this, playFirst, forcePlay, null), 3);
            }
        }
        // When the context is gone or has no lifecycle owner, autoPlayJob becomes null and nothing
        // is scheduled. A launched job ends together with the owner's lifecycle scope.
        this.autoPlayJob = job;
    }

    public final void onResume() {
        if (this.currentVideoHolder != null) {
            PlayerView playerView = this.getPlayerView();
            if (playerView != null) {
                Player player = playerView.getPlayer();
                if (player != null) {
                    Player core = player;
                    LogUtils.INSTANCE.i("HfVideoPresenter", "onResume playbackState:" + stateName(core.getPlaybackState()) + " ,playWhenReady:" + core.getPlayWhenReady() + " ,isPlaying:" + player.isPlaying());
                    // Playback resumes only in BUFFERING or READY; ENDED (4) and IDLE (1) leave
                    // the player as it is.
                    if ((core.getPlaybackState() != 4) && (core.getPlaybackState() != 1)) {
                        // The current holder plays again from the position it kept when paused.
                        Context context = (Context) this.contextRef.get();
                        if (context != null) {
                            this.currentVideoHolder.playVideo(context, true);
                        }
                    }
                }
            }
        }
    }

    public final void playNewVideo(Context context, boolean z) {
        // Passing isScrolling false keeps currentVideoHolder set. If videoHolders is empty, it
        // still points at the holder that was just released.
        stopCurrentVideo("play new", false);
        // The first holder in the list is always the one chosen.
        HomeFeedItemHolder2 holder = (HomeFeedItemHolder2) CollectionsKt.firstOrNull(this.videoHolders);
        if (holder != null) {
            LogUtils.INSTANCE.i("HfVideoPresenter", CommonUtils.concatIntStringString("play first video current play：", holder.getAbsoluteAdapterPosition(), " ,", holder.getCardTitle()));
            holder.playVideo(context, z);
            this.currentVideoHolder = holder;
        }
    }

    public final void stopCurrentVideo(String from, boolean isScrolling) {
        Intrinsics.checkNotNullParameter(from, "from");
        HomeFeedItemHolder2 holder = this.currentVideoHolder;
        if (holder != null) {
            holder.releaseVideo(from);
            // Only the scrolling path drops the reference. Other callers keep it, so onResume or a
            // later replacement can still reach it.
            if (isScrolling) {
                this.currentVideoHolder = null;
            }
        }
    }

    /**
     * The feed list is going away (HomeFeedsAdapter.onDestroy): the auto-play job is cancelled and
     * the playing holder releases its player.
     */
    public final void release(String reason) {
        LogUtils.INSTANCE.i("HfVideoPresenter", "release " + reason);
        cancelAutoPlay();
        HomeFeedItemHolder2 holder = this.currentVideoHolder;
        if (holder != null) {
            holder.releaseVideo(reason);
            this.currentVideoHolder = null;
        }
        // With the list cleared, playNewVideo does nothing until holders are added again.
        this.videoHolders.clear();
    }

    @Override
    public final void onExposureItemChanged(int i, HomeFeed apiService, String str) {
        this.tracker.onExposureItemChanged(i, apiService, str);
    }
}
