package com.hihonor.intelligent.translate.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** A picture translation request (the client sets the endpoint before sending it as JSON). */
public class PictureTranslateRequest extends CommonRequest {
}
