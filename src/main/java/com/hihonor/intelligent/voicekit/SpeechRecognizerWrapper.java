/*
 * Runs cloud speech recognition for a caller. start stores the request, listener, mode
 * ("auto_type") and business tag, then calls authAsync; onAuthSuccessed builds a
 * SpeechRecognizerImpl from the returned headers and starts it. In mode 0 the caller pushes audio
 * through write, while in mode 1 autoWrite records 16 kHz mono 16-bit PCM on a background thread
 * and forwards each chunk. stop, cancel and close all end local recording before acting on the
 * recognizer. delete is separate: it runs its own PKI authentication and sends a delete request
 * through a fresh SpeechRecognizerImpl.
 */
package com.hihonor.intelligent.voicekit;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.asr.impl.SpeechRecognizerImpl;
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechRecognizer;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class SpeechRecognizerWrapper extends RequestWrapper implements SpeechRecognizer {

    private static final String TAG = "SpeechRecognizerWrapper";

    private static final String X_TOKEN = "x-token";

    private static final String BEARER = "Bearer ";

    private static final int SAMPLE_RATE_HZ = 16000;

    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.DEFAULT;

    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Null until authentication succeeds and again after close; volatile because the recording
     * thread reads it while caller threads replace or clear it.
     */
    private volatile com.hihonor.intelligent.asr.interfaces.SpeechRecognizer speechRecognizer;

    private VoiceKitConfig sdkConfig;

    /**
     * Mode from "auto_type": 0 means the caller writes audio, 1 means the microphone is recorded
     * after authentication; other values allow neither.
     */
    private int type;

    private String businessTag;

    private SpeechRecognizerRequest request;

    private EventListener<SpeechRecognizerResult> listener;

    private SpeechRecognizerImpl speechRecognizerImpl;

    private AudioRecord audioRecord;

    /**
     * Set by autoWrite from getMinBufferSize and used for both the recorder buffer and the size of
     * each read in writeAudioLoop.
     */
    private int mBufferSizeInBytes;

    /**
     * Volatile so the loop on the recording thread sees the false written by stopRecording and
     * exits.
     */
    private volatile boolean isRecording = false;

    private Thread recordingThread;

    public SpeechRecognizerWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public void cancel() {
        // stopRecording joins the recording thread, so no chunk can reach the recognizer after it
        // is cancelled.
        stopRecording();
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    @Override
    public void close() {
        stopRecording();
        if (speechRecognizer != null) {
            speechRecognizer.close();
            // Clearing the field makes isRunning return false and makes write report error 2 until
            // a new start authenticates.
            speechRecognizer = null;
        }
    }

    @Override
    public void delete(Bundle config, EventListener<ExecuteResult> listener) {
        // Null arguments are rejected before any authentication request is made.
        if (listener == null || config == null) {
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw new NullPointerException();
        }
        // The id and tag are kept in locals captured by the auth callback, so a second delete or
        // a start before it runs cannot change what this delete sends.
        final String deleteId = config.getString("id", null);
        final String deleteTag = config.getString("businessTag", "");
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), data -> {
            if (data.getCode() == 0) {
                Map<String, String> requestHeaders = data.getRequestHeaders();
                // The access token goes into the x-token header with the "Bearer " prefix; a token
                // "abc" is sent as "Bearer abc".
                requestHeaders.put(X_TOKEN, BEARER + data.getAccessToken());
                RequestParams requestParams = new RequestParams();
                requestParams.setEndpoint(sdkConfig.getEndpoint());
                if (!TextUtils.isEmpty(deleteTag)) {
                    requestHeaders.put("x-business-tag", deleteTag);
                }
                requestParams.setHeaders(requestHeaders);
                // This writes speechRecognizerImpl, not speechRecognizer, so a running recognition
                // session is not replaced by a delete.
                speechRecognizerImpl = new SpeechRecognizerImpl(requestParams);
                speechRecognizerImpl.delete(deleteId, new EventListener<ExecuteResult>() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        LogUtil.error(TAG, String.format(Locale.ROOT, "error code: %s , %s", errorCode, errorInfo));
                        listener.onError(errorCode, errorInfo);
                    }

                    @Override
                    public void onEvent(ExecuteResult data) {
                        listener.onEvent(data);
                    }
                });
            } else {
                onAuthError(data, listener);
            }
        });
    }

    /**
     * Auth failures reach the listener as error code 3, with the server description after "request
     * token error: ".
     */
    private void onAuthError(IntelligentAccessAuthResp data, EventListener eventListener) {
        String desc = String.format(Locale.ROOT, "request token error: %s", data.getDesc());
        LogUtil.error(TAG, desc);
        eventListener.onError(3, desc);
    }

    @Override
    public boolean isRunning() {
        if (speechRecognizer == null) {
            return false;
        }
        return speechRecognizer.isRunning();
    }

    @Override
    public void start(SpeechRecognizerRequest request, Bundle config, EventListener<SpeechRecognizerResult> listener) {
        LogUtil.info(TAG, "ASR start");
        if (request == null || listener == null || config == null) {
            LogUtil.error(TAG, "start error,parameter illegal");
            throw new NullPointerException();
        }
        this.request = request;
        this.listener = listener;
        // A missing "auto_type" falls back to 0, the mode where the caller writes audio.
        this.type = config.getInt("auto_type", 0);
        this.businessTag = config.getString("businessTag", "");
        // Returns at once; the recognizer is created later in onAuthSuccessed, or onAuthFailed
        // reports the error.
        authAsync();
    }

    @Override
    public void stop() {
        stopRecording();
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
    }

    @Override
    public void update(SpeechRecognizerRequest request) {
        // Does nothing apart from logging; the request passed in is ignored.
        LogUtil.info(TAG, "ASR update, not implemented.");
    }

    @Override
    public void write(byte[] data) {
        // only the default mode accepts audio written by the caller
        if (type == 0) {
            if (speechRecognizer != null) {
                speechRecognizer.write(data);
            } else {
                if (listener == null) {
                    LogUtil.error(TAG, "write error,listener is null");
                    return;
                }
                // Reached when write comes before authentication finishes or after close; the
                // caller gets error code 2 and the data is dropped.
                listener.onError(2, "speech recognizer is null");
            }
        } else {
            LogUtil.error(TAG, "current mode not allow the method to be executed :" + type);
        }
    }

    @Override
    public void onAuthFailed(Exception e) {
        String desc = String.format(Locale.ROOT, "request token error: %s", e.getMessage());
        LogUtil.error(TAG, desc);
        // Reports code 3 to the listener that start stored.
        listener.onError(3, e.getMessage());
    }

    @Override
    public void onAuthSuccessed(Map<String, String> data) {
        LogUtil.info(TAG, "ASR auth success");
        RequestParams requestParams = new RequestParams();
        // Without a config the request goes to a default-constructed Endpoint.
        if (sdkConfig != null) {
            requestParams.setEndpoint(sdkConfig.getEndpoint());
        } else {
            LogUtil.warning(TAG, "sdkConfig is null");
            requestParams.setEndpoint(new Endpoint());
        }
        if (!TextUtils.isEmpty(businessTag)) {
            data.put("x-business-tag", businessTag);
        }
        requestParams.setHeaders(data);
        // A new recognizer is built on every successful authentication, so each start gets its own
        // session.
        speechRecognizer = new SpeechRecognizerImpl(requestParams);
        speechRecognizer.start(request, listener);
        // auto mode records from the microphone itself
        if (type == 1) {
            // Recording begins only after speechRecognizer is assigned, because writeAudioLoop
            // writes into it without a null check.
            autoWrite();
        }
    }

    public void autoWrite() {
        // Ends any earlier recording first, so only one recorder and one loop thread exist at a
        // time.
        stopRecording();
        isRecording = true;
        // At 16000 Hz, mono, 16-bit, audio arrives at 32000 bytes per second; the minimum buffer
        // size is chosen by the device.
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, mBufferSizeInBytes);
        audioRecord.startRecording();
        LogUtil.info(TAG, "start audio record");
        recordingThread = new Thread(() -> writeAudioLoop());
        recordingThread.start();
    }

    private void stopRecording() {
        // Clearing the flag first lets the recording loop end after its current read. The thread
        // is joined before the recorder is released.
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            // A thread cannot join itself, so the join is skipped when stopRecording runs on the
            // recording thread.
            if (recordingThread != null && recordingThread != Thread.currentThread()) {
                try {
                    recordingThread.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which catching InterruptedException clears; the
                    // recorder is still released afterward.
                    Thread.currentThread().interrupt();
                }
            }
            audioRecord.release();
            audioRecord = null;
            // The thread has finished by now, so only the reference is left to drop.
            recordingThread = null;
        }
    }

    private void writeAudioLoop() {
        // The buffer is reused for every read; copyOf gives each write its own array, so the next
        // read cannot overwrite data already passed on.
        byte[] audioData = new byte[mBufferSizeInBytes];
        while (isRecording) {
            int readSize = audioRecord.read(audioData, 0, mBufferSizeInBytes);
            // Only the bytes actually read are passed on; errors and empty reads send nothing.
            if (readSize > 0) {
                speechRecognizer.write(Arrays.copyOf(audioData, readSize));
                LogUtil.debug(TAG, "write audio data->" + readSize);
            }
        }
    }
}
