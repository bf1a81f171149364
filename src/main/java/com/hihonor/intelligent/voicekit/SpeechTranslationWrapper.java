/*
 * Runs a streaming speech-translation session against a cloud service, and separately fetches the
 * supported languages, each after authentication. start stores the request, listener, business tag
 * and "auto_type" mode, then calls authAsync. onAuthSuccessed builds a SpeechTranslationImpl and
 * starts the session. In mode 1 it also opens the microphone and starts a background thread that
 * pushes recorded PCM into the session; in mode 0 the caller supplies audio through write. stop
 * ends recording and the session. getSupportLanguage uses its own PKI auth and its handler
 * replaces the same speechTranslation field.
 */
package com.hihonor.intelligent.voicekit;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechTranslation;
import com.hihonor.intelligent.translate.impl.SpeechTranslationImpl;
import com.hihonor.intelligent.translate.request.SpeechTranslateRequest;
import com.hihonor.intelligent.translate.result.SpeechTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * 翻译接口
 *
 */
public class SpeechTranslationWrapper extends RequestWrapper implements SpeechTranslation {
    private static final String TAG = "SpeechTranslationWrapper";

    private static final String BEARER = "Bearer ";

    private static final String X_TOKEN = "x-token";

    private static final int AUDIO_SOURCE = 0;

    /** hz. */
    private static final int SAMPLE_RATE_HZ = 16000;

    /** it is mono. */
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    /**
     * AudioFormat.ENCODING_PCM_16BIT: 16bits per sample it is 2 bytes. <br/>
     * AudioFormat.ENCODING_PCM_8BIT: 8bit per sample it is 1 byte.
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;

    /**
     * Set by autoWrite from AudioRecord.getMinBufferSize; used both as the recorder's buffer size
     * and as the size of each read.
     */
    private int mBufferSizeInBytes;

    private Thread recordingThread;

    /**
     * Written by start and stop on the caller's thread and read by the recording thread, so
     * volatile makes the stop visible to the loop.
     */
    private volatile boolean isRecording = false;

    private SpeechTranslationImpl speechTranslation;

    private SpeechTranslateRequest request;

    private EventListener<SpeechTranslateResult> listener;

    private String businessTag;

    /**
     * Input mode from "auto_type": 0 means the caller pushes audio through write, 1 means audio is
     * recorded from the microphone.
     */
    private int type;

    private VoiceKitConfig sdkConfig;

    public SpeechTranslationWrapper(VoiceKitConfig config) {
        this.sdkConfig = config;
    }

    private void autoWriteLoop() {
        // The recorder is copied to a local so that stop nulling the field does not affect the
        // loop. The loop ends when isRecording is cleared, after the read that is in progress.
        byte[] buffer = new byte[mBufferSizeInBytes];
        AudioRecord recorder = audioRecord;
        while (isRecording && recorder != null) {
            // Blocks until the recorder fills the buffer. Negative error codes are skipped.
            int size = recorder.read(buffer, 0, mBufferSizeInBytes);
            if (size > 0) {
                // Only the bytes filled by this read are sent.
                speechTranslation.write(Arrays.copyOf(buffer, size));
                LogUtil.debug(TAG, "write audio data->" + size);
            }
        }
    }

    public void autoWrite() {
        // The flag is set before the thread starts; otherwise the loop would see false and exit at
        // once.
        isRecording = true;
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ,
                CHANNEL_CONFIG,
                AUDIO_FORMAT);

        audioRecord =
                new AudioRecord(AUDIO_SOURCE,
                        SAMPLE_RATE_HZ,
                        CHANNEL_CONFIG,
                        AUDIO_FORMAT,
                        mBufferSizeInBytes);

        audioRecord.startRecording();
        LogUtil.info(TAG, "start audio record");
        // start a thread to write audio data into buffer
        recordingThread = new Thread(this::autoWriteLoop);
        recordingThread.start();
    }

    public static void getSupportLanguageAfterAuth(
            SpeechTranslationWrapper speechTranslationWrapper,
            EventListener listener,
            IntelligentAccessAuthResp authResp) {
        speechTranslationWrapper.getSupportLanguageImpl(listener, authResp);
    }

    /**
     * Code 0 means success. This replaces the speechTranslation field, so it should not run while
     * a translation session started by start is still using that field.
     */
    private void getSupportLanguageImpl(EventListener listener, IntelligentAccessAuthResp authResp) {
        if (authResp.getCode() == 0) {
            Map<String, String> httpHeader = authResp.getRequestHeaders();
            httpHeader.put(X_TOKEN, BEARER + authResp.getAccessToken());

            // 生成RequestParams
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());
            requestParams.setHeaders(httpHeader);
            speechTranslation = new SpeechTranslationImpl(requestParams);
            EventListener<SupportLanguageResult> supportLanguageResultEventListener =
                    new EventListener<SupportLanguageResult>() {
                        @Override
                        public void onEvent(SupportLanguageResult event) {
                            listener.onEvent(event);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LogUtil.error(TAG,
                                    String.format(Locale.ROOT, "error code: %s , %s", code, msg));
                            listener.onError(code, msg);
                        }
                    };
            speechTranslation.getSupportLanguage("VOICE",
                    supportLanguageResultEventListener);
        } else {
            onAuthError(authResp, listener);
        }
    }

    private void onAuthError(IntelligentAccessAuthResp authResp, EventListener listener) {
        // Reports code 3 with the response description.
        String errorMsg = String.format(Locale.ROOT, "request token error: %s", authResp.getDesc());
        LogUtil.error(TAG, errorMsg);
        listener.onError(3, errorMsg);
    }

    @Override
    public void getSupportLanguage(EventListener<SupportLanguageResult> listener) {
        if (listener == null) {
            LogUtil.error(TAG, "getSupportLanguage error,parameter illegal");
            throw new NullPointerException();
        }
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new MultiCallbackDispatcher(17, this, listener));
    }

    @Override
    public void onAuthFailed(Exception ex) {
        LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", ex.getMessage()));
        listener.onError(3, ex.getMessage());
    }

    @Override
    public void onAuthSuccessed(Map<String, String> headers) {
        LogUtil.info(TAG, "SpeechTranslation auth success");
        // 生成RequestParams
        RequestParams requestParams = new RequestParams();
        requestParams.setEndpoint(sdkConfig.getEndpoint());
        if (!TextUtils.isEmpty(businessTag)) {
            headers.put("x-business-tag", businessTag);
        }
        requestParams.setHeaders(headers);
        speechTranslation = new SpeechTranslationImpl(requestParams);
        speechTranslation.start(request, listener);
        // 翻译类型为本地作为输入源的情况下需要进行启动录音和启动自动写入音频数据
        if (type == 1) {
            autoWrite();
        }
    }

    @Override
    public void start(SpeechTranslateRequest request, Bundle extraParameters,
                      EventListener<SpeechTranslateResult> listener) {
        if (request == null || listener == null || extraParameters == null) {
            LogUtil.error(TAG, "start error,parameter illegal");
            throw new NullPointerException();
        }
        businessTag = extraParameters.getString("businessTag", "");
        this.request = request;
        this.listener = listener;
        this.type = extraParameters.getInt("auto_type", 0);
        authAsync();
    }

    @Override
    public void stop() {
        isRecording = false;
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            recordingThread = null;
        }

        if (speechTranslation != null) {
            speechTranslation.stop();
        }
    }

    @Override
    public void write(byte[] chunk) {
        if (this.type == 0) {
            if (speechTranslation != null) {
                speechTranslation.write(chunk);
            } else {
                LogUtil.error(TAG, "write error, speechTranslation is null");
            }
        } else {
            LogUtil.error(TAG, "current mode not allow the method to be executed ");
        }
    }

}
