// Stand-in for the voice kit SDK's public large-model interface LlmAbility (com.hihonor.intelligent.interfaces), which no registry serves.
package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.llm.request.CheckDocumentStatusRequest;
import com.hihonor.intelligent.llm.request.ClearContextRequest;
import com.hihonor.intelligent.llm.request.CompletionTemplateRequest;
import com.hihonor.intelligent.llm.request.StartConversationRequest;
import com.hihonor.intelligent.llm.request.StartDocumentQAAgainRequest;
import com.hihonor.intelligent.llm.request.StartDocumentQARequest;
import com.hihonor.intelligent.llm.request.UploadDocumentRequest;
import com.hihonor.intelligent.llm.result.CheckDocumentStatusResult;
import com.hihonor.intelligent.llm.result.ClearContextResult;
import com.hihonor.intelligent.llm.result.CompletionTemplateResult;
import com.hihonor.intelligent.llm.result.StartConversationResult;
import com.hihonor.intelligent.llm.result.StartDocumentQAAgainResult;
import com.hihonor.intelligent.llm.result.StartDocumentQAResult;
import com.hihonor.intelligent.llm.result.UploadDocumentResult;

/**
 * Stand-in for the voice kit SDK's public large-model interface (the maker's cloud service, not available): the
 * members its wrapper in com.hihonor.intelligent.voicekit implements. Streamed calls return an id for cancelRequest.
 */
public interface LlmAbility {
    void startConversation(StartConversationRequest request, Bundle bundle, EventListener<StartConversationResult> listener);

    int cancelRequest(String requestId);

    String completionTemplate(CompletionTemplateRequest request, Bundle bundle, EventListener<CompletionTemplateResult> listener);

    String startDocumentQA(StartDocumentQARequest request, Bundle bundle, EventListener<StartDocumentQAResult> listener);

    void clearContext(ClearContextRequest request, Bundle bundle, EventListener<ClearContextResult> listener);

    String startDocumentQAAgain(StartDocumentQAAgainRequest request, Bundle bundle, EventListener<StartDocumentQAAgainResult> listener);

    String uploadDocument(UploadDocumentRequest request, Bundle bundle, EventListener<UploadDocumentResult> listener);

    void checkDocumentStatus(CheckDocumentStatusRequest request, Bundle bundle, EventListener<CheckDocumentStatusResult> listener);
}
