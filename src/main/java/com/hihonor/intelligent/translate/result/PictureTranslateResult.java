package com.hihonor.intelligent.translate.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** The answer to a picture translation request: the cloud's code and message, read from its JSON reply. */
public class PictureTranslateResult extends ExecuteResult {
}
