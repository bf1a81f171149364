// Stand-in for the voice SDK's offline transcript answer (com.hihonor.intelligent.asr), which no registry serves:
// SpeechOfflineRecognizerImpl parses the transcript query's answer into it; the wrapper reads its code and message.
package com.hihonor.intelligent.asr.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** The transcript query's answer: code ("0" is success) and message. */
public class SpeechOfflineRecognizerResult extends ExecuteResult<SpeechOfflineRecognizerResult> {
}
