/*
 * Wraps a speech recognition engine behind the public SpeechRecognizer interface. It chooses
 * between on-device recognition, on-device translation and cloud recognition, based on the asrMode
 * and execStrategy given at construction, the request's language and what the device supports.
 * start() stores the request and listener, then resolves the engine type; it either starts at once
 * or, for the cloud strategy, calls authAsync, and onAuthSuccessed later starts recognition with
 * the headers it receives. The engine is created lazily and shared by start, write, update, stop,
 * cancel and delete until close clears it. Audio either arrives through write() or, when auto_type
 * is 1, is recorded from the microphone on a background thread that feeds the engine.
 */
package com.hihonor.intelligent.voicekit;

import android.Manifest;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.asr.impl.SpeechRecognizerImpl;
import com.hihonor.intelligent.asr.impl.SpeechRecognizerOfflineImpl;
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechRecognizer;
import com.hihonor.intelligent.multilingualtranslation.impl.MultilingualTranslationOfflineImpl;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class SpeechRecognizerMultiWrapper extends RequestWrapper implements SpeechRecognizer {
    private static final String TAG = SpeechRecognizerMultiWrapper.class.getSimpleName();

    /**
     * Together with mono 16-bit PCM this gives 16000 samples × 2 bytes = 32000 bytes of audio per
     * second of recording.
     */
    private static final int SAMPLE_RATE_HZ = 16000;

    private static final int AUDIO_SOURCE = AudioSource.DEFAULT;

    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Prepended to the access token to form the x-token header value in handleAuthResult.
     */
    private static final String BEARER = "Bearer ";

    private static final String X_TOKEN = "x-token";

    private final VoiceKitConfig sdkConfig;

    private EventListener<SpeechRecognizerResult> listener;

    /**
     * Volatile because the recording thread reads it while start, update and close replace or
     * clear it; every reader copies it to a local before the null check, so a concurrent close
     * cannot null it between check and use.
     */
    private volatile com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizer;

    // 0: audio is passed in through write(); 1: audio is recorded from the microphone
    private int type;

    private AudioRecord audioRecord;

    private Thread recordingThread;

    /**
     * Volatile so the recording thread sees the false written by stopRecording and leaves its
     * loop.
     */
    private volatile boolean isRecording = false;

    /**
     * Taken from AudioRecord.getMinBufferSize and used both as the recorder's buffer size and as
     * the chunk size of each read.
     */
    private int mBufferSizeInBytes;

    /**
     * Kept so that startRecognize, which may run later from the auth callback, still has the
     * request passed to start.
     */
    private SpeechRecognizerRequest request;

    /**
     * Added as an x-business-tag header only when startRecognize receives headers, so it has no
     * effect on the on-device path.
     */
    private String businessTag;

    // 0: on device; 1: cloud; 2: chosen from device support and language
    private int execStrategy = 2;

    /**
     * Only "zh-CN" is routed to the plain on-device ASR engine; any other value needs the
     * translation plugin when recognition runs on device.
     */
    private String asrLanguage = "zh-CN";

    /**
     * Only "common" and "translate" lead to an engine; "keyword" and "command" are rejected, and
     * update() switches the value between common and translate.
     */
    private String asrMode;

    /**
     * Holds "asr", "translate", "cloud" or the initial empty string; it is only ever assigned
     * these literals, so the switches below never see null.
     */
    private String createEngineType = "";

    @Override
    public void delete(Bundle bundle, EventListener<ExecuteResult> eventListener) {
        // Both arguments are required; throw null raises a NullPointerException.
        if (eventListener == null || bundle == null) {
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw null;
        }
        // A missing id gives null, which is passed on to the engine unchanged.
        String str = "id";
        String string = bundle.getString(str, null);
        // With execStrategy 0 the delete first obtains a token through PKI auth and sends it as
        // headers; any other strategy goes straight to the engine with no extra headers.
        if (execStrategy == 0) {
            // The tag is captured per call, so a second delete or a start before the auth
            // callback runs cannot change what this delete sends.
            String tag = bundle.getString("businessTag", "");
            AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                    resp -> handleAuthResult(string, tag, eventListener, resp));
            return;
        }
        delete(string, null, eventListener);
    }

    /**
     * Goes through getSpeechRecognizerImpl, so it may create the engine if none exists yet; before
     * a successful start createEngineType is empty, no engine is built, and the caller gets error
     * 2.
     */
    private void delete(String str, Map<String, String> map, EventListener<ExecuteResult> eventListener) {
        com.hihonor.intelligent.http.RequestParams params = new RequestParams();
        params.setEndpoint(sdkConfig.getEndpoint());
        if (map != null) {
            params.setHeaders(map);
        }
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizer = getSpeechRecognizerImpl(params);
        if (speechRecognizer == null) {
            LogUtil.error(TAG, "SpeechRecognizer released");
            eventListener.onError(2, "SpeechRecognizer released");
            return;
        }
        // Relays the engine's result unchanged, logging errors on the way.
        speechRecognizer.delete(str, new EventListener<ExecuteResult>() {
            @Override
            public void onError(int i, String str) {
                LogUtil.error(SpeechRecognizerMultiWrapper.TAG, String.format(Locale.ROOT, "error code: %s , %s", Integer.valueOf(i), str));
                eventListener.onError(i, str);
            }

            @Override
            public void onEvent(ExecuteResult executeResult) {
                eventListener.onEvent(executeResult);
            }
        });
    }

    /**
     * With a null bundle asrMode stays null and execStrategy stays 2. A later start then reaches
     * the last branch of parseCreateEngineType and reports "not support asrMode:null".
     */
    public SpeechRecognizerMultiWrapper(VoiceKitConfig voceKitConfig, Bundle bundle) {
        this.sdkConfig = voceKitConfig;
        if (bundle == null) {
            LogUtil.error(TAG, "empty params");
            return;
        }
        this.asrMode = getAsrMode(bundle);
        this.execStrategy = bundle.getInt("execStrategy", 2);
    }

    /**
     * Stops any previous recorder and loop first, so only one AudioRecord feeds the engine at a
     * time. A missing context or RECORD_AUDIO permission (check result other than 0, the granted
     * value) reports error 2 to the listener and records nothing. The recorder is started before
     * the thread so that its first read already has audio to return.
     */
    private void autoWrite() {
        stopRecording();
        this.isRecording = true;
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        this.mBufferSizeInBytes = minBufferSize;
        Context context = VoiceKitContext.getInstance().getContext();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != 0) {
            LogUtil.error(TAG, "no RECORD_AUDIO permission");
            this.listener.onError(2, "no RECORD_AUDIO permission");
            return;
        }
        this.audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, this.mBufferSizeInBytes);
        this.audioRecord.startRecording();
        LogUtil.info(TAG, "start audio record");
        this.recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                SpeechRecognizerMultiWrapper.this.readAudioLoop();
            }
        });
        this.recordingThread.start();
    }

    /**
     * Unlike close, this only nulls the field when an engine exists; update() uses it so that the
     * next start builds an engine of the new createEngineType instead of reusing the old one.
     */
    private void destroyEndAsrEngine() {
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizerEngine = this.speechRecognizer;
        if (speechRecognizerEngine != null) {
            speechRecognizerEngine.close();
            this.speechRecognizer = null;
        }
    }

    /**
     * An empty language falls back to "zh-CN". A null language is returned as null, because
     * "".equals(null) is false, and it is then treated as a language other than "zh-CN".
     */
    private String getAsrLanguage(SpeechRecognizerRequest speechRecognizerRequest) {
        if (!"".equals(speechRecognizerRequest.getLanguage())) {
            return speechRecognizerRequest.getLanguage();
        }
        return "zh-CN";
    }

    private String getAsrMode(Bundle bundle) {
        if (bundle != null) {
            return bundle.getString("asrMode", "common");
        }
        return "common";
    }

    /**
     * Creates the engine lazily on first use and keeps it until close() or destroyEndAsrEngine()
     * sets the field to null. For an unrecognised createEngineType it reports error 2 and returns
     * null. That report is skipped when no listener has been set yet.
     */
    private com.hihonor.intelligent.asr.interfaces.SpeechRecognizer getSpeechRecognizerImpl(RequestParams requestParams) {
        if (this.speechRecognizer == null) {
            // With execStrategy 1 only "cloud" yields an engine; every other strategy chooses
            // between the two offline engines by createEngineType.
            if (this.execStrategy == 1) {
                if ("cloud".equals(this.createEngineType)) {
                    LogUtil.info(TAG, "create SpeechRecognizerCloudImpl");
                    this.speechRecognizer = new SpeechRecognizerImpl(requestParams);
                } else if (this.listener != null) {
                    this.listener.onError(2, "wrong createEngineType = " + this.createEngineType + ", execStrategy = " + this.execStrategy);
                }
            } else if ("translate".equals(this.createEngineType)) {
                LogUtil.info(TAG, "create MultilingualTranslationOfflineImpl");
                this.speechRecognizer = new MultilingualTranslationOfflineImpl(requestParams);
            } else if ("asr".equals(this.createEngineType)) {
                LogUtil.info(TAG, "create SpeechRecognizerOfflineImpl");
                this.speechRecognizer = new SpeechRecognizerOfflineImpl(requestParams);
            } else if (this.listener != null) {
                this.listener.onError(2, "wrong createEngineType = " + this.createEngineType + ", execStrategy = " + this.execStrategy);
            }
        }
        return this.speechRecognizer;
    }

    /**
     * The loop ends when isRecording turns false or when audioRecord is replaced or nulled by
     * stopRecording or a new autoWrite. Comparing against the field therefore stops an old thread
     * after a restart, even while isRecording is true again. The same buffer is reused for every
     * read.
     */
    private void readAudioLoop() {
        AudioRecord record = this.audioRecord;
        byte[] bArr = new byte[this.mBufferSizeInBytes];
        while (this.isRecording && record != null && record == this.audioRecord) {
            int read = record.read(bArr, 0, this.mBufferSizeInBytes);
            // Error results and empty reads are skipped; only the bytes actually read are passed
            // to the engine.
            if (read > 0) {
                // The engine field is read on every pass, so an engine replaced by update()
                // receives the following chunks; while it is null, the chunks are dropped.
                com.hihonor.intelligent.asr.interfaces.SpeechRecognizer baseSpeechRecognizer = this.speechRecognizer;
                if (baseSpeechRecognizer != null) {
                    // A shorter read is trimmed so that no bytes from an earlier read are sent.
                    baseSpeechRecognizer.write(read == bArr.length ? bArr : Arrays.copyOf(bArr, read));
                    LogUtil.debug(TAG, "write audio data->" + read);
                }
            }
        }
    }

    /**
     * On code 0 the access token is added as a Bearer x-token header, with the business tag when
     * one is set. On failure the error goes to the delete listener.
     */
    private void handleAuthResult(String str, String tag, EventListener eventListener, IntelligentAccessAuthResp intelligentAccessAuthResp) {
        if (intelligentAccessAuthResp.getCode() == 0) {
            Map<String, String> requestHeaders = intelligentAccessAuthResp.getRequestHeaders();
            StringBuilder sb = new StringBuilder();
            sb.append(BEARER);
            sb.append(intelligentAccessAuthResp.getAccessToken());
            requestHeaders.put("x-token", sb.toString());
            if (!TextUtils.isEmpty(tag)) {
                requestHeaders.put("x-business-tag", tag);
            }
            delete(str, requestHeaders, eventListener);
            return;
        }
        // Token failures use code 3, the same code onAuthError uses for the recognition listener.
        String error = String.format(Locale.ROOT, "request token error: %s", intelligentAccessAuthResp.getDesc());
        LogUtil.error(TAG, error);
        eventListener.onError(3, error);
    }

    /**
     * Before start has set a listener, the error is only logged.
     */
    private void onAuthError(String str) {
        LogUtil.error(TAG, str);
        EventListener<SpeechRecognizerResult> eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onError(3, str);
        }
    }

    /**
     * Resolves createEngineType and may rewrite execStrategy; on a combination that cannot run, it
     * reports error 2 and returns false. For example, common mode with strategy 2, local ASR
     * supported, language "en-US" and the translation plugin present gives "translate" with
     * strategy 0. The same case without local ASR gives "cloud" with strategy 1. It needs the
     * listener, which start sets before calling it.
     */
    private boolean parseCreateEngineType() {
        // Resets strategy and mode, so a later start on the same wrapper runs as common on device
        // instead of failing again.
        if ("keyword".equals(this.asrMode) || "command".equals(this.asrMode)) {
            this.listener.onError(2, "not support asrMode:" + this.asrMode);
            this.execStrategy = 0;
            this.asrMode = "common";
            return false;
        }
        // Both capability checks run before any branch, even when the chosen branch uses neither.
        boolean isSupportLocalAsr = PluginUtils.isSupportLocalAsr(VoiceKitContext.getInstance().getContext());
        boolean checkPluginInVoiceEngine = PluginUtils.checkPluginInVoiceEngine(VoiceKitContext.getInstance().getContext(), "multilingualtranslation");
        if ("common".equals(this.asrMode)) {
            int i = this.execStrategy;
            if (i != 0) {
                if (i != 1) {
                    // Strategy 2 is replaced by the concrete choice (0 or 1), so later starts,
                    // deletes and auth callbacks follow that decision.
                    if (i == 2) {
                        if (!isSupportLocalAsr) {
                            this.createEngineType = "cloud";
                            this.execStrategy = 1;
                        } else if (!"zh-CN".equals(this.asrLanguage)) {
                            if (checkPluginInVoiceEngine) {
                                this.createEngineType = "translate";
                                this.execStrategy = 0;
                            } else {
                                this.listener.onError(2, "not support end translate");
                                return false;
                            }
                        } else {
                            this.createEngineType = "asr";
                            this.execStrategy = 0;
                        }
                    }
                } else {
                    // Strategy 1 is always cloud, whatever the language.
                    this.createEngineType = "cloud";
                }
            } else if (!"zh-CN".equals(this.asrLanguage)) {
                if (checkPluginInVoiceEngine) {
                    this.createEngineType = "translate";
                } else {
                    this.listener.onError(2, "not support end translate");
                    return false;
                }
            } else if (isSupportLocalAsr) {
                this.createEngineType = "asr";
            } else {
                this.listener.onError(2, "not support end asr");
                return false;
            }
            return true;
        } else if ("translate".equals(this.asrMode)) {
            int i2 = this.execStrategy;
            if (i2 == 0 || i2 == 2) {
                if (checkPluginInVoiceEngine) {
                    this.createEngineType = "translate";
                    this.execStrategy = 0;
                } else {
                    this.listener.onError(2, "not support end translate");
                    return false;
                }
            } else if (i2 != 1) {
                return true;
            } else {
                this.listener.onError(2, "not support cloud translate");
                return false;
            }
            return true;
        } else {
            this.listener.onError(2, "not support asrMode:" + this.asrMode);
            return false;
        }
    }

    /**
     * Maps the pair (asrMode, createEngineType) to the label update() works on. For example,
     * common with translate gives "translate_rec", translate with translate gives
     * "translate_trans", and common with cloud gives "cloud_asr". Pairs with no label, or a null
     * asrMode, return "", which update() rejects.
     */
    private String parseCurUseEngineModeType() {
        String str = "";
        if ("common".equals(this.asrMode)) {
            String str2 = this.createEngineType;
            switch (str2) {
                case "asr":
                    str = "asr";
                    break;
                case "cloud":
                    str = "cloud_asr";
                    break;
                case "translate":
                    str = "translate_rec";
                    break;
                default:
                    break;
            }
        } else if ("translate".equals(this.asrMode)) {
            String str3 = this.createEngineType;
            switch (str3) {
                case "asr":
                    LogUtil.error(TAG, "wrong with createEngineType = " + this.createEngineType + ", asrMode = " + this.asrMode);
                    break;
                case "cloud":
                    LogUtil.error(TAG, "wrong with createEngineType = " + this.createEngineType + ", asrMode = " + this.asrMode);
                    break;
                case "translate":
                    str = "translate_trans";
                    break;
                default:
                    break;
            }
        }
        LogUtil.info(TAG, "curUseEngineType = " + str);
        return str;
    }

    /**
     * Called directly with null headers for on-device strategies, and from onAuthSuccessed with
     * auth headers for cloud. The business tag is put into the caller's map, so only the header
     * path carries it. The engine is started before microphone capture so that the first recorded
     * chunk already has a receiver. A null engine is only logged here, because
     * getSpeechRecognizerImpl has already reported it when a listener is set.
     */
    private void startRecognize(Map<String, String> map) {
        LogUtil.info(TAG, "ASR auth success");
        RequestParams requestParams = new RequestParams();
        VoiceKitConfig voiceKitConfig = this.sdkConfig;
        if (voiceKitConfig != null) {
            requestParams.setEndpoint(voiceKitConfig.getEndpoint());
        } else {
            LogUtil.warning(TAG, "sdkConfig is null");
            requestParams.setEndpoint(new Endpoint());
        }
        if (map != null) {
            if (!TextUtils.isEmpty(businessTag)) {
                map.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(map);
        }
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizer2 = getSpeechRecognizerImpl(requestParams);
        if (speechRecognizer2 != null) {
            speechRecognizer2.start(this.request, this.listener);
            // auto_type 1 means the wrapper records the audio itself; with 0 the caller must
            // supply it through write().
            if (this.type == 1) {
                autoWrite();
                return;
            }
            return;
        }
        LogUtil.error(TAG, "SpeechRecognizer released");
    }

    /**
     * The flag is cleared before the recorder is stopped, so the loop's condition fails on its
     * next check. Nulling audioRecord also breaks the loop's identity check. The thread is not
     * joined.
     */
    private void stopRecording() {
        this.isRecording = false;
        AudioRecord audioRecord2 = this.audioRecord;
        if (audioRecord2 != null) {
            audioRecord2.stop();
            this.audioRecord.release();
            this.audioRecord = null;
            this.recordingThread = null;
        }
    }

    /**
     * Packs the request's language and translation fields into the Bundle that the engine's update
     * takes for SWITCHLANG.
     */
    private Bundle toGetUpdateParameters(SpeechRecognizerRequest speechRecognizerRequest) {
        Bundle bundle = new Bundle();
        String localLanguage = speechRecognizerRequest.getLocalLanguage();
        String remoteLanguage = speechRecognizerRequest.getRemoteLanguage();
        int translateMode = speechRecognizerRequest.getTranslateMode();
        String updateType = speechRecognizerRequest.getUpdateType();
        String businessId = speechRecognizerRequest.getBusinessId();
        bundle.putString("updateType", updateType);
        bundle.putString("localLanguage", localLanguage);
        bundle.putString("remoteLanguage", remoteLanguage);
        bundle.putInt("translateMode", translateMode);
        bundle.putString("businessId", businessId);
        return bundle;
    }

    /**
     * Recording is stopped before the engine is cancelled. The engine itself is kept, so a later
     * start reuses it.
     */
    @Override
    public void cancel() {
        stopRecording();
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizerEngine = this.speechRecognizer;
        if (speechRecognizerEngine != null) {
            speechRecognizerEngine.cancel();
        }
    }

    /**
     * Releases the engine only; microphone capture is left to stop or cancel. The next start or
     * delete builds a new engine from the current createEngineType.
     */
    @Override
    public void close() {
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizerEngine = this.speechRecognizer;
        if (speechRecognizerEngine != null) {
            speechRecognizerEngine.close();
        }
        this.speechRecognizer = null;
    }

    @Override
    public boolean isRunning() {
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizerEngine = this.speechRecognizer;
        if (speechRecognizerEngine == null) {
            return false;
        }
        return speechRecognizerEngine.isRunning();
    }

    /**
     * The on-device strategy needs no token, so a failure there is only logged; other strategies
     * report code 3 to the listener.
     */
    @Override
    public void onAuthFailed(Exception exc) {
        if (this.execStrategy == 0) {
            LogUtil.info(TAG, "execStrategy device, auth failed");
        } else {
            onAuthError(String.format(Locale.ROOT, "request token error: %s", exc.getMessage()));
        }
    }

    @Override
    public void onAuthSuccessed(Map<String, String> map) {
        startRecognize(map);
    }

    @Override
    public void start(SpeechRecognizerRequest speechRecognizerRequest, Bundle bundle, EventListener<SpeechRecognizerResult> eventListener) {
        LogUtil.info(TAG, "ASR start, execStrategy: " + this.execStrategy);
        if (speechRecognizerRequest == null || eventListener == null || bundle == null) {
            LogUtil.error(TAG, "start error,parameter illegal");
            throw null;
        }
        this.request = speechRecognizerRequest;
        this.request.setEngineType(this.asrMode);
        this.listener = eventListener;
        this.asrLanguage = getAsrLanguage(speechRecognizerRequest);
        this.type = bundle.getInt("auto_type", 0);
        this.businessTag = bundle.getString("businessTag", "");
        // A non-empty updateType skips engine resolution and keeps the current createEngineType
        // and execStrategy; update() relies on this after setting createEngineType itself.
        if ("".equals(this.request.getUpdateType())) {
            LogUtil.info(TAG, "start, not update, need parseCreateEngineType");
            if (!parseCreateEngineType()) {
                return;
            }
        }
        // Only the cloud strategy waits for authentication; strategies 0 and 2 (2 only when
        // resolution was skipped) start at once without headers.
        int i = this.execStrategy;
        if (i != 1) {
            startRecognize(null);
        } else {
            authAsync();
        }
    }

    /**
     * Recording is stopped before the engine, so the engine gets no further microphone chunks
     * after its stop.
     */
    @Override
    public void stop() {
        stopRecording();
        com.hihonor.intelligent.asr.interfaces.SpeechRecognizer baseSpeechRecognizer = this.speechRecognizer;
        if (baseSpeechRecognizer != null) {
            baseSpeechRecognizer.stop();
        }
    }

    /**
     * Switches between recognition and translation without a new wrapper. For example, REC2TRANS
     * on an "asr" wrapper destroys the engine, sets both fields to translate and re-enters start.
     * Because updateType is non-empty, start skips resolution, and with execStrategy 0
     * getSpeechRecognizerImpl builds the offline translation engine. Cloud modes are refused with
     * error 2.
     */
    @Override
    public void update(SpeechRecognizerRequest speechRecognizerRequest) {
        LogUtil.info(TAG, "update called");
        String parseCurUseEngineModeType = parseCurUseEngineModeType();
        String str = "";
        if ("".equals(parseCurUseEngineModeType)) {
            this.listener.onError(2, "cur useEnginetype is wrong, not update");
            return;
        }
        String updateType = speechRecognizerRequest.getUpdateType();
        LogUtil.info(TAG, "updateType = " + updateType);
        if ("REC2TRANS".equals(updateType)) {
            switch (parseCurUseEngineModeType) {
                case "translate_trans":
                    LogUtil.info(TAG, "not update, updateType = " + updateType + " , curUseEngineModeType = " + parseCurUseEngineModeType);
                    break;
                case "cloud_asr":
                    this.listener.onError(2, "not support cloud update");
                    break;
                case "asr":
                    destroyEndAsrEngine();
                    this.createEngineType = "translate";
                    this.asrMode = "translate";
                    speechRecognizerRequest.setEngineType("translate");
                    if (this.listener != null) {
                        start(speechRecognizerRequest, new Bundle(), this.listener);
                    } else {
                        this.listener.onError(2, "listener is null");
                    }
                    str = "translate_trans";
                    break;
                // The translate engine is already running, so it is cancelled and restarted in
                // translate mode instead of being rebuilt.
                case "translate_rec":
                    this.asrMode = "translate";
                    speechRecognizerRequest.setEngineType("translate");
                    speechRecognizer.cancel();
                    speechRecognizer.start(speechRecognizerRequest, this.listener);
                    str = "translate_trans";
                    break;
                default:
                    break;
            }
        } else if ("TRANS2REC".equals(updateType)) {
            switch (parseCurUseEngineModeType) {
                // The field is not cleared, so start reuses the same translate engine, which the
                // wrapper's labels then treat as "translate_rec".
                case "translate_trans":
                    this.asrMode = "common";
                    speechRecognizerRequest.setEngineType("common");
                    speechRecognizer.cancel();
                    start(speechRecognizerRequest, new Bundle(), this.listener);
                    str = "translate_rec";
                    break;
                case "cloud_asr":
                    this.listener.onError(2, "not support cloud update");
                    break;
                case "asr":
                    this.listener.onError(2, "wrong updateType, updateType = " + updateType + " , curUseEngineModeType = " + parseCurUseEngineModeType);
                    break;
                case "translate_rec":
                    LogUtil.error(TAG, "not update, updateType = " + updateType + " , curUseEngineModeType = " + parseCurUseEngineModeType);
                    str = "translate_rec";
                    break;
                default:
                    break;
            }
        } else if ("SWITCHLANG".equals(updateType)) {
            // Language switches only apply to the translation engine modes; they go to the running
            // engine's update without a restart.
            switch (parseCurUseEngineModeType) {
                case "translate_trans":
                case "translate_rec":
                    speechRecognizer.update(toGetUpdateParameters(speechRecognizerRequest));
                    break;
                case "cloud_asr":
                    this.listener.onError(2, "not support cloud update");
                    break;
                case "asr":
                    this.listener.onError(2, "wrong updateType, updateType = " + updateType + " , curUseEngineModeType = " + parseCurUseEngineModeType);
                    break;
                default:
                    break;
            }
        } else {
            this.listener.onError(2, "wrong updateType," + updateType);
        }
        // str stays empty for branches that do not change the mode, so the log then ends in "to ".
        LogUtil.info(TAG, "update from " + parseCurUseEngineModeType + " to " + str);
    }

    @Override
    public void write(byte[] bArr) {
        // Only the caller-fed mode (type 0) accepts audio here; with microphone capture, the
        // chunks come from readAudioLoop instead.
        if (this.type == 0) {
            com.hihonor.intelligent.asr.interfaces.SpeechRecognizer baseSpeechRecognizer = this.speechRecognizer;
            if (baseSpeechRecognizer != null) {
                baseSpeechRecognizer.write(bArr);
                return;
            }
            EventListener<SpeechRecognizerResult> eventListener = this.listener;
            if (eventListener == null) {
                LogUtil.error(TAG, "write error,listener is null");
                return;
            } else {
                // No engine exists yet or it has been closed, so the data is dropped and error 2
                // is reported.
                eventListener.onError(2, "speech recognizer is null");
                return;
            }
        }
        LogUtil.error(TAG, "current mode not allow the method to be executed :" + this.type);
    }
}
