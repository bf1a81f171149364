// Stand-in for the voice SDK's recognize-with-detection answer (com.hihonor.intelligent.asr), which no registry
// serves: SpeechWithDetectRecognizerImpl parses each socket message into it and reads code and message.
package com.hihonor.intelligent.asr.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** One recognition message: code ("0" is success) and message. */
public class SpeechWithDetectRecognizerResult extends ExecuteResult<SpeechWithDetectRecognizerResult> {
}
