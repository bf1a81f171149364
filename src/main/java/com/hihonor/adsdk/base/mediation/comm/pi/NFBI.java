package com.hihonor.adsdk.base.mediation.comm.pi;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.mediation.comm.listener.FeedbackListener;

/**
 * 负反馈接口.
 */
@Keep
public interface NFBI {
    /**
     * 设置负反馈监听器.
     *
     * @param listener - 负反馈监听器 {@link FeedbackListener}
     */
    void setNegativeFeedbackListener(FeedbackListener listener);
}
