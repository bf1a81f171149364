// Stand-in for the voice kit SDK's text generation (NLG) ability custom-reply request: the query text, the knowledge
// base (business id) searched, how many matches at most and the least score of a match, and which model runs it
// (0 cloud only, 1 device only) (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class CustomReplyRequest {
    private String srcData;
    private String businessId;
    private int maxCount;
    private float threshold;
    private int usingModelType;

    public String getSrcData() {
        return srcData;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getThreshold() {
        return threshold;
    }

    public int getUsingModelType() {
        return usingModelType;
    }
}
