/*
 * Holds the inputs for an incoming-call reply generation request on top of the fields of
 * BaseRequestBean. These are the content type, separate device-side and cloud-side parameter
 * objects, the local reply history text and a round limit. Every accessor reads or writes its
 * field directly, with no checks or copying, so callers decide which values are required.
 */
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

import com.hihonor.intelligent.kit.ability.nlg.constant.call.CallContentType;

/**
 * 来电回复生成请求实体
 */
public class CallReplyGenerationRequestBean extends BaseRequestBean {
    /**
     * 业务内容复杂度
     */
    private CallContentType callContentType;

    /**
     * 端侧参数
     */
    CallReplyGenerationDeviceParams callReplyGenerationDeviceParams;

    /**
     * 云侧参数
     */
    CallReplyGenerationCloudParams callReplyGenerationCloudParams;

    /**
     * 本地对话历史content
     */
    private String localRspHistoryContent;

    /**
     * 对话轮次最大值
     */
    private int maxRound;

    public CallContentType getCallContentType() {
        return callContentType;
    }

    /**
     * The cloud and device parameter objects sit side by side; nothing here chooses between them,
     * and either may be null until set.
     */
    public CallReplyGenerationCloudParams getCallReplyGenerationCloudParams() {
        return callReplyGenerationCloudParams;
    }

    public CallReplyGenerationDeviceParams getCallReplyGenerationDeviceParams() {
        return callReplyGenerationDeviceParams;
    }

    public String getLocalRspHistoryContent() {
        return localRspHistoryContent;
    }

    public int getMaxRound() {
        return maxRound;
    }

    public void setCallContentType(CallContentType callContentType) {
        this.callContentType = callContentType;
    }

    public void setCallReplyGenerationCloudParams(
            CallReplyGenerationCloudParams callReplyGenerationCloudParams) {
        this.callReplyGenerationCloudParams = callReplyGenerationCloudParams;
    }

    public void setCallReplyGenerationDeviceParams(
            CallReplyGenerationDeviceParams callReplyGenerationDeviceParams) {
        this.callReplyGenerationDeviceParams = callReplyGenerationDeviceParams;
    }

    /**
     * The history is kept as one opaque string and is not parsed or validated here.
     */
    public void setLocalRspHistoryContent(String localRspHistoryContent) {
        this.localRspHistoryContent = localRspHistoryContent;
    }

    /**
     * No range check is applied, so an unset limit reads as the int default 0 and negative values
     * are stored as given.
     */
    public void setMaxRound(int maxRound) {
        this.maxRound = maxRound;
    }
}
