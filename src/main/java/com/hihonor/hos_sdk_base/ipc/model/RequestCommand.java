/*
 * Carries one command (code, params, zip flag and the binder of the caller's result callback),
 * sends it over ISDKServiceInterface on a new thread, and returns the answer through that
 * callback. On the way back onRemoteResult compresses results over DATA_MAX_KB and rejects any
 * still at or above DATA_MAX_TRANSFER, so callers get either the data, possibly zipped, or a size
 * error.
 */
package com.hihonor.hos_sdk_base.ipc.model;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;
import com.hihonor.hosmananger.aidl.ISDKServiceInterface;
import com.hihonor.hosmananger.aidl.RemoteCallResultCallBack;

import unnamed.AidlClientManager;
import com.hihonor.hos.utils.ZipUtil;

/**
 * RequestCommand
 */
public class RequestCommand {
    private String cmdCode;
    private String params;
    private IBinder remoteResultCallback;
    private boolean isZip;

    public RequestCommand(String cmdCode, String params, IBinder remoteResultCallback,
        boolean isZip) {
        this.cmdCode = cmdCode;
        this.params = params;
        this.remoteResultCallback = remoteResultCallback;
        this.isZip = isZip;
    }

    public static void invokeExecuteCommand(RequestCommand requestCommand,
        ISDKServiceInterface isdkServiceInterface) {
        try {
            // Any exception from the binder call, remote or otherwise, is only logged; nothing is
            // reported to the result callback here.
            isdkServiceInterface.callRemote(requestCommand.cmdCode, requestCommand.params, requestCommand.isZip,
                    requestCommand.remoteResultCallback, 90016300);
        } catch (Throwable throwable) {
            Log.e("executeCommand", "executeCommand exception" + throwable);
        }
    }

    public void executeCommand(ISDKServiceInterface isdkServiceInterface) {
        // A new thread per call keeps the binder call off the calling thread; executeCommand
        // returns before the call is made.
        Thread thread = new Thread(() -> invokeExecuteCommand(this, isdkServiceInterface));
        thread.start();
    }

    public String getCmdCode() {
        return cmdCode;
    }

    public String getParams() {
        return params;
    }

    public RemoteCallResultCallBack getRemoteResultCallback() {
        if (this.remoteResultCallback == null) {
            Log.i("RemoteCallResultCallBack", "remoteResultCallback == null return!");
            return null;
        }
        // Wraps the stored binder in a proxy on each call; a null binder gives null, which makes
        // onRemoteResult drop the result.
        return RemoteCallResultCallBack.Stub.asInterface(this.remoteResultCallback);
    }

    public boolean isZip() {
        return isZip;
    }

    public void onRemoteResult(String cmd, CallResult callResult) {
        final String TAG = "onRemoteResult";
        RemoteCallResultCallBack remoteResultCallback = this.getRemoteResultCallback();
        if (remoteResultCallback == null) {
            Log.i(TAG, TAG + " callback is null");
            return;
        }

        // The size check runs in two steps: e.g. 900 KB of data exceeds 800, so it is compressed
        // and marked zipped; if the compressed form is 300 KB it is sent, and if it is still 1000
        // KB or more the size error is sent instead.
        if (AidlClientManager.dataSizeToKb(callResult.getData()) > IPCConstants.DATA_MAX_KB) {
            try {
                callResult.setData(ZipUtil.INSTANCE.compress(callResult.getData()));
            } catch (Exception e) {
                Log.e("RequestCommand->", TAG + ", error!");
            }
            callResult.setZip(true);
        }
        int dataKB = AidlClientManager.dataSizeToKb(callResult.getData());
        if (dataKB >= IPCConstants.DATA_MAX_TRANSFER) {
            //数据超过上限，直接返回错误即可
            AidlClientManager.callbackError(IPCConstants.SERVICE_ERROR_DATA_SIZE_TOO_LARGE,
                this);
            AidlClientManager.INSTANCE.dealWithTooLargeData(cmd, dataKB);
            return;
        }
        try {
            // A result code of 0 is reported as CALL_SUCCESS_CODE 200; any other code passes
            // through unchanged.
            int code = callResult.getCode() == 0 ? IPCConstants.CALL_SUCCESS_CODE
                : callResult.getCode();
            remoteResultCallback.onRemoteCallResult(cmd, code, callResult.getData(),
                callResult.getMsg(), callResult.getZip(), callResult.getBundle());
        } catch (RemoteException e) {
            Log.e("RequestCommand->", TAG + ", error!");
        }
    }

    public void setCmdCode(String cmdCode) {
        this.cmdCode = cmdCode;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setZip(boolean zip) {
        isZip = zip;
    }
}
