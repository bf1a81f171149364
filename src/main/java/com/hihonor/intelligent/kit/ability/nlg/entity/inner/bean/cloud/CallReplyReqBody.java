/*
 * Body of a cloud call-reply request, adding business scene, reply history, round limit and
 * session id to the fields of BaseNlgReqBody. The setters assign straight into fields, so the body
 * holds whatever the caller builds it with.
 */
package com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud;

/**
 *  云端请求参数
 */
public class CallReplyReqBody extends BaseNlgReqBody {
    /**
     * 业务场景
     */
    private String businessScene;

    /**
     * 回复历史
     */
    private String localRspHistoryContent;

    /**
     * 回复轮数最大值
     */
    private int maxRound;

    /**
     * sessionId
     */
    private String sessionId;

    public String getBusinessScene() {
        return businessScene;
    }

    public String getLocalRspHistoryContent() {
        return localRspHistoryContent;
    }

    /**
     * A primitive int, so a body built without calling setMaxRound carries 0 rather than null.
     */
    public int getMaxRound() {
        return maxRound;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setBusinessScene(String businessScene) {
        this.businessScene = businessScene;
    }

    public void setLocalRspHistoryContent(String localRspHistoryContent) {
        this.localRspHistoryContent = localRspHistoryContent;
    }

    public void setMaxRound(int maxRound) {
        this.maxRound = maxRound;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
