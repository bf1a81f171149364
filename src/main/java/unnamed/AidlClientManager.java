/*
 * Manages one AIDL binding to a remote SDK service and sends requests through it. callRemote
 * validates a request and compresses large parameters. It then runs the request on a live binder,
 * or queues it and starts bindService, which posts a timeout task and marks the bind as in
 * progress. The queue and bind state are shared with the service connection and the timeout task,
 * which both receive this instance. Failure paths end in clearAndResetState, which reports an
 * error code to the affected callbacks, cancels the timeout, drops the service and empties the
 * queue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;
import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand;
import com.hihonor.hos.utils.ZipUtil;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;
import com.hihonor.hosmananger.aidl.ISDKServiceInterface;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class AidlClientManager {
    public static final String TAG = "AIDLClientManager";
    public static final AidlClientManager INSTANCE = new AidlClientManager();
    public ISDKServiceInterface service = null;
    /**
     * Requests waiting for a bind to finish. Iteration walks a snapshot, so callbacks can run
     * while the set changes, and adding an equal command again keeps one entry.
     */
    public final CopyOnWriteArraySet<RequestCommand> requestQueue = new CopyOnWriteArraySet<>();
    /**
     * 1 means bound, 2 means idle (the state after every reset) and 3 means a bind is in progress.
     * The methods here set only 2 and 3, and callRemote only logs any other value.
     */
    public int bindState = 2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ViewActionRunnable2 bindTimeoutTask = new ViewActionRunnable2(this, 12);
    public final AidlServiceConnection serviceConnection = new AidlServiceConnection(this);

    /**
     * Counts UTF-16 bytes, which Java writes with a 2-byte byte-order mark, then truncates to KB.
     * For example, 511 chars give 1024 bytes, which is 1 KB, while 510 chars give 1022 bytes,
     * which is 0 KB. A null string counts as 0.
     */
    public static int dataSizeToKb(String str) {
        if (str == null) {
            Log.i(TAG, "dataSizeToKB, params is null");
            return 0;
        }
        int length = str.getBytes(StandardCharsets.UTF_16).length;
        Log.i(TAG, "dataSizeToKB, dataSize = " + length);
        return length / 1024;
    }

    /**
     * Does nothing when the command has no result callback. Otherwise it reports code i in a
     * failed CallResult, using an empty command code when none is set.
     */
    public static void callbackError(int i, RequestCommand requestCommand) {
        Log.i(TAG, "callbackError errorCode : " + i);
        if (requestCommand.getRemoteResultCallback() == null) {
            Log.i(TAG, "callback is null");
            return;
        }
        String cmdCode = requestCommand.getCmdCode() != null ? requestCommand.getCmdCode() : "";
        requestCommand.onRemoteResult(cmdCode, new CallResult(i, null, "failed", Boolean.FALSE, null));
    }

    public final void bindService() {
        Log.i(TAG, "bindService");
        Context context = HosContextHolder.getInstance().context;
        if (context == null) {
            Log.i(TAG, "context is null return!");
            return;
        }
        Pair actionAndPackageNamePair = HosBaseSdkUtil.actionAndPackageNamePair(context);
        String first = (String) actionAndPackageNamePair.first;
        String second = (String) actionAndPackageNamePair.second;
        Log.i(TAG, "bindService action = " + first + "packageName = " + second);
        try {
            Intent intent = new Intent(first);
            intent.setPackage(second);
            // State 3 and the timeout are set before bindService so that callRemote calls arriving
            // meanwhile only queue. The order also lets a failed bind's reset remove the timeout
            // it just posted.
            bindState = 3;
            mainHandler.postDelayed(bindTimeoutTask, IPCConstants.SERVICE_BIND_TIME_OUT.longValue());
            intent.putExtra("sdkVersion", 90016300);
            intent.putExtra("appName", context.getApplicationInfo().packageName);
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return resets with type 2, failing
            // queued requests with 1008, and an exception resets with type 3 and 1009.
            boolean bindService = context.bindService(intent, serviceConnection, 1);
            Log.i(TAG, "bindService isConnected : " + bindService);
            if (!bindService) {
                clearAndResetState(2, null);
            }
        } catch (Exception e) {
            StringUtils3.logError("bindService exception", e, TAG);
            clearAndResetState(3, null);
        }
    }

    public final void forEachCallError(int i) {
        Log.i(TAG, "forEachCallError requestQueue size : " + requestQueue.size());
        Iterator<RequestCommand> it = requestQueue.iterator();
        while (it.hasNext()) {
            callbackError(i, it.next());
        }
    }

    public final void callRemote(RequestCommand requestCommand, Boolean bool) {
        Context context = HosContextHolder.getInstance().context;
        if (context == null) {
            Log.i(TAG, "context is null return!");
            return;
        }
        // The target service is checked only when idle. An empty action or package fails just this
        // request with 1006 and resets.
        if (bindState == 2) {
            Pair actionAndPackageNamePair = HosBaseSdkUtil.actionAndPackageNamePair(context);
            String first = (String) actionAndPackageNamePair.first;
            String second = (String) actionAndPackageNamePair.second;
            Log.i(TAG, "callRemote action = ," + first + " packageName = " + second);
            if (first.length() == 0 || second.length() == 0) {
                Log.i(TAG, "service is not exist or context is null");
                clearAndResetState(1, requestCommand);
                return;
            }
        }
        // When bool is true, the command code and params must be non-empty, or the request fails
        // with 1001 or 1005. Params above 800 KB are compressed and flagged as zipped, and params
        // still at or above 1000 KB fail with 1004.
        if (bool.booleanValue()) {
            String cmdCode2 = requestCommand.getCmdCode();
            if (cmdCode2.length() == 0) {
                callbackError(1001, requestCommand);
                Log.i(TAG, "cmdCode is Empty return!");
                return;
            }
            String params2 = requestCommand.getParams();
            if (params2 == null || params2.length() == 0) {
                callbackError(1005, requestCommand);
                Log.i(TAG, "params is Empty return!");
                return;
            }
            String params3 = requestCommand.getParams();
            if (params3 != null) {
                // For example, 420,000 chars give 840,002 bytes, which is 820 KB, so the params
                // are compressed. Params of exactly 800 KB are left as they are.
                if (!(((long) dataSizeToKb(params3)) > 800)) {
                    params3 = null;
                }
                if (params3 != null) {
                    try {
                        String params4 = requestCommand.getParams();
                        requestCommand.setParams(ZipUtil.INSTANCE.compress(params4));
                    } catch (Exception e) {
                        StringUtils3.logError("ZipUtil.compress error", e, TAG);
                    }
                    requestCommand.setZip(true);
                }
            }
            String params5 = requestCommand.getParams();
            int dataSizeToKb = dataSizeToKb(params5);
            if (dataSizeToKb >= 1000) {
                callbackError(1004, requestCommand);
                // The oversize is also reported to the service as an exception-track command,
                // which passes back through this method.
                dealWithTooLargeData(cmdCode2, dataSizeToKb);
                return;
            }
        }
        Log.i(TAG, "callRemote bindState : " + bindState);
        // In state 1 with a live binder the command runs at once. With a dead binder it resets to
        // idle and queues without rebinding. With no service, or in state 2, it queues and binds,
        // and in state 3 it only queues.
        int i = bindState;
        if (i == 1) {
            ISDKServiceInterface iSDKServiceInterface = service;
            if (iSDKServiceInterface != null) {
                IBinder asBinder = iSDKServiceInterface.asBinder();
                if (asBinder != null && asBinder.isBinderAlive()) {
                    requestCommand.executeCommand(service);
                    return;
                }
                Log.i(TAG, "dealWithRequest, service is not run");
                mainHandler.removeCallbacks(bindTimeoutTask);
                service = null;
                bindState = 2;
                requestQueue.add(requestCommand);
                return;
            }
            requestQueue.add(requestCommand);
            bindService();
        } else if (i == 2) {
            requestQueue.add(requestCommand);
            bindService();
        } else if (i != 3) {
            Log.i(TAG, "dealWithRequest, default");
        } else {
            requestQueue.add(requestCommand);
        }
    }

    /**
     * Builds an IPCDataOverflow report, for example with extra "dataSize=1200,cmdCode=abc", and
     * sends it through callRemote with validation on.
     */
    public final void dealWithTooLargeData(String str, int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("exceptionName", "IPCDataOverflow");
            jSONObject.put("extra", "dataSize=" + i + ",cmdCode=" + str);
        } catch (JSONException e) {
            Log.i(TAG, "dealWithTooLargeData,JSONException " + e);
        }
        String jSONObject2 = jSONObject.toString();
        callRemote(new RequestCommand("exeExceptionTrack", jSONObject2, null, false), Boolean.TRUE);
    }

    /**
     * Type 1 fails only the given request, with 1006. Types 2 to 6 fail every queued request with
     * 1008, 1009, 1010, 1011 and 1013 in turn, and 0 and other types report nothing. All types
     * then reset the shared state.
     */
    public final void clearAndResetState(int i, RequestCommand requestCommand) {
        switch (i) {
            case 0:
                Log.i(TAG, "clearAndResetState,DEFAULT_TYPE");
                break;
            case 1:
                callbackError(1006, requestCommand);
                Log.i(TAG, "clearAndResetState,SERVICE_NOT_EXIST");
                break;
            case 2:
                forEachCallError(1008);
                Log.i(TAG, "clearAndResetState,SERVICE_CONNECT_FAILED");
                break;
            case 3:
                forEachCallError(1009);
                Log.i(TAG, "clearAndResetState,BIND_SERVICE_EXCEPTION");
                break;
            case 4:
                forEachCallError(1010);
                Log.i(TAG, "clearAndResetState,UNBIND_SERVICE_EXCEPTION");
                break;
            case 5:
                forEachCallError(1011);
                Log.i(TAG, "clearAndResetState,BIND_TIME_OUT");
                break;
            case 6:
                forEachCallError(1013);
                Log.i(TAG, "clearAndResetState,BIND_TIME_OUT");
                break;
            default:
                Log.i(TAG, "clearAndResetState,default");
                break;
        }
        mainHandler.removeCallbacks(bindTimeoutTask);
        bindState = 2;
        service = null;
        requestQueue.clear();
    }

    /**
     * When already idle, only the reset runs. Otherwise the service is unbound, and an exception
     * resets with type 4, failing queued requests with 1010.
     */
    public final void unbindService() {
        Context context = HosContextHolder.getInstance().context;
        Log.i(TAG, "unbindService");
        if (context == null) {
            Log.i(TAG, "context is null");
            return;
        }
        if (bindState == 2) {
            clearAndResetState(0, null);
            return;
        }
        try {
            context.unbindService(serviceConnection);
            clearAndResetState(0, null);
        } catch (Exception e) {
            StringUtils3.logError("unbindService exception", e, TAG);
            clearAndResetState(4, null);
        }
    }
}
