package com.hihonor.intelligent.translate.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** The answer to a supported-languages request: the cloud's code and message, read from its JSON reply. */
public class SupportLanguageResult extends ExecuteResult {
}
