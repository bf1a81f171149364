package com.hihonor.intelligent.translate.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** A request to delete the translation records kept for the endpoint's device (the client sets the endpoint before sending it as JSON). */
public class DeleteRequest extends CommonRequest {
}
