/*
 * Result handler whose callResult ignores every result the base class delivers.
 */
package com.hihonor.hos_sdk_base.ipc.base;

import com.hihonor.hos_sdk_base.ipc.model.CallResult;

public class LoadRemoteCommonResourceCallBack extends RemoteCallResultService{
    @Override
    public void callResult(String cmd, CallResult callResult) {
    }
}
