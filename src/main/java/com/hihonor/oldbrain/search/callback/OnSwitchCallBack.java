package com.hihonor.oldbrain.search.callback;

/**
 * 切换回调
 */
public interface OnSwitchCallBack {
    /**
     * 切换成功
     */
    public void onSuccess();

    /**
     * 切换失败
     */
    public void onFailed();
}
