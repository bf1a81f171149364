// Stand-in for the voice kit SDK's file upload result (com.hihonor.intelligent.mmqa.result), which no registry serves:
// the cloud's code and message, read from the JSON answer.
package com.hihonor.intelligent.mmqa.result;

import com.hihonor.intelligent.bean.ExecuteResult;

public class UploadResult extends ExecuteResult<UploadResult> {
}
