package com.hihonor.adsdk.base.mediation.comm.adevent;

/**
 * 事件回调接口.
 */
public interface ADEventListener {
    /**
     * 事件回调.
     *
     * @param event 事件对象
     */
    void onEvent(ADEvent event);
}
