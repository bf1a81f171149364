// Stand-in for the voice kit SDK's large-model result bean UploadDocumentResult (com.hihonor.intelligent.llm.result), which no
// registry serves: the cloud's code and message, read from the JSON answer.
package com.hihonor.intelligent.llm.result;

import com.hihonor.intelligent.bean.ExecuteResult;

public class UploadDocumentResult extends ExecuteResult<UploadDocumentResult> {
}
