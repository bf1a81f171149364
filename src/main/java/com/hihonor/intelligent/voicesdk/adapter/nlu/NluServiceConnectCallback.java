package com.hihonor.intelligent.voicesdk.adapter.nlu;

/**
 * NluServiceConnectCallback
 */
public interface NluServiceConnectCallback {
    /**
     * init service success, support nlu service
     *
     * @param err 代码
     * @param msg 错误原因
     */
    void onServiceConnect(int err, String msg);

    /**
     * Empty default, so implementers may override only onServiceConnect and ignore disconnects.
     */
    default void onServiceDisconnected() {

    }
}
