/*
 * Implements SpeechSynthesizer as a process-wide singleton over a personalized synthesis service,
 * and can play the synthesized audio itself. init creates and initializes the service and sets the
 * readiness flag from the service's callback. speak stores the caller's listener and Bundle,
 * starts a player when auto_play is set, and hands the text to streaming synthesis. Audio arrives
 * in the inner callback as Base64 chunks, which go to the listener and, with auto-play, also to
 * the player. Completion is reported by onEnd when auto-play is on and directly from onDone when
 * it is off. cancel and release stop playback and synthesis, and release also destroys the engine.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;

import com.google.gson.Gson;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechSynthesizer;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.personaltts.InitListener;
import com.hihonor.intelligent.voicesdk.adapter.personaltts.PersonServiceImpl;
import com.hihonor.intelligent.voicesdk.adapter.personaltts.SynthesisCallback;

import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import unnamed.DispatchingListener;

/**
 * tts speech synthesizer wrapper
 *
 */
public class PersonTtsSpeechWrapper implements SpeechSynthesizer, HonorTtsPlayer.CallBack {
    private static final String FOCUS_GAIN = "focus_gain";

    /**
     * Fixed sample rate placed in the option Bundle handed to the player.
     */
    private static final int SAMPLE_RATE_IN_HZ = 24000;

    private static final String STREAM_TYPE = "stream_type";

    private static final String UTTERANCE_ID = "utteranceId";

    private static final String TAG = "PersonTtsSpeechWrapper";

    /**
     * Stream type used when the caller gives none or a non-numeric one.
     */
    private static final int STREAM_TYPE_TTS = 9;

    private Context context;

    /**
     * Replaced by each speak call; every result reads its UTTERANCE_ID from whichever Bundle is
     * held here at the moment the result is emitted.
     */
    private Bundle extraParameters = new Bundle();

    /**
     * volatile so that the value speak writes is visible to the synthesis callback, which may run
     * on another thread.
     */
    private volatile boolean isAutoPlay = true;

    /**
     * 该变量标识personService是否初始化成功
     */
    private volatile boolean isSpeechInit = false;

    private HonorTtsPlayer audioPlayer;

    private PersonServiceImpl personService = null;

    /**
     * Package-visible and recreated in realSpeak if it is null; a single instance serves every
     * utterance.
     */
    PersonSynthesisCallback personSynthesisCallback = null;

    private EventListener<SpeechSynthesizerResult> speechListener;

    /**
     * Holder idiom: the JVM initializes this class, and so creates the single instance, the first
     * time getInstance reads INSTANCE.
     */
    public static class SingletonHolder {
        private static final PersonTtsSpeechWrapper INSTANCE = new PersonTtsSpeechWrapper();

        private SingletonHolder() {}
    }

    private PersonTtsSpeechWrapper() {
        personSynthesisCallback = new PersonSynthesisCallback();
    }

    /**
     * 获取PersonTtsSpeechWrapper对象
     *
     * @return PersonTtsSpeechWrapper instance
     */
    public static PersonTtsSpeechWrapper getInstance() {
        return PersonTtsSpeechWrapper.SingletonHolder.INSTANCE;
    }

    /**
     * Gets the stream type.
     *
     * @param streamType the stream type
     * @return the stream type
     */
    private int getStreamType(String streamType) {
        // Example: "3" yields 3, while null or "abc" yields 9; a parse failure is logged and is
        // not reported to the listener.
        if (streamType == null) {
            return STREAM_TYPE_TTS;
        }
        int result = STREAM_TYPE_TTS;
        try {
            result = Integer.parseInt(streamType);
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "covert int fail:" + streamType);
        }
        return result;
    }

    /**
     * When the caller set an utteranceId, the message is wrapped as JSON of a result carrying that
     * id so the listener can match it; otherwise the raw message is passed on.
     */
    private void onError(int errorCode, String errorMessage) {
        if (speechListener == null) {
            LogUtil.warning(TAG, "speechListener is null: " + errorMessage);
            return;
        }
        if (extraParameters != null && extraParameters.containsKey(UTTERANCE_ID)) {
            SpeechSynthesizerResult synthesizerResult = new SpeechSynthesizerResult();
            synthesizerResult.setId(extraParameters.getString(UTTERANCE_ID, ""));
            synthesizerResult.setMessage(errorMessage);
            speechListener.onError(errorCode, new Gson().toJson(synthesizerResult));
        } else {
            speechListener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void init(Context context, TextToSpeech.OnInitListener listener) {
        init(context, listener, false);
    }

    @Override
    public void init(Context context, TextToSpeech.OnInitListener listener, boolean isPersonal) {
        LogUtil.info(TAG, "init");
        this.context = context;
        // The service is rebuilt only when it is missing or has not initialized successfully;
        // after a success, a second init just reports SUCCESS, and the new context is stored while
        // the existing service keeps the one it was built with.
        if (!isSpeechInit || personService == null) {
            personService = new PersonServiceImpl(context);
            personService.init(new HashMap<>(), new InitListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.info(TAG, "personService init fail");
                    if (listener != null) {
                        listener.onInit(TextToSpeech.ERROR);
                    }
                    isSpeechInit = false;
                }

                @Override
                public void onSuccess() {
                    LogUtil.info(TAG, "personService init success");
                    // The flag is set before the listener is notified, so a speak issued from
                    // inside onInit passes the readiness check.
                    isSpeechInit = true;
                    if (listener != null) {
                        listener.onInit(TextToSpeech.SUCCESS);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onInit(TextToSpeech.SUCCESS);
            }
        }
    }

    /**
     * 执行合成逻辑返回音频数据
     *
     * @param request 合成参数
     * @param bundle  扩展参数
     */
    private void realSpeak(SpeechSynthesizerRequest request, Bundle bundle) {
        LogUtil.info(TAG, "realSpeak");
        // The generated fallback id is only logged; results read UTTERANCE_ID from
        // extraParameters, so when the caller gave no id they carry an empty one.
        String utteranceId = bundle.getString(UTTERANCE_ID, UUID.randomUUID().toString());
        LogUtil.info(TAG, "set utteranceId:" + utteranceId);
        String text = request.getText();
        if (personSynthesisCallback == null) {
            personSynthesisCallback = new PersonSynthesisCallback();
        }
        try {
            if (null == personService) {
                LogUtil.error(TAG, "personService is null when execute realSpeak");
                return;
            }
            // This Bundle is the caller's extraParameters object, so the text is written into the
            // caller's Bundle as well.
            bundle.putString("text", text);
            personService.startStreamSynthesis(bundle, personSynthesisCallback);
        } catch (RemoteException e) {
            LogUtil.warning(TAG, "startSynthesis RemoteException");
            onError(2, "startSynthesis RemoteException");
            // A player exists only in auto-play mode, so it is released only then.
            if (isAutoPlay && audioPlayer != null) {
                audioPlayer.release();
            }
        }
    }

    @Override
    public void speak(SpeechSynthesizerRequest speechSynthesizerRequest, Bundle extraParameters,
                      EventListener<SpeechSynthesizerResult> eventListener) {
        // Releasing the previous player ends its utterance for its own listener before the new
        // listener is set.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        speechListener = eventListener;
        this.extraParameters = extraParameters;
        // This check comes after the listener swap so that the error reaches the new listener.
        if (context == null) {
            LogUtil.info(TAG, "context is null");
            onError(2, "context is null");
            return;
        }
        this.isAutoPlay = extraParameters.getBoolean("auto_play", true);
        if (isAutoPlay) {
            Bundle option = new Bundle();
            // 初始化option的状态信息
            int streamType = getStreamType(extraParameters.getString(STREAM_TYPE));
            LogUtil.info(TAG, "set stream type:" + streamType);
            // Focus gain defaults to 2 and stream type to 9, and both go into the option Bundle
            // for play along with the fixed 24000 Hz rate.
            option.putInt(FOCUS_GAIN, extraParameters.getInt(FOCUS_GAIN, 2));
            option.putInt(STREAM_TYPE, streamType);
            option.putInt("sample_rate", SAMPLE_RATE_IN_HZ);
            //启动audioTrack准备播放
            audioPlayer = new HonorTtsPlayer(new DispatchingListener(this, 15));
            audioPlayer.play(option);
        }
        // If the engine is not ready, speak reports an error, and an auto-play player started
        // above is released.
        if (personService == null || !isSpeechInit) {
            onError(2, "speech engine not initialized");
            if (isAutoPlay && audioPlayer != null) {
                audioPlayer.release();
            }
            return;
        }
        realSpeak(speechSynthesizerRequest, extraParameters);
    }

    private void releaseTextToSpeech() {
        // The flag is cleared first so speak rejects new requests even if destroyEngine throws; in
        // that case personService stays non-null, but the cleared flag makes the next init build a
        // new service.
        isSpeechInit = false;
        if (personService != null) {
            try {
                personService.destroyEngine();
                personService = null;
            } catch (RemoteException e) {
                LogUtil.warning(TAG, "destroyEngine RemoteException");
            }
        }
    }

    @Override
    public void release() {
        LogUtil.debug(TAG, "release");
        // cancel does not depend on this field, because it takes the package name from
        // VoiceKitContext.
        context = null;
        cancel();
        releaseTextToSpeech();
    }

    @Override
    public void cancel() {
        LogUtil.info(TAG, "cancel");
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (personService != null) {
            try {
                // Synthesis is stopped by the package name of the VoiceKitContext context.
                personService.stopSynthesis(VoiceKitContext.getInstance().getContext().getPackageName());
            } catch (RemoteException e) {
                LogUtil.warning(TAG, "stopSynthesis RemoteException");
            }
        }
    }

    @Override
    public void delete(Bundle bundle, EventListener<ExecuteResult> eventListener) {
        // Deletion is not supported, and the listener is never called.
        return;
    }

    @Override
    public boolean isSpeaking() {
        // Without auto-play the caller plays the audio, so this reports not speaking even if an
        // earlier player object is still held.
        if (audioPlayer == null || !isAutoPlay) {
            LogUtil.debug(TAG, "audioPlayer is null, return false");
            return false;
        }
        boolean isSpeakerOn = audioPlayer.isSpeaking();
        LogUtil.info(TAG, "isSpeaking, speak status" + isSpeakerOn);
        return isSpeakerOn;
    }

    @Override
    public void onEnd() {
        // Emits code "1" once per utterance; the listener is cleared afterwards, so later player
        // or synthesis events for this utterance are not delivered to it.
        if (speechListener != null) {
            LogUtil.info(TAG, "execute onEnd");
            SpeechSynthesizerResult speechSynthesizerResult = new SpeechSynthesizerResult();
            speechSynthesizerResult.setCode("1");
            speechSynthesizerResult.setAudio(null);
            speechSynthesizerResult.setId(this.extraParameters.getString(UTTERANCE_ID, ""));
            speechListener.onEvent(speechSynthesizerResult);
            speechListener = null;
        }
    }

    /**
     * callback for speech synthesis result
     */
    public class PersonSynthesisCallback implements SynthesisCallback {
        private PersonSynthesisCallback() {}

        @Override
        public void onStart() {
            LogUtil.debug(TAG, "PersonSynthesis onStart");
        }

        @Override
        public void onAudioAvailable(String audioStr) {
            // Chunks use the URL-safe Base64 alphabet, and an invalid chunk throws
            // IllegalArgumentException out of this callback.
            byte[] audioBuffer = Base64.getUrlDecoder().decode(audioStr);
            LogUtil.debug(TAG, "PersonSynthesis onAudioAvailable: " + audioBuffer.length);
            // In auto-play mode each chunk is both written to the player and forwarded to the
            // listener with code "0".
            if (isAutoPlay) {
                audioPlayer.write(audioBuffer);
            }
            SpeechSynthesizerResult result = new SpeechSynthesizerResult();
            result.setAudio(audioBuffer);
            result.setMessage("OK");
            result.setCode("0");
            result.setId(extraParameters.getString(UTTERANCE_ID, ""));
            if (speechListener != null) {
                speechListener.onEvent(result);
            }
        }

        @Override
        public void onDone() {
            LogUtil.debug(TAG, "PersonSynthesis onDone");
            // With auto-play, the player is handed its end marker and completion is reported
            // through onEnd with code "1"; without auto-play, no player will report an end, so
            // code "3" is sent here.
            if (isAutoPlay) {
                audioPlayer.write(HonorTtsPlayer.ENG_FLAG);
            } else {
                SpeechSynthesizerResult completeResult = new SpeechSynthesizerResult();
                completeResult.setCode("3");
                completeResult.setAudio(null);
                completeResult.setId(extraParameters.getString(UTTERANCE_ID, ""));
                if (speechListener != null) {
                    speechListener.onEvent(completeResult);
                }
            }
        }

        @Override
        public void onError(int code, String message) {
            LogUtil.debug(TAG, "PersonSynthesis onError:" + code + ", msg:" + message);
            // Same id-wrapping rule as the outer onError, but the listener always gets the fixed
            // message "synthesis exception", and the service's own message is only logged.
            if (extraParameters.containsKey(UTTERANCE_ID)) {
                SpeechSynthesizerResult result = new SpeechSynthesizerResult();
                result.setId(extraParameters.getString(UTTERANCE_ID, ""));
                String errorMessage = "synthesis exception";
                result.setMessage(errorMessage);
                if (speechListener != null) {
                    speechListener.onError(code, new Gson().toJson(result));
                }
            } else {
                if (speechListener != null) {
                    speechListener.onError(code, "synthesis exception");
                }
            }
            // A synthesis error also tears down the player and the engine, so the next speak fails
            // with "speech engine not initialized" until init runs again.
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            releaseTextToSpeech();
        }
    }
}
