package com.hihonor.intelligent.translate.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/** The answer to a language detection request: the detected language tag (e.g. "zh-CN"). */
public class DetectResult extends ExecuteResult {
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
