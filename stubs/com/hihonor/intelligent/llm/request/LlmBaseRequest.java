// Stand-in for the voice kit SDK's large-model request beans (com.hihonor.intelligent.llm.request), which no registry
// serves: the part every request carries (its endpoint, business tag and private flag, sent as JSON and headers).
package com.hihonor.intelligent.llm.request;

import com.hihonor.intelligent.bean.CommonRequest;

public class LlmBaseRequest extends CommonRequest {
    private String businessTag;
    private boolean privateStatus;

    public String getBusinessTag() {
        return businessTag;
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public boolean isPrivateStatus() {
        return privateStatus;
    }

    public void setPrivateStatus(boolean privateStatus) {
        this.privateStatus = privateStatus;
    }
}
