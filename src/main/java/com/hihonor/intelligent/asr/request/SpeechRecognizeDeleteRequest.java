package com.hihonor.intelligent.asr.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** A request to delete the recognition records kept for the endpoint's device (the client sets the endpoint before sending it as JSON). */
public class SpeechRecognizeDeleteRequest extends CommonRequest {
}
