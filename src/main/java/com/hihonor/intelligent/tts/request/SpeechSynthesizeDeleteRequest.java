package com.hihonor.intelligent.tts.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** A request to delete the synthesis records kept for the endpoint's device (the client sets the endpoint before sending it as JSON). */
public class SpeechSynthesizeDeleteRequest extends CommonRequest {
}
