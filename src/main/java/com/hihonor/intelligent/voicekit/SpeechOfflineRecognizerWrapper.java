/*
 * Runs offline speech recognition in two flows that share one wrapper's state. start records the
 * audio length on the request and stores the request, task listener and business tag, then
 * authorizes through RequestWrapper; onAuthSuccessed creates the recognizer, starts it and stamps
 * the start time. write streams a local audio file to that recognizer in 8000-byte chunks on a
 * background thread, reporting upload progress, then stops it and sends an end event.
 * getLongAftResult authorizes separately and queries the result through another
 * SpeechOfflineRecognizerImpl with this wrapper as its listener, and onEvent and onError relay to
 * the caller, remapping some error codes. write needs start's authorization to have finished
 * first.
 */
package com.hihonor.intelligent.voicekit;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.asr.impl.SpeechOfflineRecognizerImpl;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerResult;
import com.hihonor.intelligent.asr.result.SpeechOfflineRecognizerTaskResult;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.entity.SpeechOfflineCommonResult;
import com.hihonor.intelligent.entity.SpeechOfflineRecognizerReq;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechOfflineRecognizer;
import com.hihonor.intelligent.util.AudioUtil;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.FileUtils;
import com.hihonor.intelligent.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeechOfflineRecognizerWrapper extends RequestWrapper
        implements SpeechOfflineRecognizer, EventListener<SpeechOfflineRecognizerResult> {

    private static final String TAG = "SpeechOfflineRecognizerWrapper";

    private static final String X_TOKEN = "x-token";

    private static final String BEARER = "Bearer ";

    /**
     * These codes are kept as strings and parsed to int whenever they are passed to onError.
     */
    private static final String UPLOAD_STREAM_END = "20001";

    private static final String UPLOAD_STREAM_DURATION = "20002";

    private static final String SPEECH_CAN_NOT_RECOGNIZE = "20000";

    private static final String UPLOAD_STREAM_ERROR = "20005";

    private static final String OFFLINE_ASR_RESULT_CONTENT_NONE = "20003";

    private static final String OFFLINE_ASR_RESULT_CONTENT_TRY_LATER = "20004";

    /**
     * Not a code this wrapper emits: onError searches incoming error messages for it as a
     * substring, as it does for OFFLINE_RESULT_TRY_LATER.
     */
    private static final String OFFLINE_ASR_RESULT = "101106104102";

    private static final String OFFLINE_RESULT_TRY_LATER = "101106104104";

    private static final int HUNDRED = 100;

    private static final int TEN = 10;

    private static final int FIVE = 5;

    /**
     * Milliseconds paused before every chunk, so an 80000-byte file (10 chunks) spends at least
     * 100 ms sleeping.
     */
    private static final int DEFAULT_SLEEP_TIME = 10;

    /**
     * Chunk size in bytes for each read of the audio file and each write to the recognizer.
     */
    private static final int DEFAULT_UPLOAD = 8000;

    /**
     * End-of-stream value returned by InputStream.read.
     */
    private static final int DEFAULT_FINAL = -1;

    /**
     * Set by start and handed to the recognizer once authorization succeeds.
     */
    private SpeechOfflineRecognizerReq request;

    /**
     * Task listener from start; close sets it to null, after which auth failures and a missing
     * recognizer are only logged.
     */
    private EventListener<SpeechOfflineRecognizerTaskResult> listener;

    /**
     * Volatile because the upload thread reads it while the auth callback and close may set it
     * from other threads.
     */
    private volatile com.hihonor.intelligent.asr.interfaces.SpeechOfflineRecognizer speechRecognizer;

    private VoiceKitConfig sdkConfig;

    /**
     * Set by getLongAftResult; receives the relayed result-query callbacks.
     */
    private EventListener<SpeechOfflineRecognizerResult> resultEventListener;

    /**
     * Used only for result queries, separate from speechRecognizer, which carries the audio
     * stream.
     */
    private SpeechOfflineRecognizerImpl speechOfflineRecognizerImpl;

    /**
     * Shared by both flows: the value set by the latest start or getLongAftResult is what the next
     * authorization callback sends.
     */
    private String businessTag;

    /**
     * Set when the recognizer starts; onEvent and onError measure elapsed time from it.
     */
    private long sendStreamStartTime;

    public SpeechOfflineRecognizerWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public void close() {
        // Acts only when a recognizer exists; afterwards isRunning returns false, and an upload
        // thread in progress finds both fields null and ends.
        if (speechRecognizer != null) {
            speechRecognizer.close();
            listener = null;
            speechRecognizer = null;
        }
    }


    /**
     * Get speech recognition result
     *
     * @param bundle bundle, its key including businessTag and conversationId,
     *               conversationId is ID of the query, if not set default to null
     * @param listener listener of recognition result
     */
    @Override
    public void getLongAftResult(
            Bundle bundle, EventListener<SpeechOfflineRecognizerResult> listener) {
        if (listener == null || bundle == null) {
            LogUtil.error(TAG, "getLongAftResult error,parameter illegal");
            throw new NullPointerException();
        }
        // Kept in a field because the query result arrives through onEvent and onError; a later
        // call replaces it.
        resultEventListener = listener;
        String conversationId = bundle.getString("conversationId", null);
        businessTag = bundle.getString("businessTag", "");
        // The listener is passed along only to report an authorization failure.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                resp -> getLongAftResultAfterAuth(conversationId, listener, resp));
    }

    @Override
    public boolean isRunning() {
        if (speechRecognizer == null) {
            return false;
        }
        return speechRecognizer.isRunning();
    }

    @Override
    public void onAuthFailed(Exception exception) {
        LogUtil.error(TAG, String.format(Locale.ROOT,
                "request token error: %s", exception.getMessage()));
        // A call after close, or before start, leaves this null, so the failure is only logged.
        if (listener == null) {
            LogUtil.error(TAG,"onAuthFailed,listener is null");
            return;
        }
        listener.onError(3, exception.getMessage());
    }

    @Override
    public void onAuthSuccessed(Map<String, String> requestHeaders) {
        LogUtil.info(TAG,"offline ASR auth success");
        RequestParams requestParams = new RequestParams();
        requestParams.setEndpoint(sdkConfig.getEndpoint());
        // The incoming headers already carry the token, source and target added by
        // RequestWrapper.onResult.
        if (!TextUtils.isEmpty(businessTag)) {
            requestHeaders.put("x-business-tag", businessTag);
        }
        requestParams.setHeaders(requestHeaders);
        // Assigning the field here is what lets a waiting upload thread begin sending chunks.
        speechRecognizer = new SpeechOfflineRecognizerImpl(requestParams);
        speechRecognizer.start(request, listener);
        // Taken after start returns, so elapsed times exclude recognizer setup.
        sendStreamStartTime = System.currentTimeMillis();
    }


    @Override
    public void onError(int code, String error) {
        LogUtil.info(TAG,"query failed, offline result error");
        SpeechOfflineRecognizerResult speechOfflineRecognizerResult = new SpeechOfflineRecognizerResult();
        speechOfflineRecognizerResult.setCode(String.valueOf(code));
        speechOfflineRecognizerResult.setMessage(error);
        long time = System.currentTimeMillis() - sendStreamStartTime;
        // Messages containing OFFLINE_ASR_RESULT skip the time-cost log.
        if (!error.contains(OFFLINE_ASR_RESULT)) {
            LogUtil.info(TAG, "time cost:" + time);
        }
        // A message containing OFFLINE_ASR_RESULT becomes 20003, and one containing
        // OFFLINE_RESULT_TRY_LATER becomes 20004 because that check runs last. Any other message
        // keeps its code, so code 500 with "timeout" stays 500, and the original code is still
        // logged and the message passes through unchanged.
        int errorCode = error.contains(OFFLINE_ASR_RESULT)
                ? Integer.parseInt(OFFLINE_ASR_RESULT_CONTENT_NONE) : code;
        if (error.contains(OFFLINE_RESULT_TRY_LATER)) {
            errorCode = Integer.parseInt(OFFLINE_ASR_RESULT_CONTENT_TRY_LATER);
        }
        LogUtil.error(TAG, String.format(Locale.ROOT, "error code: %s , %s", code, error));
        // Without a prior getLongAftResult the mapped error is dropped after logging.
        if (resultEventListener != null) {
            resultEventListener.onError(errorCode, error);
        }
    }

    @Override
    public void onEvent(SpeechOfflineRecognizerResult result) {
        if (resultEventListener == null) {
            LogUtil.error(TAG, "resultEventListener is null");
            return;
        }
        // The result is forwarded before the timing is computed; only code "0" logs the success
        // time.
        resultEventListener.onEvent(result);
        long searchTime = System.currentTimeMillis() - sendStreamStartTime;
        if (result.getCode().equals("0")) {
            LogUtil.info(TAG, "start doAction, success, time cost:" + searchTime);
        }
    }

    @Override
    public void start(SpeechOfflineRecognizerReq request, Bundle bundle,
                      EventListener<SpeechOfflineRecognizerTaskResult> listener) {
        LogUtil.info(TAG,"offline ASR start");
        if (request == null || listener == null) {
            LogUtil.error(TAG, "start error,parameter illegal");
            throw new NullPointerException();
        }
        // The URI is required because its file path is used to measure the duration.
        if (request.getAudioUri() == null) {
            LogUtil.error(TAG, "audio illegal");
            throw new NullPointerException();
        }
        String path = FileUtils.getUriPath(request.getAudioUri());
        // Measured from the file before upload so the request carries its audio length.
        int audioDuration = AudioUtil.getDuration(path);
        request.getAudioFormat().setAudioLength(audioDuration);
        this.request = request;
        this.listener = listener;
        // A missing businessTag defaults to empty, which sends no business tag header.
        businessTag = bundle.getString("businessTag", "");
        // Returns at once; the recognizer is created later in onAuthSuccessed.
        authAsync();
    }

    @Override
    public void write(Uri soundSourceUri, EventListener<ExecuteResult> listener) {
        // Returns without notifying anyone when either argument is missing.
        if ((soundSourceUri == null) || listener == null) {
            Log.e(TAG, "uri is empty or eventListener is null");
            return;
        }
        Log.d(TAG, "offline ASR write bytes start");
        File file = FileUtils.uriToFile(soundSourceUri);
        // An unresolvable URI is reported as an upload error and stops any recognizer already
        // streaming.
        if (file == null) {
            Log.e(TAG, "file is empty");
            Optional.ofNullable(listener).ifPresent(
                    (stopListener) ->
                            stopListener.onError(Integer.parseInt(UPLOAD_STREAM_ERROR),
                                    "file is empty"));
            stop();
            return;
        }
        // Returns immediately; the upload runs on its own thread.
        doSendBytes(file, listener);
    }

    private void doSendBytes(File file, EventListener<ExecuteResult> listener) {
        // Start of the whole upload, used for the cost log once the file is done.
        long currentTimes = System.currentTimeMillis();
        // The 8000-byte buffer is shared by every read, and write is given the same array for each
        // full chunk; a shorter last chunk is passed as a copy of only the bytes read.
        byte[] buffer = new byte[DEFAULT_UPLOAD];
        long fileSize = file.length();
        Log.i(TAG, "fileSize：" + fileSize);
        // A mutable holder is needed because a lambda cannot assign captured locals; the count
        // only feeds the final log.
        AtomicInteger sendCount = new AtomicInteger();
        // Each write call starts a new thread, and the calling thread does not wait for it.
        new Thread(
                () -> {
                    int alreadySend = 0;
                    int percent = 0;
                    int read;
                    try (InputStream fileInputStream = new FileInputStream(file)) {
                        while ((read = fileInputStream.read(buffer)) != DEFAULT_FINAL) {
                            // Pauses before each chunk, including the first.
                            sleep();
                            alreadySend += read;
                            // unexpected null, should the program exit, or allow to speechRecognizer created
                            if (speechRecognizer == null) {
                                EventListener<SpeechOfflineRecognizerTaskResult> taskListener = this.listener;
                                if (taskListener == null) {
                                    LogUtil.error(TAG, "write error,listener is null");
                                    return;
                                }
                                // The loop continues after this report; the chunk is sent only if
                                // a recognizer is assigned before the re-read below.
                                taskListener.onError(Integer.parseInt(SPEECH_CAN_NOT_RECOGNIZE),
                                        "speech recognizer is null");
                            }
                            // some chance speechRecognizer maybe null here, or just created due to concurrence
                            com.hihonor.intelligent.asr.interfaces.SpeechOfflineRecognizer recognizer =
                                    speechRecognizer;
                            if (recognizer != null) {
                                if (recognizer.isRunning()) {
                                    // Progress is updated before the chunk is written, from the
                                    // total read so far.
                                    percent = updateProgress(fileSize, alreadySend, listener, percent);
                                    sendCount.getAndIncrement();
                                    recognizer.write(read == buffer.length ? buffer : Arrays.copyOf(buffer, read));
                                } else {
                                    // A recognizer that is no longer running ends the upload with
                                    // 20005; no stop call or end event follows.
                                    listener.onError(Integer.parseInt(UPLOAD_STREAM_ERROR),
                                            "socket close");
                                    return;
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Read failures report 20005 and stop the recognizer; the end event is not
                        // sent.
                        Log.d(TAG, "error fileToBytes : " + e.getMessage());
                        Optional.ofNullable(listener).ifPresent(
                                (stopListener) ->
                                        stopListener.onError(Integer.parseInt(UPLOAD_STREAM_ERROR),
                                                "upload stream error"));
                        stop();
                        return;
                    }
                    Log.i(TAG, "start stop in send count times bytes :" + sendCount.get());
                    // Reaching end of file stops the recognizer first, then the listener gets code
                    // 20001.
                    stop();
                    long cost = System.currentTimeMillis() - currentTimes;
                    Log.d(
                            TAG, String.format(Locale.ROOT,"send bytes cost time : %s ms",
                            String.valueOf(cost)));
                    ExecuteResult executeResult = new ExecuteResult();
                    executeResult.setCode(UPLOAD_STREAM_END);
                    executeResult.setMessage("Success");
                    if (listener == null) {
                        Log.e(TAG, "write error : listener is null");
                        return;
                    }
                    listener.onEvent(executeResult);
                }).start();
    }

    /**
     * Converts the bytes read into a percentage rounded to the nearest ten. It sends a 20002 event
     * only when that value exceeds lastPercent, and the returned value is fed back as lastPercent
     * for the next chunk.
     */
    public int updateProgress(
            long fileSize, int alreadySend, EventListener<ExecuteResult> listener, int lastPercent) {
        // Computed in double so the division is not truncated to zero.
        double doubleFactor = 1.0 * alreadySend / fileSize;
        // For example, 8000 of 30000 bytes gives 26, then (26 + 5) / 10 = 3 by integer division,
        // so 30; 8000 of 40000 gives 20 and stays 20.
        int percent = (int) (doubleFactor * HUNDRED);
        // the integer value is rounded to the nearest multiple of 10 for conversion.
        percent = Math.round((percent + FIVE) / TEN) * TEN;
        // Caps progress at 100.
        if (percent > HUNDRED) {
            percent = HUNDRED;
        }
        // upload percent: every 10% report;
        if (percent % TEN == 0 && percent > lastPercent) {
            SpeechOfflineCommonResult result = new SpeechOfflineCommonResult();
            result.setCode(UPLOAD_STREAM_DURATION);
            result.setMessage("Success");
            result.setData(String.valueOf(percent));
            LogUtil.debug(TAG, "upload percent: " + percent);
            // Delivered through the ExecuteResult listener, with the percentage as its data
            // string.
            listener.onEvent(result);
        }
        return percent;
    }

    private void getLongAftResultAfterAuth(String conversationId,
                                           EventListener listener, IntelligentAccessAuthResp resp) {
        // Headers are built here rather than through RequestWrapper, so this flow adds the token
        // itself and sends no source or target headers.
        if (resp.getCode() == 0) {
            Map requestHeaders = resp.getRequestHeaders();
            requestHeaders.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());
            if (!TextUtils.isEmpty(businessTag)) {
                requestHeaders.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(requestHeaders);
            speechOfflineRecognizerImpl = new SpeechOfflineRecognizerImpl(requestParams);
            // Passing this routes the query's callbacks through onEvent and onError for code
            // remapping.
            speechOfflineRecognizerImpl.getLongAftResult(conversationId, this);
        } else {
            onAuthError(resp, listener);
        }
    }

    private void onAuthError(IntelligentAccessAuthResp resp, EventListener listener) {
        String errorDesc = String.format(Locale.ROOT, "request token error: %s", resp.getDesc());
        LogUtil.error(TAG, errorDesc);
        // A missing listener leaves only the log entry.
        if (listener != null) {
            listener.onError(3, errorDesc);
        }
    }

    private void sleep() {
        // An interrupt is logged and swallowed; the thread's interrupted status stays cleared and
        // the upload carries on.
        try {
            Thread.sleep(DEFAULT_SLEEP_TIME);
        } catch (InterruptedException e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    private void stop() {
        // Unlike close, this leaves the recognizer and listener fields set.
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
    }

}
