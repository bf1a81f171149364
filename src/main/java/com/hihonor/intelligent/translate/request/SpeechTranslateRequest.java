package com.hihonor.intelligent.translate.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** A speech translation session's request, sent as the socket's first JSON frame (the client sets the endpoint before sending it). */
public class SpeechTranslateRequest extends CommonRequest {
}
