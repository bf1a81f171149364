// Stand-in for the voice kit SDK's large-model request bean StartDocumentQAAgainRequest (com.hihonor.intelligent.llm.request), which no
// registry serves: its callers set only the common part (business tag, private flag, endpoint).
package com.hihonor.intelligent.llm.request;

public class StartDocumentQAAgainRequest extends LlmBaseRequest {
}
