/*
 * Drives one list item that plays an inline video over a cover image, with play, pause and voice
 * buttons, a progress bar with dot markers and an optional timeline list. bind attaches an
 * AiVideoData and a VideoItem and fills the views. startPlayback, pausePlayback and stopPlayback
 * then rewrite the PlayStatus inside that data, copy its flags to the SharedCacheHolder entry for
 * the same vid and to currentVideoItem, and drive the Player attached to the StyledPlayerView.
 * Because every state read goes through videoData, bind has to run before any playback call.
 * release detaches the listeners and the player, so the next startPlayback builds a fresh player
 * from MediaCacheManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.VideoItem;
import com.hihonor.search.feature.mainpage.presentation.view.CenterLinearLayoutManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.AspectRatioFrameLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AiVideoHolder {

    public final View itemView;
    public final Context context;
    public final NoticeManager noticeManager;

    public final AspectRatioFrameLayout aspectLayout;
    public final View progressPoint;
    public final StyledPlayerView playerView;
    public final View progressBar;
    public final HwImageView coverImage;
    public final HwImageView playImage;
    public final HwImageView voiceImage;
    public final HwImageView pauseImage;
    public final HwTextView noDataText;
    public final HwImageView noDataImage;
    public final RecyclerView timeList;
    public final AiVideoTimelineAdapter timeAdapter;
    public final ProgressDrawable progressDrawable;
    public final DotIndicatorDrawable pointDrawable;

    /**
     * Second copy of per-video state: seekTo, setVoiceMute, startPlayback and stopPlayback write
     * the same flags here as in the SharedCacheHolder entry, but only while videoData.vid is
     * non-null.
     */
    public VideoItem currentVideoItem;
    /**
     * Created on the first start that has to attach a new player and a lifecycle owner is found,
     * and reused after that; release sets it to null so a later start builds a new one.
     */
    public VideoProgressController lifecycleBinder;
    public int progressMax;
    /**
     * The idle handler last queued by postIdleTask, kept so that the next call can dequeue it
     * before queueing its replacement.
     */
    public IdleScrollHandler pendingIdleTask;
    /**
     * showPlayingUi hides the cover only while this is true; stopPlayback clears it.
     */
    public boolean coverShown;
    public int extraFlag;
    public final AttachListener attachListener;
    public final LayoutChangeListener layoutListener;
    public AiVideoData videoData;

    /**
     * Views whose visibility is switched later are looked up without null checks. The timeline
     * list is the exception: it may be missing from the layout, so every use of timeList tests for
     * null.
     */
    public AiVideoHolder(final View itemView, NoticeManager noticeManager) {
        this.itemView = itemView;
        this.noticeManager = noticeManager;
        this.context = itemView.getContext();
        this.aspectLayout = itemView.findViewById(R.id.aspect_layout);
        this.playerView = itemView.findViewById(R.id.player_view);
        this.coverImage = itemView.findViewById(R.id.iv_cover);
        this.playImage = itemView.findViewById(R.id.iv_play);
        this.voiceImage = itemView.findViewById(R.id.iv_voice);
        this.pauseImage = itemView.findViewById(R.id.iv_pause);
        this.noDataImage = itemView.findViewById(R.id.ivNoData);
        this.noDataText = itemView.findViewById(R.id.tvNoData);
        this.timeList = itemView.findViewById(R.id.rv_time);
        this.progressBar = itemView.findViewById(R.id.v_progress);
        this.progressPoint = itemView.findViewById(R.id.v_progress_point);
        this.timeAdapter = new AiVideoTimelineAdapter(new FpHolder(this));
        // The same pixel size from dp_3 is passed to both the progress bar drawable and the dot
        // drawable.
        float v = (float) this.context.getResources().getDimensionPixelSize(R.dimen.dp_3);
        this.progressDrawable = new ProgressDrawable(this.context, v);
        this.pointDrawable = new DotIndicatorDrawable(this.context, v);
        this.progressMax = 50;
        // Both listeners are kept in fields so that release can remove the very instances added
        // here.
        this.attachListener = new AttachListener(this, 3);
        this.layoutListener = new LayoutChangeListener(this, 2);
        this.aspectLayout.setItemView(this.itemView);
        this.itemView.addOnLayoutChangeListener(this.layoutListener);
        this.itemView.addOnAttachStateChangeListener(this.attachListener);
        final float dimension = this.context.getResources().getDimension(R.dimen.magic_corner_radius_large);
        DrawableUtils.applyCorners(this.aspectLayout, dimension);
        // Each of the four clickable views gets its own PlayerClickListener, told apart by a
        // different integer argument: 0 for the whole item, 1 for play, 2 for pause and 3 for
        // voice.
        this.itemView.setOnClickListener(new PlayerClickListener(this, 0));
        this.playImage.setOnClickListener(new PlayerClickListener(this, 1));
        this.pauseImage.setOnClickListener(new PlayerClickListener(this, 2));
        this.voiceImage.setOnClickListener(new PlayerClickListener(this, 3));
        if (this.timeList != null) {
            this.timeList.setLayoutManager(new CenterLinearLayoutManager(this.context, null, 0, 0));
            this.timeList.setAdapter(this.timeAdapter);
        }
        // Every holder starts in the cover state: player invisible, cover and play button visible.
        this.showCoverUi();
    }

    public static final void handleStateCode(final AiVideoHolder holder, final Integer value) {
        if ((value == null || value != 2) && (value == null || value != 4)
                && (value == null || value != 1) && value != null) {
            value.intValue();
        }
    }

    public static void postHideEvent() {
        AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), new ImeCloseParam("hideAiVideo"));
    }

    /**
     * Shows the player with a play button and pauses it, leaving its position and media in place.
     * The given state is stored unless the current state is 2 or 9, which are kept as they are.
     * Any exception is logged under the message s and never reaches the caller.
     */
    public final void pausePlayback(final int state, final String s) {
        LogUtils.INSTANCE.i("AiVideoVh", s);
        try {
            final AiVideoData videoData = this.videoData;
            PlayStatus playStatus;
            Integer state2;
            if (videoData != null && (playStatus = videoData.playStatus) != null) {
                state2 = playStatus.playState;
            } else {
                state2 = null;
            }
            if ((state2 == null || state2 != 2) && (state2 == null || state2 != 9)) {
                final AiVideoData videoData2 = this.videoData;
                if (videoData2 != null) {
                    final PlayStatus playStatus2 = videoData2.playStatus;
                    if (playStatus2 != null) {
                        playStatus2.playState = state;
                    }
                }
            }
            final StyledPlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.setKeepScreenOn(false);
            }
            playerView.setVisibility(View.VISIBLE);
            this.coverImage.setVisibility(View.GONE);
            this.playImage.setVisibility(View.VISIBLE);
            this.pauseImage.setVisibility(View.GONE);
            this.voiceImage.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.GONE);
            this.noDataImage.setVisibility(View.GONE);
            final Player player = playerView.getPlayer();
            if (player != null) {
                player.pause();
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("AiVideoVh", s, e);
        }
    }

    /**
     * Starts or resumes playback; n, when given, is the position in milliseconds to seek to. All
     * status values are read first and then overwritten: playState becomes 1, and the
     * paused-by-user and stop flags become false. With no player attached, one is fetched for the
     * video URL and fully set up. With a paused player, the code decides whether to reload and
     * where to seek from the state it read. Exceptions are logged under s and swallowed.
     */
    public final void startPlayback(final String s, final Long n) {
        final LogUtils instance = LogUtils.INSTANCE;
        instance.i("AiVideoVh", s);
        try {
            final AiVideoData videoData = this.videoData;
            PlayStatus playStatus;
            int state;
            if (videoData != null && (playStatus = videoData.playStatus) != null) {
                state = playStatus.playState;
            } else {
                state = 0;
            }
            // The media item has to be set again when nothing was loaded yet or the player was stopped.
            boolean needsReload;
            if (state != 0 && state != 7 && state != 8 && state != 9) {
                if (videoData != null) {
                    final PlayStatus playStatus2 = videoData.playStatus;
                    needsReload = playStatus2 != null && playStatus2.isStop;
                } else {
                    needsReload = false;
                }
            } else {
                needsReload = true;
            }
            PlayStatus playStatus3;
            int state2;
            if (videoData != null && (playStatus3 = videoData.playStatus) != null) {
                state2 = playStatus3.playState;
            } else {
                state2 = 0;
            }
            // Worked cases for a paused player with n null: state 2 and not stopped gives
            // needsReload false and fromStart true, so it seeks to 0; state 7 gives needsReload
            // true and fromStart false, so it reloads and seeks to the stored progress; state 3
            // and not stopped gives both false, so it resumes where it is.
            final boolean fromStart = state2 == 0 || state2 == 2;
            this.showPlayingUi();
            // State 1 is written only after needsReload and fromStart have been computed from the
            // old state; written earlier, both would always be false.
            final AiVideoData videoData3 = this.videoData;
            if (videoData3 != null) {
                final PlayStatus playStatus4 = videoData3.playStatus;
                if (playStatus4 != null) {
                    playStatus4.playState = 1;
                }
            }
            if (videoData3 != null) {
                final PlayStatus playStatus5 = videoData3.playStatus;
                if (playStatus5 != null) {
                    playStatus5.isPausedByUser = false;
                }
            }
            if (videoData3 != null) {
                final String vid = videoData3.vid;
                if (vid != null) {
                    // The shared cache is keyed by vid, so both the cached entry and this holder's
                    // currentVideoItem are updated. With no vid, neither one is touched.
                    final VideoItem videoItem = (VideoItem) SharedCacheHolder.entries.get(vid);
                    if (videoItem != null) {
                        videoItem.setPausedByUser(false);
                    }
                    final VideoItem currentVideoItem = this.currentVideoItem;
                    if (currentVideoItem != null) {
                        currentVideoItem.setPausedByUser(false);
                    }
                }
            }
            final AiVideoData videoData4 = this.videoData;
            if (videoData4 != null) {
                final PlayStatus playStatus6 = videoData4.playStatus;
                if (playStatus6 != null) {
                    playStatus6.isStop = false;
                }
            }
            if (videoData4 != null) {
                final String vid2 = videoData4.vid;
                if (vid2 != null) {
                    final VideoItem videoItem2 = (VideoItem) SharedCacheHolder.entries.get(vid2);
                    if (videoItem2 != null) {
                        videoItem2.setStop(false);
                    }
                    final VideoItem currentVideoItem2 = this.currentVideoItem;
                    if (currentVideoItem2 != null) {
                        currentVideoItem2.setStop(false);
                    }
                }
            }
            this.playerView.setKeepScreenOn(true);
            final Player player = this.playerView.getPlayer();
            // No attached player: either nothing has played in this holder yet or release has run.
            // The UI is already in its playing form and the flags are reset before the early
            // returns for missing data or URL.
            if (player == null) {
                final MediaCacheManager playerCache = MediaCacheManager.instance;
                final AiVideoData videoData5 = this.videoData;
                if (videoData5 == null) {
                    return;
                }
                final String videoUrl = videoData5.videoUrl;
                if (videoUrl == null) {
                    return;
                }
                // The player comes from the cache keyed by video URL and is then bound to this
                // view.
                final com.google.android.exoplayer2.ExoPlayer exoPlayer = playerCache.get(videoUrl);
                this.playerView.setPlayer(exoPlayer);
                exoPlayer.stop();
                // Mute is applied before prepare and play, so a new player follows the stored mute
                // flag; isVoiceMuted answers true when there is no status.
                this.setVoiceMute("playNew", this.isVoiceMuted());
                exoPlayer.prepare();
                // An explicit n wins; otherwise it resumes at the stored progress, which is 0 when
                // there is no status.
                if (n != null) {
                    this.seekTo(n, true);
                } else {
                    final AiVideoData videoData6 = this.videoData;
                    PlayStatus playStatus7;
                    long progress;
                    if (videoData6 != null && (playStatus7 = videoData6.playStatus) != null) {
                        progress = playStatus7.progress;
                    } else {
                        progress = 0L;
                    }
                    this.seekTo(progress, true);
                }
                final Context context = this.context;
                final LifecycleOwner findLifecycleOwner = LifecycleUtils.findLifecycleOwner(context);
                // The controller is built only once per holder. Each later pass through this
                // branch reuses it, sets a new progress listener and adds another
                // PlayerEventHandler.
                if (this.lifecycleBinder == null && findLifecycleOwner != null) {
                    this.lifecycleBinder = new VideoProgressController(findLifecycleOwner, this.playerView, exoPlayer, -1, 300L);
                }
                final PlayerEventHandler playerEventHandler = new PlayerEventHandler(0, this, exoPlayer);
                final VideoProgressController lifecycleBinder = this.lifecycleBinder;
                if (lifecycleBinder != null) {
                    lifecycleBinder.progressListener = new DispatchingListener(this, 18);
                }
                if (lifecycleBinder != null) {
                    lifecycleBinder.addPlayerListener(playerEventHandler);
                }
                if (!this.isVoiceMuted()) {
                    ((ExposureManager2) this.noticeManager).reportPaused(this, "playNew");
                } else {
                    ((ExposureManager2) this.noticeManager).reportPlaying(this, "playNew");
                }
                exoPlayer.play();
            } else {
                // A player that is already playing is left untouched: no reload, seek, mute
                // change or start.
                if (!player.isPlaying()) {
                    final AiVideoData videoData5 = this.videoData;
                    if (needsReload) {
                        if (videoData5 != null) {
                            final String videoUrl = videoData5.videoUrl;
                            if (videoUrl != null) {
                                // The media item is set only when a URL exists; prepare runs for
                                // every reload either way.
                                player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
                            }
                        }
                        player.prepare();
                    }
                    if (n != null) {
                        this.seekTo(n, true);
                    } else if (fromStart) {
                        this.seekTo(0L, true);
                    } else if (needsReload) {
                        final AiVideoData videoData6 = this.videoData;
                        PlayStatus playStatus8;
                        long progress2;
                        if (videoData6 != null && (playStatus8 = videoData6.playStatus) != null) {
                            progress2 = playStatus8.progress;
                        } else {
                            progress2 = 0L;
                        }
                        this.seekTo(progress2, true);
                    }
                    this.setVoiceMute("play", this.isVoiceMuted());
                    if (!this.isVoiceMuted()) {
                        ((ExposureManager2) this.noticeManager).reportPaused(this, "play");
                    } else {
                        ((ExposureManager2) this.noticeManager).reportPlaying(this, "play");
                    }
                    player.play();
                }
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("AiVideoVh", s, e);
        }
    }

    /**
     * Tears the holder down. It removes the two listeners added in the constructor, clears the
     * progress controller and releases the player. The finally blocks make sure lifecycleBinder
     * and the view's player become null even when cleanup throws, so the next startPlayback takes
     * the new-player branch.
     */
    public final void release() {
        LogUtils.INSTANCE.i("AiVideoVh", "doRelease");
        final View itemView = this.itemView;
        itemView.removeOnAttachStateChangeListener(this.attachListener);
        itemView.removeOnLayoutChangeListener(this.layoutListener);
        if (this.lifecycleBinder != null) {
            try {
                // Calls the controller's cleanup (removeListeners) through reflection.
                final Method declaredMethod = VideoProgressController.class.getDeclaredMethod("removeListeners");
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(this.lifecycleBinder);
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("AiVideoVh", "clearListeners", e);
            } finally {
                this.lifecycleBinder = null;
            }
        }
        final StyledPlayerView playerView = this.playerView;
        try {
            if (playerView != null) {
                final Player player = playerView.getPlayer();
                if (player != null) {
                    player.release();
                }
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("AiVideoVh", "release player", e);
        } finally {
            playerView.setPlayer(null);
        }
    }

    /**
     * Stops playback and goes back to the cover. Like pausePlayback, it keeps a current state of 2
     * or 9, and it also sets isStop on the status, the shared entry and currentVideoItem. Because
     * of that flag, the next startPlayback reloads the media item and seeks to the stored progress
     * unless n is given or the state is 0 or 2. Exceptions are logged under s.
     */
    public final void stopPlayback(final int state, final String s) {
        LogUtils.INSTANCE.i("AiVideoVh", s);
        try {
            final AiVideoData videoData = this.videoData;
            PlayStatus playStatus;
            Integer state2;
            if (videoData != null && (playStatus = videoData.playStatus) != null) {
                state2 = playStatus.playState;
            } else {
                state2 = null;
            }
            if ((state2 == null || state2 != 2) && (state2 == null || state2 != 9)) {
                final AiVideoData videoData2 = this.videoData;
                if (videoData2 != null) {
                    final PlayStatus playStatus2 = videoData2.playStatus;
                    if (playStatus2 != null) {
                        playStatus2.playState = state;
                    }
                }
            }
            final AiVideoData videoData3 = this.videoData;
            if (videoData3 != null) {
                final PlayStatus playStatus3 = videoData3.playStatus;
                if (playStatus3 != null) {
                    playStatus3.isStop = true;
                }
            }
            if (videoData3 != null) {
                final String vid = videoData3.vid;
                if (vid != null) {
                    final VideoItem videoItem = (VideoItem) SharedCacheHolder.entries.get(vid);
                    if (videoItem != null) {
                        videoItem.setStop(true);
                    }
                    final VideoItem currentVideoItem = this.currentVideoItem;
                    if (currentVideoItem != null) {
                        currentVideoItem.setStop(true);
                    }
                }
            }
            final View playerView = this.playerView;
            if (playerView != null) {
                playerView.setKeepScreenOn(false);
            }
            // Cleared before showCoverUi, so the next showPlayingUi leaves the cover visible until
            // something sets the flag again.
            this.coverShown = false;
            this.showCoverUi();
            final StyledPlayerView playerView2 = this.playerView;
            if (playerView2 != null) {
                final Player player = playerView2.getPlayer();
                if (player != null) {
                    // Stops the player and clears its current cues.
                    player.stop();
                }
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("AiVideoVh", s, e);
        }
    }

    /**
     * Opens the item's web page, doing nothing when webUrl is null or blank. The page name is
     * chosen from tpId: H02 maps to result_page, H36 to ai_history_detail and anything else to
     * null. isYoyoAgent is read only when the context's activity is a MultiWindowActivity,
     * otherwise null is passed. All values go into a positional AdRequest with the fixed source
     * ai_video.
     */
    public final void openDetail() {
        final AiVideoData videoData = this.videoData;
        if (videoData != null) {
            final String webUrl = videoData.webUrl;
            if (webUrl != null && !StringsKt.isBlank(webUrl)) {
                LogUtils.INSTANCE.i("AiVideoVh", "doToDetail");
                final Context context = this.context;
                final Activity findActivity = ActivityUtils.findActivity(context);
                MultiWindowActivity instance;
                if (findActivity instanceof MultiWindowActivity) {
                    instance = (MultiWindowActivity) findActivity;
                } else {
                    instance = null;
                }
                Boolean value;
                if (instance != null) {
                    value = instance.isYoyoAgent;
                } else {
                    value = null;
                }
                final AiVideoData videoData2 = this.videoData;
                String tpId;
                if (videoData2 != null) {
                    tpId = videoData2.tpId;
                } else {
                    tpId = null;
                }
                String s;
                if (Intrinsics.areEqual(tpId, "H02")) {
                    s = "result_page";
                } else {
                    s = null;
                    if (Intrinsics.areEqual(tpId, "H36")) {
                        s = "ai_history_detail";
                    }
                }
                final AiVideoData videoData3 = this.videoData;
                String subTpId;
                if (videoData3 != null) {
                    subTpId = videoData3.subTpId;
                } else {
                    subTpId = null;
                }
                Boolean value2;
                if (videoData3 != null) {
                    value2 = videoData3.isHistory;
                } else {
                    value2 = null;
                }
                final AiVideoData videoData5 = this.videoData;
                String webReqId;
                if (videoData5 != null) {
                    webReqId = videoData5.webReqId;
                } else {
                    webReqId = null;
                }
                String query;
                if (videoData5 != null) {
                    query = videoData5.query;
                } else {
                    query = null;
                }
                final AdRequest adRequest = new AdRequest(webUrl, tpId, s, subTpId, Boolean.FALSE, null, null, "ai_video", null, null, null, null, null, null, null, null, null, null, null, webReqId, value2, null, value, query, null, null, null, 120061792);
                ActivityRouter.openWebDetail(context, adRequest);
            }
        }
    }

    /**
     * Returns the status's isPausedByUser flag, and false when there is no data or no status.
     */
    public final boolean isReady() {
        boolean ready;
        final boolean b = ready = false;
        if (this.videoData != null) {
            final PlayStatus playStatus = this.videoData.playStatus;
            ready = b;
            if (playStatus != null) {
                ready = playStatus.isPausedByUser;
            }
        }
        return ready;
    }

    /**
     * True only when the stored playState is 1, the value startPlayback writes.
     */
    public final boolean isPausedState() {
        if (this.videoData != null) {
            final PlayStatus playStatus = this.videoData.playStatus;
            if (playStatus != null && playStatus.playState == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to true when there is no data or status, so playback without a status starts muted.
     */
    public final boolean isVoiceMuted() {
        if (this.videoData != null) {
            final PlayStatus playStatus = this.videoData.playStatus;
            if (playStatus != null) {
                return playStatus.isMute;
            }
        }
        return true;
    }

    /**
     * progress is in milliseconds and is stored in the status, the shared entry and
     * currentVideoItem. The bar drawable gets whole seconds by integer division, so 12500 gives
     * 12. The player itself is moved only when b is true; with false, only the stored position and
     * the bar change.
     */
    public final void seekTo(final long progress, final boolean b) {
        final AiVideoData videoData = this.videoData;
        if (videoData != null) {
            final PlayStatus playStatus = videoData.playStatus;
            if (playStatus != null) {
                playStatus.progress = progress;
            }
        }
        if (videoData != null) {
            final String vid = videoData.vid;
            if (vid != null) {
                final VideoItem videoItem = (VideoItem) SharedCacheHolder.entries.get(vid);
                if (videoItem != null) {
                    videoItem.setPlayProgress(progress);
                }
                final VideoItem currentVideoItem = this.currentVideoItem;
                if (currentVideoItem != null) {
                    currentVideoItem.setPlayProgress(progress);
                }
            }
        }
        final ProgressDrawable progressDrawable = this.progressDrawable;
        progressDrawable.progress = progress / 1000L;
        progressDrawable.invalidateSelf();
        if (b) {
            final Player player = this.playerView.getPlayer();
            if (player != null) {
                player.seekTo(progress);
            }
        }
    }

    /**
     * Sets volume 0 when muted and 1 otherwise, marks the voice button selected while muted, and
     * records the flag in the status, the shared entry and currentVideoItem. With no player
     * attached, only the flags and the button change. s only labels the log line.
     */
    public final void setVoiceMute(final String s, final boolean muted) {
        LogUtils.INSTANCE.i("AiVideoVh", "setVoiceMute " + s + ", " + muted);
        final AiVideoData videoData = this.videoData;
        if (videoData != null) {
            final PlayStatus playStatus = videoData.playStatus;
            if (playStatus != null) {
                playStatus.isMute = muted;
            }
        }
        final StyledPlayerView playerView = this.playerView;
        if (muted) {
            final Player player = playerView.getPlayer();
            if (player != null) {
                player.setVolume(0.0F);
            }
        } else {
            final Player player = playerView.getPlayer();
            if (player != null) {
                player.setVolume(1.0F);
            }
        }
        this.voiceImage.setSelected(muted);
        final AiVideoData videoData2 = this.videoData;
        if (videoData2 != null) {
            final String vid = videoData2.vid;
            if (vid != null) {
                final VideoItem videoItem = (VideoItem) SharedCacheHolder.entries.get(vid);
                if (videoItem != null) {
                    videoItem.setMute(muted);
                }
                final VideoItem currentVideoItem = this.currentVideoItem;
                if (currentVideoItem != null) {
                    currentVideoItem.setMute(muted);
                }
            }
        }
    }

    /**
     * The playing layout shows the player with pause and voice buttons and hides play and the
     * no-data views; the cover is hidden only when coverShown is set.
     */
    public final void showPlayingUi() {
        if (this.coverShown) {
            this.coverImage.setVisibility(View.GONE);
        }
        this.playerView.setVisibility(View.VISIBLE);
        this.playImage.setVisibility(View.GONE);
        this.pauseImage.setVisibility(View.VISIBLE);
        this.voiceImage.setVisibility(View.VISIBLE);
        this.noDataText.setVisibility(View.GONE);
        this.noDataImage.setVisibility(View.GONE);
    }

    /**
     * The player is made INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * cover shows.
     */
    public final void showCoverUi() {
        this.playerView.setVisibility(View.INVISIBLE);
        this.coverImage.setVisibility(View.VISIBLE);
        this.playImage.setVisibility(View.VISIBLE);
        this.pauseImage.setVisibility(View.GONE);
        this.voiceImage.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.GONE);
        this.noDataImage.setVisibility(View.GONE);
    }

    /**
     * Replaces any handler this holder queued earlier, so at most one of its IdleScrollHandlers is
     * waiting on the main looper. The new one runs when the main thread's queue next goes idle.
     * Looper.getQueue needs API level 23 or higher.
     */
    public final void postIdleTask(final int n) {
        final IdleScrollHandler pendingIdleTask = this.pendingIdleTask;
        if (pendingIdleTask != null) {
            Looper.getMainLooper().getQueue().removeIdleHandler(pendingIdleTask);
        }
        final IdleScrollHandler idleTask = this.pendingIdleTask = new IdleScrollHandler(this, n, 0);
        Looper.getMainLooper().getQueue().addIdleHandler(idleTask);
    }

    /**
     * Sends one click event, and nothing at all when no data is bound. Fields come from videoData
     * in insertion order; sub_tp_id and item_pos are added only when non-null, and the then_ask
     * pair is left out when thenAskIdx equals -1. s becomes click_type, and item_count is the
     * timeline's count as text.
     */
    public final void trackClick(final String s, final String s2) {
        final AiVideoData videoData = this.videoData;
        if (videoData != null) {
            final Tracker2 instance = Tracking.tracker;
            final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
            linkedHashMap.put("tp_id", videoData.tpId);
            final String subTpId = videoData.subTpId;
            if (subTpId != null) {
                linkedHashMap.put("sub_tp_id", subTpId);
            }
            linkedHashMap.put("ai_module", "35");
            linkedHashMap.put("event_type", "0");
            linkedHashMap.put("click_type", s);
            linkedHashMap.put("llm_code", videoData.llmCode);
            linkedHashMap.put("vid", videoData.vid);
            linkedHashMap.put("biz_id", videoData.componentId);
            linkedHashMap.put("item_count", String.valueOf(videoData.timeTitle.count));
            if (s2 != null) {
                linkedHashMap.put("item_pos", s2);
            }
            final String thenAskIdx = videoData.thenAskIdx;
            if (!Intrinsics.areEqual(thenAskIdx, "-1")) {
                linkedHashMap.put("then_ask_idx", thenAskIdx);
                linkedHashMap.put("then_ask_id", videoData.thenAskId);
            }
            linkedHashMap.put("req_id", videoData.reqId);
            linkedHashMap.put("web_req_id", videoData.webReqId);
            instance.track("881301010035", linkedHashMap);
        }
    }

    /**
     * Attaches new data and redraws every view from it. Unlike the other methods, it reads
     * playStatus and timeTitle without null checks, so both must be set. The adapter always gets
     * the new timeline, even an empty one, so rows from an earlier video don't stay.
     */
    public final void bind(final AiVideoData videoData, final VideoItem currentVideoItem) {
        this.currentVideoItem = currentVideoItem;
        this.videoData = videoData;
        boolean isH5;
        try {
            // isH5 is true when the URL path ends in html or htm, in any case: for example
            // /a/page.HTML gives true and /v/clip.mp4 gives false. A null path, or any exception
            // thrown while parsing, gives false.
            final Uri parse = Uri.parse(videoData.videoUrl);
            final String path = parse.getPath();
            if (path == null || !StringsKt.endsWith(path, "html", true)) {
                final String path2 = parse.getPath();
                if (path2 == null) {
                    isH5 = false;
                } else if (!StringsKt.endsWith(path2, "htm", true)) {
                    isH5 = false;
                } else {
                    isH5 = true;
                }
            } else {
                isH5 = true;
            }
        } catch (Throwable e) {
            isH5 = false;
        }
        videoData.isH5 = isH5;
        final TimeTile timeTitle = videoData.timeTitle;
        final List<TimelineItem> items = timeTitle.items;
        final AiVideoTimelineAdapter timeAdapter = this.timeAdapter;
        final RecyclerView timeList = this.timeList;
        final View progressPoint = this.progressPoint;
        if (items != null && !items.isEmpty()) {
            progressPoint.setVisibility(View.VISIBLE);
            if (timeList != null) {
                timeList.setVisibility(View.VISIBLE);
            }
            timeAdapter.timelineData = timeTitle;
            timeAdapter.notifyDataSetChanged();
            int n = 0;
            int v = -1;
            // The loop does not stop at the first match, so when several items are selected, the
            // last one is scrolled to.
            for (final TimelineItem item : items) {
                if (item.selected) {
                    v = n;
                }
                ++n;
            }
            if (v != -1 && timeList != null) {
                final RecyclerView.LayoutManager layoutManager = timeList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(v);
                }
            }
        } else {
            progressPoint.setVisibility(View.GONE);
            if (timeList != null) {
                timeList.setVisibility(View.GONE);
            }
            timeAdapter.timelineData = timeTitle;
            timeAdapter.notifyDataSetChanged();
        }
        final boolean voiceMuted = videoData.playStatus.isMute;
        this.voiceImage.setSelected(voiceMuted);
        this.aspectLayout.setAspectRatio(videoData.aspectRatio);
        final HwImageView coverImage = this.coverImage;
        ImageLoader3.loadImage(coverImage, videoData.coverUrl, null);
        final long duration = videoData.duration;
        final ProgressDrawable progressDrawable = this.progressDrawable;
        progressDrawable.duration = duration;
        progressDrawable.invalidateSelf();
        this.progressBar.setBackground(progressDrawable);
        Collection o;
        if (items != null) {
            final ArrayList<Long> collection2 = new ArrayList<>();
            o = collection2;
            // Dots are the timeMs values of items with type 1, and null times are skipped. For
            // example, items (type 1 at 5000), (type 0), (type 1 at 20000) give dots at 5000 and
            // 20000.
            for (final TimelineItem timelineItem : items) {
                Long n5;
                if (timelineItem.type == 1) {
                    n5 = timelineItem.timeMs;
                } else {
                    n5 = null;
                }
                if (n5 != null) {
                    collection2.add(n5);
                }
            }
        } else {
            o = EmptyList.INSTANCE;
        }
        final DotIndicatorDrawable pointDrawable = this.pointDrawable;
        // Values from an earlier bind are replaced by the dots of this video.
        pointDrawable.values.clear();
        pointDrawable.values.addAll(o);
        // The dot scale uses the same duration that was given to the progress bar drawable above.
        pointDrawable.maxValue = videoData.duration;
        pointDrawable.invalidateSelf();
        progressPoint.setBackground(pointDrawable);
    }
}
