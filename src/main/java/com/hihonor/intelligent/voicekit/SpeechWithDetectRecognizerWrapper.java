/*
 * Runs speech recognition with detection, fed with audio either by the caller or by the
 * microphone. start stores the request, listener, mode and business tag, then calls the inherited
 * authAsync. onAuthSuccessed builds the request parameters from the auth headers, creates and
 * starts the recognizer, and in mode 1 begins microphone capture on a background thread.
 * stopRecording ends that capture, waits for the thread and releases the recorder before stop or
 * close reach the recognizer. delete runs apart from this flow: it authenticates by PKI itself and
 * removes data by id.
 */
package com.hihonor.intelligent.voicekit;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.asr.impl.SpeechWithDetectRecognizerImpl;
import com.hihonor.intelligent.asr.request.SpeechWithDetectRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechWithDetectRecognizerResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechWithDetectRecognizer;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class SpeechWithDetectRecognizerWrapper extends RequestWrapper implements
    SpeechWithDetectRecognizer {

    /**
     * 16 kHz mono 16-bit PCM, so one second of captured audio is 16000 samples × 2 bytes = 32000
     * bytes.
     */
    private static final int SAMPLE_RATE_HZ = 16000;

    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.DEFAULT;

    private static final String X_TOKEN = "x-token";

    private static final String BEARER = "Bearer ";

    private static final String TAG = SpeechWithDetectRecognizerWrapper.class.getSimpleName();

    /**
     * Set in autoWrite from getMinBufferSize and used both as the recorder's buffer size and as
     * the size of each read in runAutoWrite.
     */
    private int mBufferSizeInBytes;

    /**
     * Taken from the bundle's "auto_type", default 0: 0 means the caller pushes audio through
     * write, 1 means autoWrite captures it after auth. Any other value starts neither, and write
     * only logs an error.
     */
    private int type;

    private AudioRecord audioRecord;

    private VoiceKitConfig sdkConfig;

    private String businessTag;

    private SpeechWithDetectRecognizerImpl speechRecognizerImpl;

    /**
     * Volatile because it is set in onAuthSuccessed and read from the recording thread and from
     * callers of write, stop, close and isRunning.
     */
    private volatile com.hihonor.intelligent.asr.interfaces.SpeechWithDetectRecognizer speechRecognizer;

    /**
     * Volatile so the loop on recordingThread sees the false written by stopRecording on another
     * thread.
     */
    private volatile boolean isRecording = false;

    private Thread recordingThread;

    private SpeechWithDetectRecognizerRequest request;

    private EventListener<SpeechWithDetectRecognizerResult> listener;

    public SpeechWithDetectRecognizerWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * Runs on recordingThread until stop() clears isRecording. Only the bytes actually read are
     * written.
     */
    private void runAutoWrite() {
        // One buffer is reused for every read instead of allocating per read.
        byte[] audioData = new byte[mBufferSizeInBytes];
        while (isRecording) {
            int readSize = audioRecord.read(audioData, 0, mBufferSizeInBytes);
            // A read that returns an error code or no data is skipped and the loop retries at once.
            if (readSize <= 0) {
                continue;
            }
            // A full read passes the buffer itself; a short one is trimmed, e.g. a 640-byte read
            // into a larger buffer sends a 640-byte copy, so stale bytes from an earlier read are
            // never sent.
            speechRecognizer.write(readSize == audioData.length ? audioData
                : Arrays.copyOf(audioData, readSize));
            LogUtil.debug(TAG, "write audio data->" + readSize);
        }
    }

    /**
     * Reports auth failure as error code 3, the same code onAuthFailed uses.
     */
    private void onAuthError(IntelligentAccessAuthResp resp, EventListener listener) {
        String msg = String.format(Locale.ROOT, "request token error: %s", resp.getDesc());
        LogUtil.error(TAG, msg);
        listener.onError(3, msg);
    }

    @Override
    public void close() {
        // Recording stops first so the capture thread no longer writes once the recognizer closes.
        stopRecording();
        if (speechRecognizer != null) {
            speechRecognizer.close();
        }
    }

    @Override
    public void delete(Bundle bundle, EventListener<ExecuteResult> eventListener) {
        if (eventListener == null || bundle == null) {
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw new NullPointerException();
        }
        // The id and tag are kept in locals captured by the auth callback.
        final String deleteId = bundle.getString("id", null);
        // An empty tag, the default, leaves the x-business-tag header out.
        final String deleteTag = bundle.getString("businessTag", "");
        AuthUtil.authAsyncByPki(
            VoiceKitContext.getInstance().getContext(), (IntelligentAccessAuthResp resp) -> {
                if (resp.getCode() == 0) {
                    Map<String, String> headers = resp.getRequestHeaders();
                    // The access token is added as a bearer x-token header next to the headers the
                    // auth response already carries.
                    headers.put(X_TOKEN, BEARER + resp.getAccessToken());
                    RequestParams params = new RequestParams();
                    params.setEndpoint(sdkConfig.getEndpoint());
                    if (!TextUtils.isEmpty(deleteTag)) {
                        headers.put("x-business-tag", deleteTag);
                    }
                    params.setHeaders(headers);
                    // Delete gets its own instance in speechRecognizerImpl, apart from
                    // speechRecognizer, so a running recognition is left alone.
                    speechRecognizerImpl = new SpeechWithDetectRecognizerImpl(params);
                    speechRecognizerImpl.delete(deleteId, new EventListener<ExecuteResult>() {
                        @Override
                        public void onEvent(ExecuteResult result) {
                            eventListener.onEvent(result);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            LogUtil.error(TAG, String.format(Locale.ROOT,
                                "error code: %s , %s", errorCode, message));
                            eventListener.onError(errorCode, message);
                        }
                    });
                } else {
                    onAuthError(resp, eventListener);
                }
            });
    }

    @Override
    public boolean isRunning() {
        // False until a start call has passed auth and created the recognizer.
        if (speechRecognizer == null) {
            return false;
        }
        return speechRecognizer.isRunning();
    }

    @Override
    public void onAuthFailed(Exception e) {
        LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", e.getMessage()));
        // Goes to the listener of the most recent start call.
        listener.onError(3, e.getMessage());
    }

    @Override
    public void onAuthSuccessed(Map<String, String> headers) {
        LogUtil.info(TAG, "ASR auth success");
        RequestParams params = new RequestParams();
        params.setEndpoint(sdkConfig.getEndpoint());
        if (!TextUtils.isEmpty(businessTag)) {
            headers.put("x-business-tag", businessTag);
        }
        params.setHeaders(headers);
        // Each successful auth replaces any earlier recognizer with a new one.
        speechRecognizer = new SpeechWithDetectRecognizerImpl(params);
        speechRecognizer.start(request, listener);
        // Microphone capture begins only after start has been sent, so no audio is written to an
        // unstarted recognizer.
        if (type == 1) {
            autoWrite();
        }
    }

    @Override
    public void start(SpeechWithDetectRecognizerRequest request, Bundle bundle,
        EventListener<SpeechWithDetectRecognizerResult> listener) {
        LogUtil.info(TAG, "ASR start");
        if (request == null || listener == null || bundle == null) {
            LogUtil.error(TAG, "start error,parameter illegal");
            throw new NullPointerException();
        }
        this.request = request;
        this.listener = listener;
        type = bundle.getInt("auto_type", 0);
        businessTag = bundle.getString("businessTag", "");
        authAsync();
    }

    @Override
    public void stop() {
        stopRecording();
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
    }

    private void stopRecording() {
        // Clearing the flag ends the read loop; the thread is joined before the recorder is
        // released, so no read runs against the released recorder.
        isRecording = false;
        Thread thread = recordingThread;
        // Joining from the recording thread itself would wait on itself forever, so the join is
        // skipped in that case.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the recorder is still released below.
                Thread.currentThread().interrupt();
            }
        }
        recordingThread = null;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void write(byte[] data) {
        if (type == 0) {
            if (speechRecognizer != null) {
                speechRecognizer.write(data);
                return;
            }
            if (listener == null) {
                LogUtil.error(TAG, "write error,listener is null");
                return;
            }
            // Error code 2 covers a write that arrives before onAuthSuccessed has created the
            // recognizer.
            listener.onError(2, "speech recognizer is null");
        } else {
            LogUtil.error(TAG, "current mode not allow the method to be executed :" + type);
        }
    }

    /**
     * The flag is set before the thread starts so the loop's first check passes; if the recorder
     * fails to initialize, the flag is cleared and no thread is made.
     */
    public void autoWrite() {
        isRecording = true;
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, CHANNEL_CONFIG,
            AUDIO_FORMAT);
        audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE_HZ, CHANNEL_CONFIG, AUDIO_FORMAT,
            mBufferSizeInBytes);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            LogUtil.error(TAG, "audio record init failed");
            audioRecord.release();
            audioRecord = null;
            isRecording = false;
            return;
        }
        audioRecord.startRecording();
        LogUtil.info(TAG, "start audio record");
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runAutoWrite();
            }
        });
        recordingThread.start();
    }
}
