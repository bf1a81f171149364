// Stand-in for the voice SDK's recognize-with-detection request (com.hihonor.intelligent.asr), which no registry
// serves: callers build it, SpeechWithDetectRecognizerImpl sets its endpoint and sends it as JSON.
package com.hihonor.intelligent.asr.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** The request's common part (endpoint) is all its callers set here. */
public class SpeechWithDetectRecognizerRequest extends CommonRequest {
}
