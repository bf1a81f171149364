/*
 * Reacts to audio focus changes for one of two owners, picked by kind. Kind 0 treats the owner as
 * an ExposureManager2 and pauses it with reason "loss" on a permanent (-1) or transient (-2) loss.
 * Any other kind treats the owner as a TtsAudioPlayer: on either loss while it is playing, the
 * player's TtsPlayListener, if present, notifies its speaker's callback host and pauses the
 * speaker. Only a permanent loss also pauses the player itself.
 */
package unnamed;

import android.media.AudioManager;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int kind;

    /**
     * Cast in onAudioFocusChange according to kind; an owner of the wrong type throws
     * ClassCastException.
     */
    public final Object owner;

    public AudioFocusListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                ExposureManager2 exposureManager2 = (ExposureManager2) obj;
                Intrinsics.checkNotNullParameter(exposureManager2, "this$0");
                LogUtils.INSTANCE.i("AiVideoMgr", CommonUtils.concatInt("focusChange ", i));
                // -2 is AudioManager.AUDIOFOCUS_LOSS_TRANSIENT and -1 is AUDIOFOCUS_LOSS; other
                // values only produce the focusChange log.
                if (i == -2) {
                    exposureManager2.pause("loss", false);
                    break;
                } else {
                    if (i == -1) {
                        exposureManager2.pause("loss", false);
                    }
                    break;
                }
            default:
                TtsAudioPlayer ttsAudioPlayer = (TtsAudioPlayer) obj;
                Intrinsics.checkNotNullParameter(ttsAudioPlayer, "this$0");
                // -3 (loss with ducking allowed) and 1 (gain) cause no action in this branch.
                if (i != -3) {
                    if (i != -2) {
                        if (i != -1) {
                            if (i == 1) {
                                LogUtils utils = LogUtils.INSTANCE;
                            }
                        } else if (ttsAudioPlayer.playing) {
                            LogUtils utils = LogUtils.INSTANCE;
                            // onStop may hold some other type or null; in that case the speaker
                            // steps are skipped, but the player is still paused below.
                            TtsPlayListener playerHolder = ttsAudioPlayer.onStop instanceof TtsPlayListener ? (TtsPlayListener) ttsAudioPlayer.onStop : null;
                            if (playerHolder != null) {
                                TtsSpeaker ttsSpeaker = playerHolder.getSpeaker();
                                PlayDoneListener playDoneListener = ttsSpeaker.getCallback();
                                if (playDoneListener != null) {
                                    // The host adapter runs its own done listener first, then
                                    // schedules an update and records the focus loss as an error.
                                    AiHeadAdapter aiHeadAdapter = playDoneListener.host;
                                    PlayDoneListener adapterListener = aiHeadAdapter.playDoneListener;
                                    if (adapterListener != null) {
                                        adapterListener.onPlayDone();
                                    }
                                    aiHeadAdapter.scheduleUpdate();
                                    aiHeadAdapter.trackError("focus loss");
                                }
                                ttsSpeaker.pause();
                            }
                            // Only a permanent loss pauses the player; the transient branch below
                            // leaves it as it is.
                            ttsAudioPlayer.pause();
                        }
                    } else if (ttsAudioPlayer.playing) {
                        LogUtils utils = LogUtils.INSTANCE;
                        TtsPlayListener transientHolder = ttsAudioPlayer.onStop instanceof TtsPlayListener ? (TtsPlayListener) ttsAudioPlayer.onStop : null;
                        if (transientHolder != null) {
                            TtsSpeaker transientSpeaker = transientHolder.getSpeaker();
                            PlayDoneListener transientListener = transientSpeaker.getCallback();
                            if (transientListener != null) {
                                AiHeadAdapter transientAdapter = transientListener.host;
                                PlayDoneListener transientAdapterListener = transientAdapter.playDoneListener;
                                if (transientAdapterListener != null) {
                                    transientAdapterListener.onPlayDone();
                                }
                                transientAdapter.scheduleUpdate();
                                transientAdapter.trackError("focus loss");
                            }
                            transientSpeaker.pause();
                        }
                    }
                } else {
                    LogUtils utils = LogUtils.INSTANCE;
                }
                break;
        }
    }
}
