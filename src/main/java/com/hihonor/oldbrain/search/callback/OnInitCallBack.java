package com.hihonor.oldbrain.search.callback;

/**
 * 初始化回调
 */
public abstract interface OnInitCallBack {
    /**
     * 初始化成功
     */
    abstract public void onSuccess();

    /**
     * 初始化失败
     */
    abstract public void onFailed();
}
