// Stand-in for the voice SDK's offline upload-task message (com.hihonor.intelligent.asr), which no registry serves:
// SpeechOfflineRecognizerImpl parses each socket message into it and reads code, message and result type ("ACK").
package com.hihonor.intelligent.asr.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** One message of the upload task: code/message, and its result type ("ACK" answers the end request). */
public class SpeechOfflineRecognizerTaskResult extends ExecuteResult<SpeechOfflineRecognizerTaskResult> {
    private String resultType;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
