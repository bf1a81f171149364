/*
 * Receives an AIDL remote-call result, lets only the first delivery through, unpacks compressed
 * data and hands it to the subclass's callResult as a CallResult.
 */
package com.hihonor.hos_sdk_base.ipc.base;

import android.os.Bundle;
import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hosmananger.aidl.RemoteCallResultCallBack;

import java.io.IOException;

import com.hihonor.hos.utils.ZipUtil;

public abstract class RemoteCallResultService extends RemoteCallResultCallBack.Stub {
    private static final String TAG = "RemoteCallResultService->";
    /**
     * Set on the first onRemoteCallResult and never cleared, so each instance forwards at most one
     * result.
     */
    private boolean onInterceptor = false;

    public abstract void callResult(String cmdCode, CallResult callResult);

    @Override
    public void onRemoteCallResult(String cmdCode, int code, String data, String msg,
        boolean isZip, Bundle bundle) {
        //保证callResult 幂等性，仅回调一次
        Log.i(TAG, "onInterceptor" + onInterceptor);
        if (onInterceptor) {
            return;
        }
        onInterceptor = true;
        // The isZip flag is passed on unchanged, so a subclass can see isZip true with data that
        // is already decompressed, or null after a failed decompress.
        if (isZip) {
            try {
                // If unzipping fails, no data is passed on.
                data = ZipUtil.INSTANCE.uncompress(data);
            } catch (IOException e) {
                Log.e(TAG, "onRemoteCallResult, error! " + e.getMessage());
                data = null;
            }
        }
        callResult(cmdCode, new CallResult(code, data, msg, isZip, bundle));
    }
}
