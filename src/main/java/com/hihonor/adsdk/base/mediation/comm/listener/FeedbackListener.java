package com.hihonor.adsdk.base.mediation.comm.listener;

/**
 * 反馈监听器.
 * <p>
 * 负反馈监听
 */
public interface FeedbackListener {
    /**
     * 负反馈回调.
     */
    void onFeedback();
}
