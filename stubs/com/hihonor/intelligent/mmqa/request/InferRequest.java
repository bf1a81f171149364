// Stand-in for the voice kit SDK's model inference request (com.hihonor.intelligent.mmqa.request), which no registry
// serves: the business tag, and the endpoint and time stamp MmqaAbilityImpl sets before sending it as JSON.
package com.hihonor.intelligent.mmqa.request;

import com.hihonor.intelligent.bean.CommonRequest;

public class InferRequest extends CommonRequest {
    private String businessTag;
    private long ts;

    public String getBusinessTag() {
        return businessTag;
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
