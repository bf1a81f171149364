// Stand-in for the voice kit SDK's streamed large-model result bean StartDocumentQAResult (com.hihonor.intelligent.llm.result), which
// no registry serves: one event's data as the stream delivers it.
package com.hihonor.intelligent.llm.result;

import com.hihonor.intelligent.bean.ExecuteResult;

public class StartDocumentQAResult extends ExecuteResult<StartDocumentQAResult> {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
