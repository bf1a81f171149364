package com.hihonor.oldbrain.search.callback;

import com.hihonor.oldbrain.search.model.Message;

/**
 * 查询回调
 */
public interface OnSearchCallBack {
    /**
     * 处理成功情况
     *
     * @param msg 查询结果
     */
    void onSuccess(Message msg);

    /**
     * 处理失败情况
     *
     * @param msg 包含失败原因信息
     */
    void onFailed(Message msg);
}
