package com.hihonor.hos_sdk_base.ipc.base;

import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * IPC 调用 响应结果 Callback
 */
public abstract class HosResponseCallback {
    /**
     * 标识是否已回调
     */
    public final AtomicBoolean isCalled = new AtomicBoolean(false);

    /**
     * 接收 IPC 调用结果
     */
    public abstract void onResponse(HosResponse response);
}
