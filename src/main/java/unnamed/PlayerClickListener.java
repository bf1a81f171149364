/*
 * Handles clicks on four controls of an AI video card, with the kind number choosing the action: 0
 * taps the video to retry or open details, 1 plays, 2 pauses and any other value toggles mute.
 * Every path opens and closes the instrumentation calls. When ClickThrottle.allowClick returns
 * true, the click is dropped after closing them. An accepted click first posts the hide event,
 * then acts on the owner holder, and finally reports an event id through trackClick.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hihonor.search.feature.aiso.data.model.VideoItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; only 0, 1 and 2 are distinct, and every other value runs the
     * mute toggle.
     */
    public final int kind;
    public final AiVideoHolder owner;

    public PlayerClickListener(AiVideoHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AiVideoHolder owner = this.owner;
        switch (kind) {
            case 0: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A true result from allowClick drops the click; only the instrumentation exit
                // runs.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    AiVideoHolder.postHideEvent();
                    AiVideoData videoData = owner.videoData;
                    PlayStatus playStatus;
                    // Play state 9 takes the retry path. The retry count from resolveRetryCount is
                    // stored in progressMax and appended to the reason, giving for example
                    // "doPlayRetry 2".
                    if (videoData != null && (playStatus = videoData.playStatus) != null && playStatus.playState == 9) {
                        owner.startPlayback("doPlayRetry "
                                + (owner.progressMax = ((ExposureManager2) owner.noticeManager).resolveRetryCount(owner)), null);
                    } else {
                        StyledPlayerView playerView = owner.playerView;
                        if (playerView != null) {
                            com.google.android.exoplayer2.Player player = playerView.getPlayer();
                            // The screen reader check applies only while the player is playing;
                            // every other path opens the detail page.
                            if (player != null && player.isPlaying()) {
                                Context context = owner.context;
                                // while a screen reader is on, tapping a playing video does not open the detail page
                                if (context == null || Settings.Secure.getInt(context.getContentResolver(),
                                        "accessibility_screenreader_enabled", 0) != 1) {
                                    owner.openDetail();
                                }
                            } else {
                                // Without a playing player, the tap always opens the detail page.
                                owner.openDetail();
                            }
                        } else {
                            owner.openDetail();
                        }
                    }
                    // Event id 0 is reported for both the retry and the detail-page outcomes.
                    owner.trackClick("0", null);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 1: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    AiVideoHolder.postHideEvent();
                    AiVideoData videoData = owner.videoData;
                    // H5 items open the detail page instead of playing inline; a null videoData
                    // falls through to playback.
                    if (videoData != null && videoData.isH5) {
                        owner.openDetail();
                    } else {
                        owner.startPlayback("doPlayByClick "
                                + (owner.progressMax = ((ExposureManager2) owner.noticeManager).resolveRetryCount(owner)), null);
                    }
                    owner.trackClick("67", null);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 2: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    AiVideoHolder.postHideEvent();
                    AiVideoData videoData = owner.videoData;
                    // The user-pause flag is set on the play status, the shared cache entry for
                    // this vid and the current item. The last two are updated only when vid is
                    // non-null.
                    if (videoData != null) {
                        PlayStatus playStatus = videoData.playStatus;
                        if (playStatus != null) {
                            playStatus.isPausedByUser = true;
                        }
                    }
                    if (videoData != null) {
                        String vid = videoData.vid;
                        if (vid != null) {
                            VideoItem cachedItem = (VideoItem) SharedCacheHolder.entries.get(vid);
                            if (cachedItem != null) {
                                cachedItem.setPausedByUser(true);
                            }
                            VideoItem curVideo = owner.currentVideoItem;
                            if (curVideo != null) {
                                curVideo.setPausedByUser(true);
                            }
                        }
                    }
                    owner.pausePlayback(3, "doPauseByClick");
                    ExposureManager2 manager = (ExposureManager2) owner.noticeManager;
                    manager.logAction("clickPause");
                    owner.trackClick("11", null);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    AiVideoHolder.postHideEvent();
                    // The event id is taken from the mute state before the toggle: a muted video
                    // being unmuted reports 66, and otherwise 70 is reported.
                    String eventId = owner.isVoiceMuted() ? "66" : "70";
                    owner.setVoiceMute("clickMute", !owner.isVoiceMuted());
                    // The notice manager is told about the new mute state only while playback is
                    // paused.
                    if (owner.isPausedState()) {
                        boolean muted = owner.isVoiceMuted();
                        NoticeManager noticeManager = owner.noticeManager;
                        if (muted) {
                            ((ExposureManager2) noticeManager).muteVoice(owner, "clickMute");
                        } else {
                            ((ExposureManager2) noticeManager).unmuteVoice(owner, "clickMute");
                        }
                    }
                    owner.trackClick(eventId, null);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
        }
    }
}
