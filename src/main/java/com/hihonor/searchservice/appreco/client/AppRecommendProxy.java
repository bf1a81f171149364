/*
 * Wraps a BrainClient connection and runs recommendation triggers on a fixed pool of ten threads.
 * The constructor creates the client and queues a first connect. getRecApps builds a parameter map
 * and queues callBrainTriggerNow. That method, under lock, connects if needed, then runs the
 * trigger and reads the reply from the result map, either inline or from SharedMemory. A
 * one-permit semaphore marks a connect in progress: connect takes the permit and gives it back
 * when onConnect fires or the connect call fails, so a trigger arriving meanwhile waits up to ten
 * seconds for it. disconnectBrain queues a disconnect that also replaces the semaphore.
 */
package com.hihonor.searchservice.appreco.client;

import android.content.Context;
import android.os.SharedMemory;
import android.system.ErrnoException;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.BrainCallback;
import unnamed.BrainCallbackStub;
import unnamed.BrainClient;
import unnamed.StringFormat;
import unnamed.StringUtils3;
import unnamed.TagLogger;

/**
 * AppRecommendProxy
 */
public class AppRecommendProxy {
    private static final String TAG = "BrainSearchCallBack";

    /**
     * Milliseconds a trigger waits for an in-progress connect to give back the semaphore permit
     * before it reports a timeout and rebuilds the client.
     */
    private static final long RECOMMEND_BRAIN_DELAY_TIME = 10000L;
    /**
     * Ten fixed threads over an unbounded queue, so tasks are never rejected for capacity; excess
     * work waits in the queue.
     */
    private final ThreadPoolExecutor mThreadPool =
            new ThreadPoolExecutor(10, 10, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Serializes trigger calls and disconnects, which both read and replace mBrainClient.
     */
    private final Object lock = new Object();
    private final Context context;
    /**
     * Its single permit is held from the start of a connect until onConnect or failure; it is not
     * final because a disconnect swaps in a fresh one.
     */
    private Semaphore connectSemaphore;
    /**
     * Replaced with a new client when waiting for a connect times out.
     */
    private BrainClient mBrainClient;

    public AppRecommendProxy(Context context) {
        TagLogger.logDebug(TAG, "start connect to brain in construct .");
        this.context = context;
        this.mBrainClient = new BrainClient(context);
        this.connectSemaphore = new Semaphore(1);

        mThreadPool.execute(
                () -> {
                    connectBrainInConstructor();
                });
    }

    /**
     * Queues the trigger on the pool so callers return at once; the result arrives through
     * callBack on a pool or binder thread.
     */
    private void callBrainTrigger(String biz,
                                  String trigger,
                                  String infoKey,
                                  Map<String, Object> param,
                                  CallBack callBack) {
        mThreadPool.execute(() -> {
            callBrainTriggerNow(biz, trigger, infoKey, callBack, param);
        });
    }

    /**
     * Starts a connect only when the client is not already connected.
     */
    private void connect(InnerServiceConnectCallback callback) {
        // When already connected, the callback's onConnect is invoked at once.
        if (!mBrainClient.isConnected()) {
            try {
                // Blocks while another connect holds the permit; if interrupted, it reports
                // onFailed instead of connecting.
                connectSemaphore.acquire();
            } catch (InterruptedException e) {
                TagLogger.logInfo(TAG, "connect brain InterruptedException");
                connectSemaphore.release();
                callback.onFailed();
                return;
            }

            BrainCallback brainCallback =
                    new BrainCallback() {
                        @Override
                        public void onConnect() {
                            // The permit is released before the caller's onConnect runs, so
                            // triggers waiting in tryAcquire can go ahead.
                            connectSemaphore.release();
                            callback.onConnect();
                        }

                        @Override
                        public void onDisconnect() {
                            // A disconnect only forwards the event and leaves the semaphore as it
                            // is.
                            callback.onDisconnect();
                        }
                    };
            // A false return means no callback will follow, so the permit is returned here; a true
            // return keeps it held until onConnect.
            boolean isConnectBrain = mBrainClient.connect(brainCallback);
            if (!isConnectBrain) {
                connectSemaphore.release();
                callback.onFailed();
            }
        } else {
            callback.onConnect();
        }
    }

    /**
     * Builds a stub that turns the brain's result map into an Optional string for callBack, then
     * runs the trigger. Depending on state, the trigger runs directly, after waiting for a connect
     * already underway, or from a fresh connect's onConnect.
     */
    private void callBrainTriggerNow(String biz,
                                     String trigger,
                                     String infoKey,
                                     CallBack callBack,
                                     Map<String, Object> param) {
        TagLogger.logDebug(TAG, StringFormat.concat("callBrainTrigger biz: " , biz
                , " trigger type：" , trigger));

        BrainCallbackStub brainCallbackStub =
                new BrainCallbackStub() {
                    @Override
                    public void onResult(Map map) {
                        TagLogger.logDebug(
                                TAG, StringFormat.concat(new StringBuilder("callBrainTrigger biz: ") , biz
                                        , " trigger type： call back"));

                        SharedMemory sharedMemory = null;
                        // Large replies come as SharedMemory under infoKey plus "SharedMemory"
                        // (for example "appRecoResultSharedMemory"); otherwise the inline value
                        // under infoKey is used, and a missing key gives an empty Optional.
                        if (map.get(infoKey + "SharedMemory") instanceof SharedMemory) {
                            sharedMemory = (SharedMemory) map.get(infoKey + "SharedMemory");
                        }
                        Optional<String> result;
                        if (sharedMemory == null) {
                            TagLogger.logDebug(TAG, "shared memory is null");
                            Object object = map.get(infoKey);
                            if (object == null) {
                                result = Optional.empty();
                            } else {
                                result = Optional.of(object.toString());
                            }
                        } else {
                            TagLogger.logDebug(TAG, "read from shared memory");
                            result = readSharedMemory(sharedMemory);
                        }
                        callBack.onResult(result);
                    }

                    @Override
                    public void onTimeout() {
                        TagLogger.logDebug(
                                TAG,
                                StringFormat.concat(new StringBuilder("callBrainTrigger biz: ") , biz
                                        , " trigger type： timeout"));
                        callBack.onTimeout();
                    }
                };

        // The lock is held while waiting up to ten seconds in tryAcquire, so other triggers and
        // disconnects queue behind that wait.
        synchronized (lock) {
            if (!mBrainClient.isConnected()) {
                TagLogger.logDebug(
                        TAG, "callBrainTrigger mBrainClient is not connected connect it now");
                try {
                    // No free permit means a connect is already underway, for example the
                    // constructor's, so this call waits on it instead of starting a second one.
                    if (connectSemaphore.availablePermits() == 0) {
                        TagLogger.logWarning(TAG, "waiting connect...");
                        boolean result =
                                connectSemaphore.tryAcquire(
                                        RECOMMEND_BRAIN_DELAY_TIME, TimeUnit.MILLISECONDS);
                        // On timeout, the caller is told onTimeout, and the stuck client is
                        // disconnected, replaced, and the permit restored so the next call can
                        // connect afresh.
                        if (!result) {
                            TagLogger.logWarning(TAG, "connect brain time out");
                            brainCallbackStub.onTimeout();
                            mBrainClient.disconnect();
                            mBrainClient = new BrainClient(context);
                            connectSemaphore.release();
                        } else {
                            // The permit is used only as a signal, so it is handed straight back
                            // before the trigger runs.
                            connectSemaphore.release();
                            TagLogger.logDebug(TAG, "callBrainTrigger mBrainClient hasConnected");
                            mBrainClient.executeTrigger(trigger, biz, param, brainCallbackStub);
                        }
                    } else {
                        // A free permit means no connect is in progress, so one starts here and
                        // the trigger runs from its onConnect.
                        connect(
                                new InnerServiceConnectCallback() {
                                    @Override
                                    public void onConnect() {
                                        TagLogger.logDebug(TAG, "connect brainClient success.");
                                        mBrainClient.executeTrigger(
                                                trigger, biz, param, brainCallbackStub);
                                    }
                                    @Override
                                    public void onDisconnect() {
                                        // A disconnect during this call only logs; callBack
                                        // receives nothing from this path.
                                        TagLogger.logDebug(TAG, "brainClient disconnect");
                                    }
                                    @Override
                                    public void onFailed() {
                                        TagLogger.logInfo(TAG, "connect brain failed");
                                        callBack.onFailed("connect brain failed");
                                    }
                                });
                    }
                } catch (InterruptedException e) {
                    TagLogger.logInfo(TAG, "connect brain InterruptedException");
                    connectSemaphore.release();
                    callBack.onFailed("connect brain InterruptedException");
                }
            } else {
                TagLogger.logDebug(TAG, "callBrainTrigger mBrainClient hasConnected");

                mBrainClient.executeTrigger(trigger, biz, param, brainCallbackStub);
            }
        }
    }

    /**
     * After a disconnect, a new one-permit semaphore replaces the old one, so any permit still
     * held by an earlier connect no longer blocks the next one.
     */
    private void disconnectBrainIfConnected() {
        synchronized (lock) {
            if (mBrainClient.isConnected()) {
                TagLogger.logDebug(TAG, "disconnect brain on connected");
                mBrainClient.disconnect();
                connectSemaphore = new Semaphore(1);
            }
        }
    }

    /**
     * Connect queued from the constructor; its outcome is only logged, and failure uses the
     * interface's no-op default.
     */
    private void connectBrainInConstructor() {
        connect(
                new InnerServiceConnectCallback() {
                    @Override
                    public void onConnect() {
                        TagLogger.logDebug(TAG, "connect brain in construct success.");
                    }

                    @Override
                    public void onDisconnect() {
                        TagLogger.logDebug(TAG, "disconnect brain in construct success.");
                    }
                });
    }

    /**
     * Parameter map sent with the trigger: the request JSON under "getAppList", the caller's
     * package name, and appFilterType "1".
     */
    private Map<String, Object> prepareRecParameter(String jsonParam, String packageName) {
        Map<String, Object> prepareParameter = new HashMap<>();
        prepareParameter.put("getAppList", jsonParam);
        prepareParameter.put("packageName", packageName);
        prepareParameter.put("appFilterType", "1");
        return prepareParameter;
    }

    /**
     * Maps the region read-only, copies its bytes, unmaps, and decodes them as UTF-8; the finally
     * block closes the SharedMemory whether the read succeeds or fails.
     */
    private Optional<String> readSharedMemory(SharedMemory sharedMemory) {
        try {
            ByteBuffer buffer = sharedMemory.mapReadOnly();
            // limit minus position is the number of bytes left in the mapped buffer, so the whole
            // region is copied.
            byte[] bytes = new byte[buffer.limit() - buffer.position()];
            buffer.get(bytes);
            SharedMemory.unmap(buffer);
            return Optional.of(new String(bytes, StandardCharsets.UTF_8));
        } catch (ErrnoException ignored) {
            TagLogger.logInfo(TAG, "shared memory read error");
            return Optional.empty();
        } finally {
            sharedMemory.close();
        }
    }

    /**
     * Runs on the pool, so it takes the lock only after any trigger call holding it, including one
     * waiting on a connect, has finished.
     */
    public void disconnectBrain() {
        TagLogger.logDebug(TAG, "time is out disconnect brain");
        mThreadPool.execute(
                () -> {
                    disconnectBrainIfConnected();
                });
    }

    /**
     * 请求推荐应用
     *
     * @param jsonParam 请求参数
     * @param packageName 包名
     * @param callBack 回调
     */
    public void getRecApps(String jsonParam, String packageName, CallBack callBack) {
        // An empty request returns without calling callBack, so the caller gets no reply on this
        // path.
        if (TextUtils.isEmpty(jsonParam)) {
            TagLogger.logWarning(TAG, "getRecApps mHandler jsonParam is empty");
            return;
        }

        // Business id, trigger name and infoKey; infoKey is the key under which the reply, or its
        // SharedMemory variant, is looked up.
        callBrainTrigger("com.hihonor.assistant.APPRECO",
                "AppRecoAssembler",
                "appRecoResult",
                prepareRecParameter(jsonParam, packageName),
                callBack);
    }

    /**
     * Result channel for a trigger: onResult carries the payload if present, onFailed carries a
     * connect failure, and onTimeout comes from the brain or from the connect wait.
     */
    public interface CallBack {
        void onResult(Optional<String> result);

        void onFailed(String msg);

        void onTimeout();
    }

    /**
     * Every method except onConnect has a no-op default, so implementations override only the
     * events they care about.
     */
    public interface InnerServiceConnectCallback {
        void onConnect();

        default void onDisconnect() {
        }

        default void onFailed() {
        }

        default void onTimeout() {
        }
    }
}
