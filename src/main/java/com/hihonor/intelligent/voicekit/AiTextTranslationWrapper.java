/*
 * Lazily creates one AiTextTranslationImpl and runs its init through an AtomicInteger holding one
 * of four states: none, doing, success or error. Language detection is served only once that init
 * has succeeded. safeTryInit is reached from getInstance, from a failed precondition check and
 * from delayed retry messages on a worker looper. It starts init only when it moves the state from
 * NONE to DOING, so one init runs at a time. Error 1006 also tears the engine down and schedules a
 * retry whose delay depends on how recently the previous disconnect happened. detect maps the
 * engine's short language codes to region tags before it reports to the caller.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.result.DetectResult;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.voice.translate.AiDetectListener;
import com.hihonor.intelligent.voicesdk.adapter.voice.translate.AiTextTranslation;
import com.hihonor.intelligent.voicesdk.adapter.voice.translate.AiTextTranslationImpl;
import com.hihonor.intelligent.voicesdk.adapter.voice.translate.AiTranslationListener;
import com.hihonor.intelligent.voicesdk.adapter.voice.translate.TextDetectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LoggingQueueHandler;
import unnamed.MessageQueueHandler;
import unnamed.QueueThreadHolder;

class AiTextTranslationWrapper {
    /**
     * Codes missing from this table are passed through unchanged by detect.
     */
    private static final Map<String, String> LANG_TABLE = new HashMap<>();
    private static final String TAG = "AiTranslationWrapper";
    private static final int STATE_INIT_NONE = 0;
    private static final int STATE_INIT_DOING = 1;
    private static final int STATE_INIT_SUCC = 2;
    private static final int STATE_INIT_ERROR = 3;
    private static final int MSG_RETRY = 1;
    /**
     * TIME_MAX and TIME_MIN are the two nonzero retry delays, in milliseconds, that
     * adjustRetryTime can return.
     */
    private static final int TIME_MAX = 10000;
    private static final int TIME_MIN = 3000;

    static {
        LANG_TABLE.put("zh", "zh-CN");
        LANG_TABLE.put("en", "en-GB");
        LANG_TABLE.put("ja", "ja-JP");
        LANG_TABLE.put("ko", "ko-KR");
        LANG_TABLE.put("de", "de-DE");
        LANG_TABLE.put("fr", "fr-FR");
        LANG_TABLE.put("es", "es-ES");
        LANG_TABLE.put("it", "it-IT");
        LANG_TABLE.put("pt", "pt-PT");
        LANG_TABLE.put("ru", "ru-RU");
        LANG_TABLE.put("other", "other");
    }

    private static final AiTextTranslationWrapper INSTANCE = new AiTextTranslationWrapper();
    private final AtomicInteger mState = new AtomicInteger(STATE_INIT_NONE);
    private final AiTranslationListener mListener;
    private Context mAppContext;
    private MessageQueueHandler mQueueHandler;
    /**
     * Stays 0 until the first disconnect, and adjustRetryTime reads that as no delay.
     */
    private long mLastDisconnectedTime;
    /**
     * Volatile so that the double-checked creation in safeTryInit publishes a fully built instance
     * to other threads.
     */
    private volatile AiTextTranslation mAiTextTranslation;

    private AiTextTranslationWrapper() {
        // Runs on the worker looper and reruns init for MSG_RETRY. Every message is reported as
        // handled.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_RETRY) {
                    AiTextTranslationWrapper.this.safeTryInit("handle msg");
                }
                return true;
            }
        };
        LoggingQueueHandler loggingHandler = new LoggingQueueHandler(
                TAG, QueueThreadHolder.INSTANCE.workerThread.getLooper(), callback);
        MessageQueueHandler handler = new MessageQueueHandler();
        handler.handler = loggingHandler;
        mQueueHandler = handler;
        mListener = new AiTranslationListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.warning(TAG, "error: " + errorCode + " " + errorMessage);
                // Error 1001 returns the state to NONE, so a later safeTryInit can init again. Any
                // other code parks it in ERROR, which safeTryInit does not leave; only
                // onServiceDisconnected's compare-and-set moves it back.
                int newState = (errorCode == 1001) ? STATE_INIT_NONE : STATE_INIT_ERROR;
                mState.getAndSet(newState);
                // The state was just set to ERROR, so the ERROR to NONE compare-and-set in
                // onServiceDisconnected normally succeeds and schedules a retry.
                if (errorCode == 1006) {
                    onServiceDisconnected();
                }
            }

            @Override
            public void onInited() {
                LogUtil.info(TAG, "init succ");
                mState.getAndSet(STATE_INIT_SUCC);
            }
        };
    }

    /**
     * Backs off when disconnects come close together. With no earlier disconnect it returns 0. If
     * the last one was 1 s ago it returns 10000, at 5 s ago 3000, and at 20 s ago 0.
     */
    private long adjustRetryTime() {
        long diff = Math.abs(System.currentTimeMillis() - mLastDisconnectedTime);
        if (mLastDisconnectedTime <= 0) {
            return 0;
        } else if (diff < TIME_MIN) {
            return TIME_MAX;
        } else if (diff < TIME_MAX) {
            return TIME_MIN;
        } else {
            return 0;
        }
    }

    /**
     * Every call with a non-null context refreshes the application context and tries to init. A
     * null context returns the instance without an attempt.
     */
    public static AiTextTranslationWrapper getInstance(Context context) {
        if (context != null) {
            INSTANCE.mAppContext = context.getApplicationContext();
            INSTANCE.safeTryInit("get instance");
        }
        return INSTANCE;
    }

    /**
     * The engine is destroyed and cleared first, so the retried safeTryInit builds a new
     * AiTextTranslationImpl.
     */
    private void onServiceDisconnected() {
        if (mAiTextTranslation != null) {
            LogUtil.info(TAG, "service disconnect destroy");
            mAiTextTranslation.destroy();
            mAiTextTranslation = null;
        }
        // Only a state of ERROR schedules a retry, and the move to NONE lets that retry's
        // safeTryInit start init.
        if (mState.compareAndSet(STATE_INIT_ERROR, STATE_INIT_NONE)) {
            Message message = Message.obtain();
            message.what = MSG_RETRY;
            long time = adjustRetryTime();
            mQueueHandler.sendDelayed(message, time);
            LogUtil.info(TAG, "service disconnect and re init " + time);
        }
        // Recorded after the delay is computed, so adjustRetryTime measures the gap to the
        // previous disconnect, not to this one.
        mLastDisconnectedTime = System.currentTimeMillis();
    }

    /**
     * The state is reset to NONE only when an engine existed to destroy.
     */
    public void destroy() {
        if (mAiTextTranslation != null) {
            LogUtil.info(TAG, "service destroy");
            mAiTextTranslation.destroy();
            mAiTextTranslation = null;
            mState.getAndSet(STATE_INIT_NONE);
        }
    }

    /**
     * The checks run in order. A null listener throws, a missing engine gives 1003 and a running
     * init gives 10001. Any other state but success gives 1003 and an init attempt. It returns
     * true only with an engine in state SUCC.
     */
    private boolean preconditionCheck(EventListener<DetectResult> listener) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        if (mAiTextTranslation == null) {
            listener.onError(1003, "ai is not init");
            return false;
        }
        if (mState.get() == STATE_INIT_DOING) {
            listener.onError(10001, "ai is doing int, please wait");
            return false;
        }

        if (mState.get() != STATE_INIT_SUCC) {
            listener.onError(1003, "ai is not available");
            // This starts init only from NONE; from ERROR the call merely reports the error.
            safeTryInit("pre check");
            return false;
        }
        return true;
    }

    private void safeTryInit(String fromWhere) {
        LogUtil.info(TAG, "safeTryInit");
        // Double-checked under the class lock, so concurrent callers create at most one instance.
        if (mAiTextTranslation == null) {
            synchronized (AiTextTranslationWrapper.class) {
                if (mAiTextTranslation == null) {
                    mAiTextTranslation = new AiTextTranslationImpl(mAppContext);
                }
            }
        }
        // The compare-and-set lets exactly one caller start init, which is given an empty
        // parameter map.
        if (mState.compareAndSet(STATE_INIT_NONE, STATE_INIT_DOING)) {
            LogUtil.info(TAG, "init from " + fromWhere);
            mAiTextTranslation.init(new HashMap<String, String>(), mListener);
        }
    }

    public void detect(String detectData, final EventListener<DetectResult> listener) {
        LogUtil.info(TAG, "detect");
        if (!preconditionCheck(listener)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("detect_text", detectData);

        mAiTextTranslation.detect(map, new AiDetectListener() {
            @Override
            public void onDetectError(int code, String msg) {
                LogUtil.warning(TAG, "detect error: " + code + " " + msg);
                listener.onError(code, msg);
            }

            @Override
            public void onDetectResult(TextDetectResult textDetectResult) {
                // A null result or a null list becomes error 1003, and onEvent is not called.
                if (textDetectResult == null || textDetectResult.getResult() == null) {
                    listener.onError(1003, "detect result empty");
                    return;
                }
                List<TextDetectResult.Possible> detectResult = textDetectResult.getResult();
                List<DetectResult.Possible> possibles = new ArrayList<>();
                for (TextDetectResult.Possible possible : detectResult) {
                    DetectResult.Possible temp = new DetectResult.Possible();
                    temp.setScore(possible.getScore());
                    String lang = LANG_TABLE.get(possible.getLanguage());
                    if (lang == null) {
                        lang = possible.getLanguage();
                    }
                    temp.setLanguage(lang);
                    possibles.add(temp);
                }
                DetectResult result = new DetectResult();
                result.setPossible(possibles);
                // The first entry is taken as the detected language. For example, [("en", 0.9),
                // ("fr", 0.1)] gives language "en-GB" with code "0". An empty list still reaches
                // onEvent, with no language, code or message set.
                if (possibles.size() > 0) {
                    result.setLanguage(possibles.get(0).getLanguage());
                    result.setCode("0");
                    result.setMessage("Success");
                }
                listener.onEvent(result);
            }
        });
    }
}
