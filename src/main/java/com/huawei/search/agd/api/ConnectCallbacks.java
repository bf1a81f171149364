package com.huawei.search.agd.api;

/**
 * Connection events forwarded from the AGD client; only the callbacks given to the first connect
 * call receive them.
 */
public interface ConnectCallbacks {
    /**
     * onConnected, this is called when succeed to connect service.
     */
    void onConnected();

    /**
     * onConnectionSuspended, this is called when failed to connect service because of suspended.
     *
     * @param suspendValue suspend error code
     * @see AgdConnectionWrapper
     */
    void onConnectionSuspended(int suspendValue);

    /**
     * onConnectionFailed, this is called when failed to connect service.
     *
     * @param connectionResult connect result
     * @see AgdConnectionWrapper
     */
    void onConnectionFailed(AgdConnectionWrapper connectionResult);
}
