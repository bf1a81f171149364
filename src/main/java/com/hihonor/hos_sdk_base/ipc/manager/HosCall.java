/*
 * Wraps one HosRequest and runs it either asynchronously, with the answer going to a
 * HosResponseCallback, or synchronously on a throwaway worker thread with a bounded wait. Both
 * paths work out the effective timeout the same way: a request timeout of zero or less falls back
 * to IPCConstants.HOS_TIMEOUT. Calls share no state, so each enqueue or execute starts on its own.
 */
package com.hihonor.hos_sdk_base.ipc.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.MetaSource;
import unnamed.ProviderCallable;
import unnamed.ViewActionRunnable2;
import unnamed.VisibleRectTask;

/**
 * HosCall
 */
public class HosCall {
    private final HosRequest request;

    public HosCall(HosRequest request) {
        this.request = request;
    }
    /**
     * 异步队列请求，回调接口
     * @param callback
     */
    public void enqueue(HosResponseCallback callback) {
        MetaSource metaSource = new MetaSource(request, callback);
        Log.i("AIDLCallImp", "->enqueue->start request:" + (HosRequest) metaSource.request);
        // Work is posted to the main looper, so enqueue returns at once; the request and callback
        // travel together in the MetaSource.
        Handler handler = new Handler(Looper.getMainLooper());
        ViewActionRunnable2 execuction = new ViewActionRunnable2(metaSource, 13);
        handler.post(execuction);
        // Unless timeouts are ignored, a second task holding the handler and the posted runnable
        // is queued to fire after the timeout, e.g. after 15000 ms when getTimeOut() returns 0.
        if (!((HosRequest) metaSource.request).getIgnoreTimeout()) {
            long timeout = ((HosRequest) metaSource.request).getTimeOut();
            Long hosTimeout = timeout <= 0 ? IPCConstants.HOS_TIMEOUT : timeout;
            VisibleRectTask checkTimeOut = new VisibleRectTask(13, metaSource, handler, execuction);
            handler.postDelayed(checkTimeOut, hosTimeout);
        }
    }

    /**
     * 同步队列请求，同步返回结果
     */
    public HosResponse execute() {
        HosResponse response;
        MetaSource metaSource = new MetaSource(request, null);
        Log.i("AIDLCallImp", "->execute->start request:" + (HosRequest) metaSource.request);
        long timeOut = ((HosRequest) metaSource.request).getTimeOut();
        Long hosTimeout = timeOut <= 0 ? IPCConstants.HOS_TIMEOUT : timeOut;
        // Each call creates a new single-thread executor, which is shut down once the wait ends.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future<?> submit = newSingleThreadExecutor.submit(new ProviderCallable(metaSource, 8));
        try {
            // With ignoreTimeout the caller blocks until the task finishes; otherwise a task still
            // running after hosTimeout yields a 1014 timeout response, and any other failure, such
            // as interruption, yields 1015.
            response = (HosResponse) (((HosRequest) metaSource.request).getIgnoreTimeout() ?
                submit.get() : submit.get(hosTimeout, TimeUnit.MILLISECONDS));
        } catch (TimeoutException e) {
            response = new HosResponse(IPCConstants.REQUEST_TIME_OUT, IPCConstants.CALL_TIME_OUT_MESSAGE, "");
        } catch (Exception e) {
            Log.e("HosCall", "execute error: " + e.getMessage());
            response = new HosResponse(IPCConstants.REQUEST_EXCEPTION, IPCConstants.CALL_EXCEPTION_OCCURS_MESSAGE, "");
        } finally {
            // shutdown() stops new tasks from being accepted but does not interrupt one still
            // running after a timeout.
            newSingleThreadExecutor.shutdown();
        }
        return response;
    }
}
