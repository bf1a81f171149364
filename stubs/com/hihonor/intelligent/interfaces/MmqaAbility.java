// Stand-in for the voice kit SDK's public multimodal question-answering interface MmqaAbility
// (com.hihonor.intelligent.interfaces), which no registry serves: the members its wrapper in com.hihonor.intelligent.voicekit
// implements. Each call returns an id for cancelRequest.
package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.mmqa.request.CommonQaRequest;
import com.hihonor.intelligent.mmqa.request.InferRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.mmqa.result.CommonQaResult;
import com.hihonor.intelligent.mmqa.result.InferResult;
import com.hihonor.intelligent.mmqa.result.UploadResult;

public interface MmqaAbility {
    String commonQa(CommonQaRequest request, Bundle bundle, EventListener<CommonQaResult> listener);

    String upload(UploadRequest request, Bundle bundle, EventListener<UploadResult> listener);

    String infer(InferRequest request, Bundle bundle, EventListener<InferResult> listener);

    int cancelRequest(String requestId);
}
