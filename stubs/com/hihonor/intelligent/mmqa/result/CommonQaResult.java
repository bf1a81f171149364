// Stand-in for the voice kit SDK's streamed result bean CommonQaResult (com.hihonor.intelligent.mmqa.result), which no registry
// serves: one event's data and the id of the request it answers.
package com.hihonor.intelligent.mmqa.result;

import com.hihonor.intelligent.bean.ExecuteResult;

public class CommonQaResult extends ExecuteResult<CommonQaResult> {
    private String result;
    private String requestId;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
