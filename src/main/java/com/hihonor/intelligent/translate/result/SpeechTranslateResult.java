package com.hihonor.intelligent.translate.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** One answer of a speech translation session: the cloud's code and message, read from its JSON frame. */
public class SpeechTranslateResult extends ExecuteResult {
}
