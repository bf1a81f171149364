package com.hihonor.intelligent.nlu.interfaces;

/**
 * nlu能力包装回调
 */
public interface NluAbilityWrapperCallback {
    /**
     * 服务连接回调
     */
    void onServiceConnect(int errorCode, String errorMsg);

    /**
     * 服务断开
     */
    default void onServiceDisconnected() {
    }
}
