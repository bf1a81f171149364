// Stand-in for the voice kit SDK's text generation (NLG) ability plain result: a code ("0" success) and a message
// (com.hihonor.intelligent.kit.ability.nlg.entity.result), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.result;

public class BaseResult {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
