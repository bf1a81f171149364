package com.hihonor.intelligent.translate.request;

import com.hihonor.intelligent.bean.CommonRequest;

/** Asks which languages a kind of translation ("TEXT", a picture or speech type) supports. */
public class SupportLanguageRequest extends CommonRequest {
    private String translateType;

    public String getTranslateType() {
        return translateType;
    }

    public void setTranslateType(String translateType) {
        this.translateType = translateType;
    }
}
