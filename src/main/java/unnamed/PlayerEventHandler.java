/*
 * One ExoPlayer listener serves three kinds of video holder, chosen by type. Each callback casts
 * target, and where needed extra, to that kind's types, so a mismatch shows up as a
 * ClassCastException at the first event. onPlaybackStateChanged logs changes and fills in a
 * missing duration for AI videos; on the ended state it releases the video and posts to the
 * VIDEO_PLAYER_ENDED_EVENT channel, and feed holders also move playback to the next card.
 * onIsPlayingChanged starts lifecycle-bound jobs once playback begins, and onEvents handles
 * relayout requests, player errors, the end of playback and hiding the cover.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 统一的播放器事件监听器。
 *
 * <p>通过 type 区分三套处理逻辑：0 为 AiVideoHolder，1 为 BaseVideoViewHolder，
 * 其余为 HomeFeedItemHolder2。
 */
public final class PlayerEventHandler implements Player.Listener {

    /**
     * Chooses the branch in every callback: 0, 1, or any other value.
     */
    public final int type;

    /** 0：AiVideoHolder；1：BaseVideoViewHolder；其余：HomeFeedItemHolder2 */
    public final Object target;

    /** 0：CachedPlayerWrapper；其余：Context */
    public final Object extra;

    public PlayerEventHandler(int type, Object target, Object extra) {
        this.type  = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (type) {
            case 0: { // AI 视频
                AiVideoHolder ai = (AiVideoHolder) target;
                // The holder's own state handling runs for every state; the duration update below
                // applies only to state 3, which the other branches log as READY.
                AiVideoHolder.handleStateCode(ai, playbackState);
                if (playbackState == 3) {
                    AiVideoData currentVideo = ai.videoData;
                    // The duration is filled in only when the video data is missing or has no
                    // positive duration, so a duration that is already set is never overwritten.
                    if ((currentVideo != null ? currentVideo.duration : 0L) <= 0L) {
                        // For type 0, extra is read as a Player here, so it must be one.
                        long longValue = ((Player) extra).getDuration();
                        // 时长未知时不更新
                        if (longValue != -9223372036854775807L) {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            AiVideoData aiVideoData = ai.videoData;
                            logUtils.i("AiVideoVh", "update duration " + (aiVideoData != null ? Long.valueOf(aiVideoData.duration) : null) + '|' + longValue);
                            AiVideoData aiVideoData2 = ai.videoData;
                            if (aiVideoData2 != null) {
                                // Player durations are in milliseconds; dividing by 1000 truncates
                                // to whole seconds, so 125400 ms becomes 125.
                                aiVideoData2.duration = longValue / 1000;
                            }
                            ProgressDrawable progressDrawable = ai.progressDrawable;
                            // The progress drawable and the dot indicator get the same seconds
                            // value as their duration and maximum, and each is invalidated so that
                            // it redraws with the new scale.
                            long seconds = progressDrawable.duration = longValue / 1000;
                            progressDrawable.invalidateSelf();
                            DotIndicatorDrawable pointDrawable = ai.pointDrawable;
                            pointDrawable.maxValue = seconds;
                            pointDrawable.invalidateSelf();
                        }
                    }
                }
                break;
            }

            case 1: { // HF 视频：BaseVideoViewHolder
                BaseVideoViewHolder bvh = (BaseVideoViewHolder) target;
                String logTag = bvh.getLogTag();
                String state;
                // The state number is turned into a name only for the log line; unknown values are
                // logged as ?.
                if (playbackState == 1) {
                    state = "IDLE";
                } else if (playbackState == 2) {
                    state = "BUFFERING";
                } else if (playbackState == 3) {
                    state = "READY";
                } else if (playbackState == 4) {
                    state = "ENDED";
                } else {
                    state = "?";
                }
                LogUtils.INSTANCE.i(logTag, "onPlaybackStateChanged  ".concat(state));
                // On the ended state the video is released before ENDED is posted, so listeners on
                // the channel hear about it only after the release.
                if (playbackState == 4) {
                    bvh.releaseVideo("play end");
                    LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).post("ENDED");
                }
                break;
            }

            default: { // Feed 视频：HomeFeedItemHolder2
                HomeFeedItemHolder2 ifh = (HomeFeedItemHolder2) target;
                String state;
                if (playbackState == 1) {
                    state = "IDLE";
                } else if (playbackState == 2) {
                    state = "BUFFERING";
                } else if (playbackState == 3) {
                    state = "READY";
                } else if (playbackState == 4) {
                    state = "ENDED";
                } else {
                    state = "?";
                }
                LogUtils.INSTANCE.i("HomeFeedsItemHolder", "onPlaybackStateChanged  ".concat(state));
                if (playbackState == 4) {
                    ifh.releaseVideo("play end");
                    FeedClickListener2 presenter = ifh.getHomeFeedPresenter();
                    // A missing presenter throws an UninitializedPropertyAccessException naming
                    // videoPresenter, so nothing after this point runs and ENDED is not posted.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPresenter");
                        throw null;
                    }
                    // The presenter is cast to VideoPlaybackPresenter, whose holder list and
                    // current holder drive the move to the next card.
                    VideoPlaybackPresenter playback = (VideoPlaybackPresenter) presenter;
                    LogUtils.INSTANCE.i("HfVideoPresenter", "onPlayNext");
                    ArrayList holders = playback.videoHolders;
                    // With no holders, only a log line is written; ENDED is still posted below.
                    if (holders.size() == 0) {
                        LogUtils.INSTANCE.i("HfVideoPresenter", "videoFeedsVhs is empty");
                    } else {
                        // 找到当前正在播放的卡片位置，切换到下一张（末尾回到第一张）
                        int currentIndex = 0;
                        int index = 0;
                        // Finds the index of the holder whose feed equals the current holder's
                        // feed; a later match overwrites an earlier one, and with no match
                        // currentIndex stays 0.
                        for (Object item : holders) {
                            int nextIndex = index + 1;
                            // index only goes negative after an int overflow, which this guard
                            // reports by throwing.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            HomeFeed homeFeed = ((HomeFeedItemHolder2) item).getFeed();
                            HomeFeedItemHolder2 current = playback.currentVideoHolder;
                            if (Intrinsics.areEqual(homeFeed, current != null ? current.getFeed() : null)) {
                                currentIndex = index;
                            }
                            index = nextIndex;
                        }
                        // The next index wraps to 0 past the end: with three holders and the
                        // current one at index 2, next is 3, which becomes 0.
                        int next = currentIndex + 1;
                        if (next >= holders.size()) {
                            next = 0;
                        }
                        if (holders.size() > next) {
                            HomeFeedItemHolder2 nextHolder = (HomeFeedItemHolder2) CollectionsKt.getOrNull(holders, next);
                            // The current holder is replaced before anything plays, and the next
                            // holder restarts at position 0.
                            playback.currentVideoHolder = nextHolder;
                            if (nextHolder != null) {
                                nextHolder.setPlaybackPosition(0L);
                                // Autoplay is skipped when the holder's layout contains the view
                                // ll_negative_feedback_container; the holder is still made
                                // current.
                                if (nextHolder.binding.getRoot().findViewById(R.id.ll_negative_feedback_container) == null) {
                                    // If the presenter's context reference returns null, the next
                                    // holder is made current but is not started.
                                    Context context = (Context) playback.contextRef.get();
                                    if (context != null) {
                                        nextHolder.playVideo(context, false);
                                    }
                                }
                            }
                        } else {
                            LogUtils.INSTANCE.i("HfVideoPresenter", "feedViewHolderList is changed");
                        }
                    }
                    // ENDED is posted after the move to the next card, whether or not the list was
                    // empty.
                    LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).post("ENDED");
                }
                break;
            }
        }
    }

    /** HF(1) 与 Feed(2)：开始播放时在宿主生命周期内启动后续任务 */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        switch (type) {
            // AI holders ignore changes to the playing state.
            case 0:
                return;
            case 1:
                if (isPlaying) {
                    BaseVideoViewHolder bvh = (BaseVideoViewHolder) target;
                    LogUtils.INSTANCE.i(bvh.getLogTag(), "isPlaying title=".concat(bvh.getTitle()));
                    // extra is cast to Context here; if no lifecycle owner is found for it, no job
                    // starts, and a job started in the lifecycle scope is cancelled when that
                    // lifecycle is destroyed.
                    LifecycleOwner owner = Utils.findLifecycleOwner((Context) extra);
                    if (owner != null) {
                        LifecycleCoroutineScope scope =
                                LifecycleOwnerKt.getLifecycleScope(owner);
                        if (scope != null) {
                            CoroutineLauncher.launch(scope, null, null, new BaseVideoPlayingJob(bvh, null), 3);
                        }
                    }
                }
                return;
            default:
                // Same flow as type 1, but with the feed holder, its card title and
                // FeedVideoPlayingJob.
                if (isPlaying) {
                    HomeFeedItemHolder2 ifh = (HomeFeedItemHolder2) target;
                    LogUtils.INSTANCE.i("HomeFeedsItemHolder", "isPlaying title=".concat(ifh.getCardTitle()));
                    LifecycleOwner owner = Utils.findLifecycleOwner((Context) extra);
                    if (owner != null) {
                        LifecycleCoroutineScope scope =
                                LifecycleOwnerKt.getLifecycleScope(owner);
                        if (scope != null) {
                            CoroutineLauncher.launch(scope, null, null, new FeedVideoPlayingJob(ifh, null), 3);
                        }
                    }
                }
                return;
        }
    }

    /** 处理重新布局、播放错误、播放状态及首帧渲染等事件 */
    @Override
    public void onEvents(Player player, Player.Events events) {
        switch (type) {
            case 0: {// AI 视频
                Player p = player;

                // A relayout of the player view is requested only when event 7 is in this batch
                // and the player is playing at the moment of the callback.
                if (events.contains(7) && p.isPlaying()) {
                    ((AiVideoHolder) target).playerView.requestLayout();
                }

                // Error handling runs only when the player reports an error; the video's playState
                // becomes 9, and the player, cover, play, pause and voice views give way to the
                // no-data text and image.
                if (events.containsAny(10)) {
                    Player ap = player;
                    if (ap.getPlayerError() != null) {
                        ap.getPlayerError();
                        ap.getPlayerError();
                        AiVideoHolder ai = (AiVideoHolder) target;
                        AiVideoData aiVideoData = ai.videoData;
                        if (aiVideoData != null) {
                            PlayStatus playStatus = aiVideoData.playStatus;
                            if (playStatus != null) {
                                playStatus.playState = 9;
                            }
                        }
                        ai.coverShown = false;
                        ai.playerView.setVisibility(View.INVISIBLE);
                        ai.coverImage.setVisibility(View.GONE);
                        ai.playImage.setVisibility(View.GONE);
                        ai.pauseImage.setVisibility(View.GONE);
                        ai.voiceImage.setVisibility(View.GONE);
                        ai.noDataText.setVisibility(View.VISIBLE);
                        ai.noDataImage.setVisibility(View.VISIBLE);
                    }
                }

                // End of playback is judged from the player attached to the view, not from the
                // callback's player argument; a view with no player, or any state but 4, only
                // reruns the holder's state handling, with null standing for no player.
                if (events.containsAny(4)) {
                    AiVideoHolder playEnd = (AiVideoHolder) target;
                    Player viewPlayer = playEnd.playerView.getPlayer();
                    if (viewPlayer != null && viewPlayer.getPlaybackState() == 4) {
                        LogUtils.INSTANCE.i("AiVideoVh", "onEvents playEnd");
                        AiVideoData aiVideoData = playEnd.videoData;
                        if (aiVideoData != null) {
                            PlayStatus playStatus = aiVideoData.playStatus;
                            if (playStatus != null) {
                                playStatus.playState = 2;
                            }
                        }
                        playEnd.showCoverUi();
                        playEnd.coverShown = false;
                        // After the cover is shown, the video seeks back to 0, so the next play
                        // starts from the beginning.
                        playEnd.seekTo(0L, false);

                        AiVideoData videoData = playEnd.videoData;
                        TimeTile timeTitle;
                        List items;
                        int indexOfSelected = -1;

                        // Every selected timeline item is deselected; indexOfSelected keeps the
                        // last one found, which is the row refreshed below, and stays -1 when no
                        // item was selected or the data is missing.
                        if (videoData != null && (timeTitle = videoData.timeTitle) != null && (items = timeTitle.items) != null) {
                            int index = 0;
                            for (Object item : items) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                TimelineItem timelineItem = (TimelineItem) item;
                                if (timelineItem.selected) {
                                    timelineItem.selected = false;
                                    indexOfSelected = index;
                                }
                                index = nextIndex;
                            }
                        }
                        if (indexOfSelected != -1) {
                            playEnd.timeAdapter.notifyItemChanged(indexOfSelected);
                        }
                        RecyclerView timeList = playEnd.timeList;
                        // The time list scrolls back to its first item before the notice manager
                        // reports playEnd.
                        if (timeList != null) {
                            RecyclerView.LayoutManager layoutManager = timeList.getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                        ((ExposureManager2) playEnd.noticeManager).report("playEnd");
                    } else {
                        Player exoPlayer = playEnd.playerView.getPlayer();
                        AiVideoHolder.handleStateCode(playEnd, exoPlayer != null ? Integer.valueOf(exoPlayer.getPlaybackState()) : null);
                        p.isPlaying();
                    }
                }

                if (events.containsAny(26)) {
                    p.isPlaying();
                    AiVideoHolder holder = (AiVideoHolder) target;
                    holder.coverShown = true;
                    holder.coverImage.setVisibility(View.GONE);
                }
            }
                break;

            case 1: { // HF 视频
                Player p = player;

                if (events.contains(7) && p.isPlaying()) {
                    LogUtils.INSTANCE.i(((BaseVideoViewHolder) target).getLogTag(), "requestLayout");
                    ((BaseVideoViewHolder) target).playerView.requestLayout();
                }

                if (events.containsAny(10)) {
                    Player ep = player;
                    // Errors here are logged and announced, but the holder's views are left as
                    // they are, and unlike the feed branch no presenter is told to stop.
                    if (ep.getPlayerError() != null) {
                        String logTag = ((BaseVideoViewHolder) target).getLogTag();
                        com.google.android.exoplayer2.PlaybackException error = ep.getPlayerError();
                        Integer num1 = error != null ? Integer.valueOf(error.errorCode) : null;
                        com.google.android.exoplayer2.PlaybackException error2 = ep.getPlayerError();
                        String codeName = error2 != null ? error2.getErrorCodeName() : null;
                        LogUtils.INSTANCE.i(logTag, "player error " + num1 + "  " + codeName);
                        LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).post("ERROR");
                        Throwable playerError = ep.getPlayerError();
                        LogUtils.INSTANCE.e(playerError != null ? playerError.getCause() : null);
                    }
                }
            }
                break;

            default: { // Feed 视频：HomeFeedItemHolder2
                Player p = player;

                if (events.contains(7) && p.isPlaying()) {
                    LogUtils.INSTANCE.i("HomeFeedsItemHolder", "requestLayout");
                    ((HomeFeedItemHolder2) target).playerView.requestLayout();
                }

                if (events.containsAny(10)) {
                    Player ep = player;
                    if (ep.getPlayerError() != null) {
                        com.google.android.exoplayer2.PlaybackException error = ep.getPlayerError();
                        Integer num1 = error != null ? Integer.valueOf(error.errorCode) : null;
                        com.google.android.exoplayer2.PlaybackException error2 = ep.getPlayerError();
                        String codeName = error2 != null ? error2.getErrorCodeName() : null;
                        LogUtils.INSTANCE.i("HomeFeedsItemHolder", "player error " + num1 + "  " + codeName);
                        HomeFeedItemHolder2 hfi = ((HomeFeedItemHolder2) target);
                        FeedClickListener2 presenter = hfi.getHomeFeedPresenter();
                        // As in the ended path, a missing presenter throws before anything is
                        // stopped or posted.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoPresenter");
                            throw null;
                        }

                        ((VideoPlaybackPresenter) presenter).playError = true;
                        ((VideoPlaybackPresenter) presenter).stopCurrentVideo("play error", true);
                        LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).post("ERROR");
                        Throwable playerError = ep.getPlayerError();
                        LogUtils.INSTANCE.e(playerError != null ? playerError.getCause() : null);
                    }
                }
            }
                break;
        }
    }
}
