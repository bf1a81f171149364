// Stand-in for the voice kit SDK's common question-answering request (com.hihonor.intelligent.mmqa.request), which no
// registry serves: the business tag (sent as a header) and the body whose endpoint the callers fill in.
package com.hihonor.intelligent.mmqa.request;

import com.hihonor.intelligent.bean.CommonRequest;

public class CommonQaRequest {
    private String businessTag;
    private CommonRequest body;

    public String getBusinessTag() {
        return businessTag;
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public CommonRequest getBody() {
        return body;
    }

    public void setBody(CommonRequest body) {
        this.body = body;
    }
}
