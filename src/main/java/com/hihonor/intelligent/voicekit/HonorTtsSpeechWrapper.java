/*
 * Wraps one shared Android TextToSpeech engine as a SpeechSynthesizer that either plays the
 * synthesized audio through a HonorTtsPlayer or hands raw audio chunks to the caller's listener.
 * init must run first: it creates the engine and registers the inner HonorTtsListener. speak then
 * stores the listener and extra bundle, starts a player when auto-play is on, and calls realSpeak
 * to queue the text. Engine callbacks read the fields that speak set: speechListener, isAutoPlay,
 * audioPlayer and extraParameters. In auto-play mode an utterance ends by writing ENG_FLAG to the
 * player, whose onEnd callback reports code "1" and clears the listener.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechSynthesizer;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.intelligent.util.LogUtil;

import java.util.UUID;

public class HonorTtsSpeechWrapper implements SpeechSynthesizer, HonorTtsPlayer.CallBack {
    private static final int MARK_NO_SPEAK = -1;

    private static final String TAG = "OfflineSpeechWrapper";

    /**
     * Stream type handed to the player when the request gives none, or gives one that does not
     * parse as an integer.
     */
    private static final int STREAM_TYPE_TTS = 9;

    /**
     * Key in the extra bundle for the caller's utterance id; result events echo its value back.
     */
    private static final String UTTERANCE_ID = "utteranceId";

    private Context context;

    private EventListener<SpeechSynthesizerResult> speechListener;

    /**
     * Volatile because engine callbacks and callers both read it, and init and release replace it.
     */
    private volatile TextToSpeech textToSpeech = null;

    /**
     * Chooses how audio is delivered: true sends it to the player, false sends it as events. speak
     * sets it from "auto_play", which defaults to true.
     */
    private volatile boolean isAutoPlay = true;

    private HonorTtsPlayer audioPlayer;

    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;

    /**
     * Set only when the engine reports SUCCESS, so a later init can reuse the engine instead of
     * rebuilding it.
     */
    private volatile boolean isSpeechInit = false;

    /**
     * Id of the latest request; onStop compares against it so that stopping an older utterance
     * does not end current playback.
     */
    private volatile String currentUtteranceId;

    private String businessTag;

    private Bundle extraParameters;

    private HonorTtsSpeechWrapper() {
    }

    /**
     * The holder class creates the single instance on the first call.
     */
    public static HonorTtsSpeechWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void init(Context context, TextToSpeech.OnInitListener onInitListener, boolean isEngTts) {
        LogUtil.info(TAG, "init");
        this.context = context;
        // Already initialized, so success is reported synchronously and no new engine is created.
        if (isSpeechInit && textToSpeech != null) {
            if (onInitListener != null) {
                onInitListener.onInit(TextToSpeech.SUCCESS);
            }
            return;
        }
        // An engine exists but never reported success (failed or still pending), so it is shut
        // down before being replaced.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(context, status -> {
            LogUtil.debug(TAG, "textToSpeech: status:" + status);
            if (onInitListener != null) {
                onInitListener.onInit(status);
            }
            if (status == TextToSpeech.SUCCESS) {
                isSpeechInit = true;
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new HonorTtsListener());
    }

    @Override
    public void init(Context context, TextToSpeech.OnInitListener onInitListener) {
        // Delegates with isEngTts false; the three-argument version does not read that flag.
        init(context, onInitListener, false);
    }

    /**
     * Piecewise linear mapping in which 50 gives normal pitch 1.0. Values 1..50 map to 0.02..1.0
     * and 51..100 map to 1.06..4.0. Anything else is divided by 100, so 0 gives 0 and 200 gives
     * 2.0.
     */
    private float getPitch(int inputPitch) {
        if (inputPitch > 0 && inputPitch <= 50) {
            // For example 30 maps to 60 / 100 = 0.6 and 75 maps to 1 + 150 / 100
            // = 2.5.
            return 2f * inputPitch / 100;
        } else if (inputPitch > 50 && inputPitch <= 100) {
            return 1 + 6f * (inputPitch - 50) / 100;
        } else {
            return inputPitch / 100f;
        }
    }

    /**
     * Same shape as getPitch with a steeper upper half: 1..50 gives 0.02..1.0, 50 is 1.0, and 100
     * is 1 + 500 / 100 = 6.0.
     */
    private float getSpeechRate(int offlineSpeechRate) {
        if (offlineSpeechRate > 0 && offlineSpeechRate <= 50) {
            // For example 80 maps to 1 + 300 / 100 = 4, and values outside
            // 1..100 are divided by 100.
            return 2f * offlineSpeechRate / 100;
        } else if (offlineSpeechRate > 50 && offlineSpeechRate <= 100) {
            return 1 + 10f * (offlineSpeechRate - 50) / 100;
        } else {
            return offlineSpeechRate / 100f;
        }
    }

    /**
     * A null or non-numeric string falls back to STREAM_TYPE_TTS; "3" yields 3. The value's range
     * is not checked.
     */
    private int getStreamType(String orgInputStreamType) {
        if (orgInputStreamType == null) {
            return STREAM_TYPE_TTS;
        }

        int streamType = STREAM_TYPE_TTS;
        try {
            streamType = Integer.parseInt(orgInputStreamType);
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "covert int fail:" + orgInputStreamType);
        }
        return streamType;
    }

    private void onError(int code, String message) {
        if (speechListener != null) {
            speechListener.onError(code, message);
        } else {
            LogUtil.error(TAG, "listen is null");
        }
    }

    @Override
    public void speak(SpeechSynthesizerRequest request, Bundle extraBundle, EventListener<SpeechSynthesizerResult> speechListener) {
        // Cleared first so that an onStop for the previous utterance, fired while the old player
        // is torn down, does not write ENG_FLAG.
        currentUtteranceId = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        this.speechListener = speechListener;
        this.extraParameters = extraBundle;
        // extraBundle is dereferenced directly, so it must not be null.
        this.businessTag = extraBundle.getString("businessTag", "");
        // Context is null until init runs and again after release; either case is reported as
        // error code 2.
        if (this.context == null) {
            LogUtil.warning(TAG, "context is null");
            onError(2, "context is null");
            return;
        }

        isAutoPlay = extraBundle.getBoolean("auto_play", true);
        if (isAutoPlay) {
            Bundle playerBundle = new Bundle();
            int suggestStreamType = getStreamType(extraBundle.getString("stream_type"));
            LogUtil.debug(TAG, "set stream type:" + suggestStreamType);
            // focus_gain defaults to 2. The player is always configured for 24000 Hz, and
            // onBeginSynthesis only logs the engine's reported rate.
            playerBundle.putInt("focus_gain", extraBundle.getInt("focus_gain", 2));
            playerBundle.putInt("stream_type", suggestStreamType);
            playerBundle.putInt("sample_rate", 24000);
            // Passes this as the CallBack so the player can call onEnd when playback finishes.
            audioPlayer = new HonorTtsPlayer(this);
            audioPlayer.play(playerBundle);
        }
        // Without an engine nothing is synthesized, even though a player may already have been
        // started above.
        if (textToSpeech != null) {
            realSpeak(request, extraBundle);
        }
    }

    private void realSpeak(SpeechSynthesizerRequest request, Bundle extraBundle) {
        Bundle paramMap = new Bundle();

        int orgSpeaker = request.getPerson();
        paramMap.putInt("speaker", orgSpeaker);
        LogUtil.info(TAG, "speaker:" + orgSpeaker);

        paramMap.putFloat("volume", -1);
        // Results read the id from extraParameters with an empty default, so when the caller
        // supplies no id they carry "" rather than this UUID.
        String utteranceId = extraBundle.getString(UTTERANCE_ID, UUID.randomUUID().toString());
        LogUtil.debug(TAG, "set utteranceId:" + utteranceId);

        String text = request.getText();
        int speed = request.getSpeed();
        float speechRate = getSpeechRate(speed);

        int pitch = request.getPitch();
        float finalPitch = getPitch(pitch);
        // Set before speak so that callbacks for this utterance can be matched against it.
        currentUtteranceId = utteranceId;
        if (textToSpeech != null) {
            textToSpeech.setSpeechRate(speechRate);
            textToSpeech.setPitch(finalPitch);
            // Rate and pitch are engine-wide settings, so they are applied just before each speak.
            // QUEUE_FLUSH discards any utterance still pending.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, paramMap, utteranceId);
        } else {
            LogUtil.error(TAG, "textToSpeech is null when execute realSpeak");
        }
    }

    @Override
    public void cancel() {
        LogUtil.info(TAG, "cancel");
        // Stopping the engine can trigger onStop for the current utterance.
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void release() {
        LogUtil.debug(TAG, "HonorTtsSpeechWrapper release");
        // A later speak fails with code 2 until init runs again. Clearing isSpeechInit makes the
        // next init build a fresh engine.
        this.context = null;
        this.isSpeechInit = false;
        cancel();
        if (this.textToSpeech != null) {
            this.textToSpeech.shutdown();
            this.textToSpeech = null;
        }
    }

    @Override
    public boolean isSpeaking() {
        boolean isPlaying = false;
        // Reports only the player's state, so it is always false when auto-play is off or no
        // player exists.
        if (audioPlayer != null && isAutoPlay) {
            isPlaying = audioPlayer.isSpeaking();
            LogUtil.info(TAG, "isSpeaking, speak status:" + isPlaying);
        } else {
            LogUtil.debug(TAG, "audioPlayer is null, return false");
        }
        return isPlaying;
    }

    @Override
    public void delete(Bundle extraBundle, EventListener<ExecuteResult> executeListener) {

    }

    @Override
    public void onEnd() {
        if (speechListener != null) {
            LogUtil.info(TAG, "execute onEnd");
            SpeechSynthesizerResult executeResult = new SpeechSynthesizerResult();
            executeResult.setCode("1");
            executeResult.setAudio(null);
            executeResult.setId(extraParameters.getString(UTTERANCE_ID, ""));
            speechListener.onEvent(executeResult);
            speechListener = null;
        }
    }

    public static class SingletonHolder {
        private static final HonorTtsSpeechWrapper INSTANCE = new HonorTtsSpeechWrapper();

        private SingletonHolder() {
        }
    }

    public class HonorTtsListener extends UtteranceProgressListener {

        private HonorTtsListener() {
        }

        @Override
        public void onError(String utteranceId) {
            LogUtil.debug(TAG, "onError:" + utteranceId);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            super.onError(utteranceId, errorCode);
            LogUtil.debug(TAG, "onError:" + utteranceId + "errorCode:" + errorCode);
            // Snapshot of the field, so the null check and the call both use the same listener.
            EventListener<SpeechSynthesizerResult> listener = speechListener;
            if (listener != null) {
                listener.onError(errorCode, "synthesis exception");
            }
            if (audioPlayer != null) {
                audioPlayer.release();
            }
        }

        @Override
        public void onAudioAvailable(String utteranceId, byte[] bytes) {
            super.onAudioAvailable(utteranceId, bytes);
            EventListener<SpeechSynthesizerResult> localSpeechListener = speechListener;
            LogUtil.debug(TAG, "onAudioAvailable:" + utteranceId);
            // audioPlayer is expected to be non-null here because speak creates it whenever
            // isAutoPlay is true. In listener mode each chunk becomes a code "0" event.
            if (isAutoPlay) {
                audioPlayer.write(bytes);
            } else {
                SpeechSynthesizerResult eventResult = new SpeechSynthesizerResult();
                eventResult.setAudio(bytes);
                eventResult.setMessage("OK");
                eventResult.setCode("0");
                eventResult.setId(extraParameters.getString(UTTERANCE_ID, ""));
                if (localSpeechListener != null) {
                    localSpeechListener.onEvent(eventResult);
                }
            }
        }

        @Override
        public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
            super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount);
            LogUtil.debug(TAG, "onBeginSynthesis:" + utteranceId + "sampleRateInHz:" + sampleRateInHz + "audioFormat:" + audioFormat + "channelCount:" + channelCount);
        }

        @Override
        public void onDone(String utteranceId) {
            LogUtil.debug(TAG, "onDone:" + utteranceId);
            // In auto-play the ENG_FLAG marker tells the player the stream is complete, which
            // leads to onEnd. Otherwise a code "3" event signals the end of the audio.
            if (isAutoPlay) {
                audioPlayer.write(HonorTtsPlayer.ENG_FLAG);
            } else {
                EventListener<SpeechSynthesizerResult> localSpeechListener = speechListener;
                SpeechSynthesizerResult eventResult = new SpeechSynthesizerResult();
                eventResult.setCode("3");
                eventResult.setAudio(null);
                eventResult.setId(extraParameters.getString(UTTERANCE_ID, ""));
                if (localSpeechListener != null) {
                    localSpeechListener.onEvent(eventResult);
                }
            }
        }

        @Override
        public void onStart(String utteranceId) {
            LogUtil.debug(TAG, "onStart:" + utteranceId);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);
            LogUtil.debug(TAG, "onStop:" + utteranceId);
            // Ends playback only when the stopped utterance is the current one; a null
            // currentUtteranceId, set while speak is switching requests, also skips this.
            if (isAutoPlay && currentUtteranceId != null && currentUtteranceId.equals(utteranceId)) {
                audioPlayer.write(HonorTtsPlayer.ENG_FLAG);
            }
        }
    }
}
