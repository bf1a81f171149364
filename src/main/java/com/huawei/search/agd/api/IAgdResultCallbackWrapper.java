/*
 * Generic callback receiving one AgdResult subtype when an asynchronous operation reports back.
 */
package com.huawei.search.agd.api;

public interface IAgdResultCallbackWrapper<T extends AgdResult> {
    void onResult(T t);
}
